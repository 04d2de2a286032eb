package com.drarotor.nitnemaudio;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    AdClosedListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    /**
     * Only forwards this callback to the activity's loadInterstitialAd method.
     */
    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
