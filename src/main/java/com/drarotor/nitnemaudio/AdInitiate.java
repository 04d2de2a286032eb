/*
 * Keeps one interstitial ad at application level so any activity can reach it through
 * getApplication(). initAds must run first, because the other three methods use the object it
 * creates.
 */
package com.drarotor.nitnemaudio;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInitiate extends Application {
    public InterstitialAd interstitialAd;

    public void initAds() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
    }

    public void showAd() {
        this.interstitialAd.show();
    }

    public boolean isAdLoaded() {
        return this.interstitialAd.isLoaded();
    }

    public void loadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
