// Stand-in for the TopOn ad SDK (com.anythink): an interstitial whose loads succeed once the SDK is initialised and which shows a placeholder dialog.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        ATSDK.load(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        }, error -> {
            if (listener != null) listener.onInterstitialAdLoadFail(error);
        });
    }

    /** As the real SDK, which holds no ad before init (the tests clear init to start a new process). */
    public boolean isAdReady() { return ready && ATSDK.isInited(); }

    /** Shows a dialog holding the placeholder; tapping it dismisses it, which reports onInterstitialAdClose. */
    public void show(Activity activity) {
        if (!isAdReady() || activity.isFinishing()) return;
        ready = false;
        Dialog dialog = new Dialog(activity);
        android.view.View ad = ATSDK.placeholder(activity, "广告");
        ad.setMinimumHeight(400);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClose(new ATAdInfo());
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(new ATAdInfo());
    }
}
