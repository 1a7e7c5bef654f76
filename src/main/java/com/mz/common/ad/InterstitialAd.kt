/*
 * Shows a TopOn interstitial on every showInterval-th call to show and counts the calls in
 * UserAgreeSP. The ad is loaded on construction and loaded again after each close, so a later call
 * can find it ready. If it is not ready, the activity is kept and the ad is shown from the loaded
 * callback.
 */
package com.mz.common.ad

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.mz.common.base.BaseApplication
import com.mz.common.data.UserAgreeSP
import timber.log.Timber

class InterstitialAd {

    private val interstitialAd = ATInterstitial(BaseApplication.instance, "YOUR_INTERSTITIAL_PLACEMENT_ID")
    private var needShowActivity: Activity? = null
    /**
     * Read once at construction, so a later change to UserAgreeSP.interAdInterval applies only to
     * a new instance.
     */
    private var showInterval = UserAgreeSP.interAdInterval

    init {
        interstitialAd.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoadFail(p0: AdError?) {
                Timber.e("onInterstitialAdLoadFail:%s", p0?.fullErrorInfo?:"")
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoError(p0: AdError?) {
                Timber.e("onInterstitialAdVideoError:%s", p0?.fullErrorInfo?:"")
            }

            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                interstitialAd.load()
            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdLoaded() {
                // Only the last activity passed to show is kept, and it is cleared after showing
                // so that a reload after a close does not show an ad by itself.
                if (needShowActivity != null) {
                    interstitialAd.show(needShowActivity)
                    needShowActivity = null
                }
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdShow(p0: ATAdInfo?) {
            }
        })
        interstitialAd.load()
    }

    fun show(activity: Activity) {
        // The count is incremented after the test, so with an interval of 3 the counts 0, 3 and 6
        // show and 1, 2, 4 and 5 return; the first call shows.
        if (UserAgreeSP.interAdShowCount++ % showInterval != 0L) {
            return
        }

        if (interstitialAd.isAdReady) {
            interstitialAd.show(activity)
        } else {
            needShowActivity = activity
            interstitialAd.load()
        }
    }
}
