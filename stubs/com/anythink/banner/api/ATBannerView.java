// Stand-in for the TopOn ad SDK (com.anythink): a banner that loads a placeholder with a close control once the SDK is initialised.
package com.anythink.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) {}

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    /** Adds the placeholder and reports onBannerLoaded then onBannerShow; tapping "×" removes it and reports onBannerClose. */
    public void loadAd() {
        ATSDK.load(() -> {
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), "广告"));
            TextView close = ATSDK.placeholder(getContext(), "×");
            close.setOnClickListener(v -> {
                removeAllViews();
                if (listener != null) listener.onBannerClose(new ATAdInfo());
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo());
            }
        }, error -> {
            if (listener != null) listener.onBannerFailed(error);
        });
    }
}
