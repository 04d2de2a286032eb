/*
 * Relays a click on its view to startPlayback on the DetailActivity given at construction. It
 * keeps no other state, and the same activity serves every click.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class ChaupaiSahibPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    ChaupaiSahibPlayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Calls startPlayback, not a stop method, and the view argument is ignored.
        activity.startPlayback();
    }
}
