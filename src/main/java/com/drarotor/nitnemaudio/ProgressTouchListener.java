/*
 * Sends every touch on the seek bar to DetailActivity.seekPlayer. Returning false leaves the event
 * unconsumed, so the SeekBar still handles it and moves its thumb.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class ProgressTouchListener implements View.OnTouchListener {
    final DetailActivity activity;

    ProgressTouchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.seekPlayer(v);
        return false;
    }
}
