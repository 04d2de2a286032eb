/*
 * Click listener for a play button. It hands each tap to DetailActivity.startPlayback, which
 * starts the player and its progress loop.
 */
package com.drarotor.nitnemaudio;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startPlayback();
    }
}
