/*
 * Runnable wrapper that, when run, has the detail activity refresh its playback progress through
 * updateProgress.
 */
package com.drarotor.nitnemaudio;

class DetailDelayedTask implements Runnable {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    DetailDelayedTask(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
