/*
 * Passes every touch event on a view to the detail activity's seekPlayer, handing over the touched
 * view.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailTouchListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekPlayer(v);
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling.
        return false;
    }
}
