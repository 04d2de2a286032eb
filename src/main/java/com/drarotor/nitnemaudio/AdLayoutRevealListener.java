package com.drarotor.nitnemaudio;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLayoutRevealListener extends AdListener {

    final DetailActivity activity;

    final LinearLayout layout;

    /**
     * @param detailActivity the detail activity instance
     */
    AdLayoutRevealListener(DetailActivity detailActivity, LinearLayout adLayout) {
        activity = detailActivity;
        layout = adLayout;
    }

    /**
     * The ad layout stays as the caller left it until onAdLoaded makes it visible.
     */
    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }
}
