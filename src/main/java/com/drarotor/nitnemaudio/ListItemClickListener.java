/*
 * Opens the detail activity for a tapped list row and passes the row's zero-based position as the
 * integer extra "val"; tapping the third row, for example, sends 2.
 */
package com.drarotor.nitnemaudio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final List activity;

    /**
     * @param listActivity the list activity instance
     */
    ListItemClickListener(List listActivity) {
        activity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        Intent i = new Intent(activity, DetailActivity.class);
        i.putExtra("val", position);
        activity.startActivity(i);
    }
}
