/*
 * On each show call, picks either a TopOn splash ad or an interstitial, taking the splash with the
 * percentage chance held in UserAgreeSP.splashShowWeight. Both ad kinds follow one pattern: show
 * at once if ready, otherwise remember the activity, plus the container for the splash, and show
 * from the loaded callback. The caller's load listener fires whenever either ad finishes loading,
 * including preloads. Its close listener fires when a shown ad closes or when a pending show fails
 * to load. Each show call replaces both listeners, and they stay set until the next call.
 */
package com.mz.common.ad

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.mz.common.HLog
import com.mz.common.base.BaseApplication
import com.mz.common.data.UserAgreeSP
import kotlin.random.Random
import timber.log.Timber

class SplashAd : ATSplashAdListener {
    private val splashAd = ATSplashAd(BaseApplication.instance, "YOUR_SPLASH_PLACEMENT_ID", this)
    private val interstitialAd = ATInterstitial(BaseApplication.instance, "YOUR_SPLASH_INTERSTITIAL_PLACEMENT_ID")
    /**
     * The pending-show fields are non-null only between a show that found no ready ad and the
     * matching loaded or failure callback.
     */
    private var needShowInterAdActivity: Activity? = null
    private var needShowSplashActivity: Activity? = null
    private var splashGroup: ViewGroup? = null
    private var adSplashLoadListener: (() -> Unit)? = null
    private var adSplashCloseListener: (() -> Unit)? = null


    init {
        interstitialAd.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoadFail(p0: AdError?) {
                Timber.e("onInterstitialAdLoadFail:%s", p0?.fullErrorInfo ?: "")
                // A pending show ends as a close, so the caller waiting for it goes on.
                needShowInterAdActivity?.let { needShowInterAdActivity = null; adSplashCloseListener?.invoke() }
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                Timber.i("onInterstitialAdClicked")
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
                Timber.i("onInterstitialAdVideoStart")
            }

            override fun onInterstitialAdVideoError(p0: AdError?) {
                Timber.e("onInterstitialAdVideoError:%s", p0?.fullErrorInfo ?: "")
            }

            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                // Loading again before notifying lets the next show find an ad ready while the
                // caller continues.
                interstitialAd.load()
                adSplashCloseListener?.invoke()
                Timber.i("onInterstitialAdClose")
            }

            // This also fires for the constructor's preload and for reloads after a close, not
            // only for a pending show.
            override fun onInterstitialAdLoaded() {
                Timber.i("onInterstitialAdLoaded")
                adSplashLoadListener?.invoke()

                if (needShowInterAdActivity != null) {
                    interstitialAd.show(needShowInterAdActivity)
                    needShowInterAdActivity = null
                }
            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
                Timber.i("onInterstitialAdVideoEnd")
            }

            override fun onInterstitialAdShow(p0: ATAdInfo?) {
                Timber.i("onInterstitialAdShow")
            }
        })
        interstitialAd.load()
    }


    fun show(activity: Activity, group: ViewGroup, adSplashLoadListener: () -> Unit, adSplashCloseListener: () -> Unit) {
        this.adSplashLoadListener = adSplashLoadListener
        this.adSplashCloseListener = adSplashCloseListener
        // nextInt(100) gives 0 to 99, so a weight of 30 shows the splash for draws 0 to 29, about
        // 30 calls in 100. A weight of 0 never picks it, and 100 or more always does.
        val showWeight = Random.nextInt(100)
        val splashShowWeight = UserAgreeSP.splashShowWeight
        Timber.i("splash show weight:$splashShowWeight")
        if (showWeight < splashShowWeight) {
            showSplash(activity, group)
        } else {
            showInterstitilAd(activity)
        }
    }

    private fun showInterstitilAd(activity: Activity) {
        if (interstitialAd.isAdReady) {
            interstitialAd.show(activity)
        } else {
            needShowInterAdActivity = activity
            interstitialAd.load()
        }
    }

    private fun showSplash(activity: Activity, group: ViewGroup) {
        if (splashAd.isAdReady) {
            splashAd.show(activity, group)
        } else {
            needShowSplashActivity = activity
            splashGroup = group
            splashAd.loadAd()
        }
    }

    override fun onAdShow(p0: ATAdInfo?) {
    }

    override fun onNoAdError(p0: AdError?) {
        HLog.i("onNoAdError", "onNoAdError__广告播放失败，${p0?.printStackTrace()}")
        // As for the interstitial, a pending show ends as a close.
        needShowSplashActivity?.let { needShowSplashActivity = null; splashGroup = null; adSplashCloseListener?.invoke() }
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: IATSplashEyeAd?) {
        // Like the interstitial close path, this loads the next splash and then hands control back
        // to the caller.
        splashAd.loadAd()
        adSplashCloseListener?.invoke()
    }

    override fun onAdClick(p0: ATAdInfo?) {

    }

    override fun onAdLoaded() {
        adSplashLoadListener?.invoke()
        // Both the activity and its container must be set, and they are cleared together so that
        // the reload after a dismiss does not show a splash by itself.
        if (needShowSplashActivity != null && splashGroup != null) {
            splashAd.show(needShowSplashActivity, splashGroup)
            needShowSplashActivity = null
            splashGroup = null
        }
    }
}
