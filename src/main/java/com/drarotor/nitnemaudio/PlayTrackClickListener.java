/*
 * Forwards each play-button click to its DetailActivity's startPlayback, which starts audio and
 * the progress loop.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class PlayTrackClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayTrackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startPlayback();
    }
}
