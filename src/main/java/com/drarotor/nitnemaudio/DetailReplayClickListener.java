package com.drarotor.nitnemaudio;

import android.view.View;

class DetailReplayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailReplayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // Calls startPlayback, just as the play, pause and stop listeners do.
        activity.startPlayback();
    }
}
