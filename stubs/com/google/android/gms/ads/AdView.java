// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// There is no network: a banner loads on the main looper's next turn and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Every size is served alike. */
    public void setAdSize(AdSize adSize) {
    }

    /** Every ad unit is served alike. */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Read when a callback runs, so a listener set after loadAd still hears of the load.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loads even with no size or ad unit ID set, unlike the SDK, which throws
        // IllegalStateException in that case.
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
