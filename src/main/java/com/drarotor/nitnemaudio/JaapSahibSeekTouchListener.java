/*
 * Hands every touch on its view, together with that view, to seekPlayer on the DetailActivity
 * stored at construction. It holds no other state and tracks no touch sequence.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class JaapSahibSeekTouchListener implements View.OnTouchListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    JaapSahibSeekTouchListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Seeks on every touch event, including moves. Returning false lets the view process it
        // too.
        activity.seekPlayer(v);
        return false;
    }
}
