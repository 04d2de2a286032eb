/*
 * Forwards each play-button click to the DetailActivity it was built with, by calling
 * startPlayback.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class PlayStopClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayStopClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startPlayback();
    }
}
