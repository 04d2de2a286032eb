// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// There is no network: an ad loads on the main looper's next turn, and one that is shown is closed
// on the turn after, as when the viewer closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Every ad unit is served alike. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Read when a callback runs, so a listener set after show still hears of the close.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loads even with no ad unit ID set, unlike the SDK, which throws IllegalStateException in
        // that case.
        handler.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Uses up a loaded ad; does nothing when none is loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
