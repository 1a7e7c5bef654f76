// Stand-in for the TopOn ad SDK (com.anythink): a loaded native ad with plain placeholder content.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final CustomNativeAd ad;

    NativeAd(Context context) { ad = new CustomNativeAd(context, "广告", "这是一条占位广告"); }

    /** Replaces view's content with the renderer's view, then lets the renderer fill it. */
    public void renderAdContainer(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), 0);
        view.removeAllViews();
        view.addView(content);
        renderer.renderAdView(content, ad);
    }
}
