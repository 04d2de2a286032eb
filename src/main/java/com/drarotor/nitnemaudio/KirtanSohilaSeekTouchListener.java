/*
 * Forwards touches on its view to seekPlayer on the DetailActivity stored at construction.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class KirtanSohilaSeekTouchListener implements View.OnTouchListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    KirtanSohilaSeekTouchListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any MotionEvent action triggers a seek, and the touched view is passed to seekPlayer.
        activity.seekPlayer(v);
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after the seek.
        return false;
    }
}
