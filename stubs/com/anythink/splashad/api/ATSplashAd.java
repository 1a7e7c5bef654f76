// Stand-in for the TopOn ad SDK (com.anythink): a splash whose loads succeed once the SDK is initialised and which shows a placeholder.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) { this.listener = listener; }

    public void loadAd() {
        ATSDK.load(() -> {
            ready = true;
            listener.onAdLoaded();
        }, listener::onNoAdError);
    }

    public boolean isAdReady() { return ready; }

    /** Adds the placeholder to group and reports onAdShow; tapping it removes it and reports onAdDismiss. */
    public void show(Activity activity, ViewGroup group) {
        if (!ready) return;
        ready = false;
        View ad = ATSDK.placeholder(activity, "广告  跳过");
        ad.setOnClickListener(v -> {
            group.removeView(ad);
            listener.onAdDismiss(new ATAdInfo(), null);
        });
        group.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(new ATAdInfo());
    }
}
