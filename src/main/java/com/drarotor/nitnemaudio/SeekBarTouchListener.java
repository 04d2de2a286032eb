/*
 * Passes each seek-bar touch to DetailActivity.seekPlayer. It returns false so the event is not
 * consumed and the SeekBar still tracks the drag.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class SeekBarTouchListener implements View.OnTouchListener {
    final DetailActivity activity;

    SeekBarTouchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.seekPlayer(v);
        return false;
    }
}
