/*
 * Sends every touch on its view, with that view, to seekPlayer on the DetailActivity stored at
 * construction. It keeps no state between events.
 */
package com.drarotor.nitnemaudio;

import android.view.MotionEvent;
import android.view.View;

class TavSeekTouchListener implements View.OnTouchListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    TavSeekTouchListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false keeps the event unconsumed, so the view's own touch handling still runs.
        activity.seekPlayer(v);
        return false;
    }
}
