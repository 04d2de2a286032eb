package com.drarotor.nitnemaudio;

import android.view.View;

class DetailPauseClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailPauseClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Same call as the play listener, and the pressed view is not passed on.
        activity.startPlayback();
    }
}
