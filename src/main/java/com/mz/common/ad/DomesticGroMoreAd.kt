/*
 * Starts the ByteDance ad SDK with mediation turned on, then lets the app show splash, video,
 * full-screen, draw and banner ads through one entry point. Every show or load call goes to a
 * single DomesticGroMoreAdNewShow instance. That instance is created the first time any show
 * method runs and is kept for the object's lifetime. Each show method turns the caller's Kotlin
 * lambdas into an OnAllSelectListener. The destroy methods pass their request to the shared
 * instance only if one already exists.
 */
package com.mz.common.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig

object DomesticGroMoreAd {

    /**
     * Shared by all ad types, so a splash, a video and a banner all go through the same
     * DomesticGroMoreAdNewShow object.
     */
    private var domesticGroMoreAdShow: DomesticGroMoreAdNewShow? = null

    fun initAd(
        debug: Boolean,
        context: Context,
        appID: String,
        isAdRecommendApp: Boolean,
    ) {
        // Runs TTAdSdk.init with the config and then TTAdSdk.start, in that order.
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appID)
                .useTextureView(true)
                .appName("全能放大镜")
                .supportMultiProcess(true)
                .debug(debug)
                .useMediation(true)
                .customController(object : TTCustomController() {
                    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                        return object : MediationPrivacyConfig() {
                            /**
                             * Returns the isAdRecommendApp value that was captured when initAd
                             * ran. Each time the SDK asks whether personalised ads are limited, it
                             * gets that same value.
                             */
                            override fun isLimitPersonalAds(): Boolean {
                                return isAdRecommendApp
                            }
                        }
                    }
                })
                .build()
        )

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {

            }

            override fun fail(code: Int, msg: String?) {

            }
        })

    }

    fun setIsLimitPersonalAds(isAdRecommendApp: Boolean) {
    }


    /**
     * 开屏广告
     */
    fun showSplashAd(
        activity: Activity,
        view: ViewGroup,
        adSplashLoadListener: () -> Unit,
        adSplashCloseListener: () -> Unit,
    ) {
        // The instance is created lazily, so calling a show method before any other method still
        // works. The same check is repeated in every show method.
        if (domesticGroMoreAdShow == null) {
            domesticGroMoreAdShow = DomesticGroMoreAdNewShow()
        }
        domesticGroMoreAdShow!!.showSplashAd(
            activity,
            view,
            object : DomesticGroMoreAdNewShow.OnAllSelectListener {
                // The SDK-side load and close events are passed straight to the caller's two
                // lambdas.
                override fun onLoad() {
                    adSplashLoadListener()
                }

                override fun onClosed() {
                    adSplashCloseListener()
                }

            })
    }

    /**
     * The safe call makes this do nothing if no show method has run yet.
     */
    fun destroySplashAd() {
        domesticGroMoreAdShow?.destroySplashAd()
    }

    /**
     * 视频广告
     */
    fun showVideoAd(activity: Activity, adVideoCloseListener: () -> Unit) {
        if (domesticGroMoreAdShow == null) {
            domesticGroMoreAdShow = DomesticGroMoreAdNewShow()
        }
        domesticGroMoreAdShow!!.showVideoAd(activity, object : DomesticGroMoreAdNewShow.OnAllSelectListener {
            // Load events are dropped for video ads, so the caller only hears when the ad is
            // closed.
            override fun onLoad() {
            }

            override fun onClosed() {
                adVideoCloseListener()
            }
        })
    }

    /**
     * 插屏广告
     */
    fun showFullScreenAd(activity: Activity, adVideoCloseListener: () -> Unit) {
        if (domesticGroMoreAdShow == null) {
            domesticGroMoreAdShow = DomesticGroMoreAdNewShow()
        }
        domesticGroMoreAdShow!!.showFullScreenAd(activity, object : DomesticGroMoreAdNewShow.OnAllSelectListener {
            override fun onLoad() {
            }

            override fun onClosed() {
                adVideoCloseListener()
            }
        })
    }

    /**
     *信息流广告
     */
    fun showDrawAd(activity: Activity, drawContainer: FrameLayout) {
        if (domesticGroMoreAdShow == null) {
            domesticGroMoreAdShow = DomesticGroMoreAdNewShow()
        }
        // Draw ads take no callbacks, and the ad is placed into drawContainer.
        domesticGroMoreAdShow!!.loadDrawAd(activity, drawContainer)
    }

    fun destroyDrawAd() {
        domesticGroMoreAdShow?.destoryDrawAd()
    }

    /**
     * banner广告
     * [slotId] 广告位 id
     * [drawContainer] 容器
     */
    fun showBannerAd(activity: Activity, slotId: String, drawContainer: FrameLayout) {
        if (domesticGroMoreAdShow == null) {
            domesticGroMoreAdShow = DomesticGroMoreAdNewShow()
        }
        domesticGroMoreAdShow!!.loadBannerAd(activity, slotId, drawContainer)
    }

    /**
     * Banners are tracked by slotId, so this must get the same slotId that was passed to
     * showBannerAd.
     */
    fun destroyBannerAd(slotId: String) {
        domesticGroMoreAdShow?.destroyBannerAd(slotId)
    }

}
