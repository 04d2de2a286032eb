/*
 * Used after the splash screen shows its interstitial ad: when the user closes the ad, it starts
 * the list activity and finishes the MainActivity held by the parent runnable.
 */
package com.drarotor.nitnemaudio;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ListLaunchAdListener extends AdListener {

    final MainSplashRunnable parent;

    /**
     * @param mainSplashRunnable the main splash runnable cb
     */
    ListLaunchAdListener(MainSplashRunnable mainSplashRunnable) {
        parent = mainSplashRunnable;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.activity, List.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
    }
}
