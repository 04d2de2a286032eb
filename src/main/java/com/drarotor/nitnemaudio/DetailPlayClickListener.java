package com.drarotor.nitnemaudio;

import android.view.View;

class DetailPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailPlayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // The play, pause, stop and replay listeners all call this same method.
        activity.startPlayback();
    }
}
