/*
 * Turns each touch on its view into a seekPlayer call on the DetailActivity held since
 * construction.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class ChaupaiSahibSeekTouchListener implements View.OnTouchListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    ChaupaiSahibSeekTouchListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for down, move and up alike, since the event action is never checked.
        activity.seekPlayer(v);
        // Returning false leaves the touch unconsumed, so Android still calls the view's own
        // onTouchEvent after this listener.
        return false;
    }
}
