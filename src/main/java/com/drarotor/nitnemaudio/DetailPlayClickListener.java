package com.drarotor.nitnemaudio;

import android.view.View;

class DetailPlayClickListener implements View.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailPlayClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // The play listeners of all seven tracks call this same method.
        activity.startPlayback();
    }
}
