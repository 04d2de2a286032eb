/*
 * Relays each click on its view to startPlayback on the DetailActivity passed in at construction,
 * and holds nothing else.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class TavPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    TavPlayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Calls startPlayback, just as the other tracks' play listeners do.
        activity.startPlayback();
    }
}
