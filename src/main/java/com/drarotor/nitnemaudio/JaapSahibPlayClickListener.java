/*
 * Relays a click on its view to startPlayback on the DetailActivity passed in at construction,
 * which is the only state it holds.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class JaapSahibPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    JaapSahibPlayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Same call as the play listener, and the pressed view is not passed on.
        activity.startPlayback();
    }
}
