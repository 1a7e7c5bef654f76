/*
 * Renders native ads into one reusable inflated layout. createView hands out the same view each
 * time, detached from any earlier parent. renderAdView puts the ad's media view into the video
 * container only for express ads. The click-view list is emptied on each render and returned as
 * is.
 */
package com.mz.magnifier.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.mz.magnifier.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    int mNetworkFirmId;
    View mDevelopView;
    Context mContext;

    List<View> mClickView = new ArrayList<>();

    public NativeDemoRender(Context context) {
        mContext = context;
    }


    @Override
    public View createView(Context context, int networkType) {

        // Inflated once with no parent, so later calls reuse the same view along with whatever it
        // already shows.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkFirmId = networkType;

        // A view can have only one parent, so it is detached here; the caller can then add it
        // again without Android throwing IllegalStateException.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
 
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {

        mClickView.clear();


        FrameLayout flVideoContainer = view.findViewById(R.id.fl_video_container);

        View adMediaView = nativeAd.getAdMediaView(flVideoContainer, flVideoContainer.getWidth());

        // For ads that are not express, nothing is added here and the container keeps its earlier
        // children.
        if (nativeAd.isNativeExpress()) {
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            flVideoContainer.removeAllViews();
            flVideoContainer.addView(adMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


    }
 
    public List<View> getClickView() {
        return mClickView;
    }
}
