package com.drarotor.nitnemaudio;

import android.content.Intent;

class MainSplashRunnable implements Runnable {
    final MainActivity activity;

    /**
     * @param mainActivity the main activity instance
     */
    MainSplashRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.finish();
        // When an interstitial is loaded, the list screen opens only from ListLaunchAdListener's callback,
        // not directly here.
        if (activity.adApp.isAdLoaded()) {
            activity.adApp.showAd();
            activity.adApp.interstitialAd.setAdListener(new ListLaunchAdListener(this));
        } else {
            // Launch next activity
            Intent intent = new Intent(activity, List.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
