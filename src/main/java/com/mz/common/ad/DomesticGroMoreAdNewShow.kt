/*
 * Loads and shows ads through the bytedance openadsdk ad manager with its mediation layer: splash,
 * rewarded video, full-screen video, draw feed and express banner ads. Each load method creates a
 * TTAdNative from TTAdSdk.getAdManager() and builds an AdSlot. The code id comes from Init, or for
 * banners from the caller. The load callback passes the ad to a matching show method, which
 * attaches an interaction listener and displays it. Callers hear back through OnAllSelectListener.
 * The instance keeps shared state that later calls depend on: one progress dialog, the last splash
 * ad, the last draw ad, and a map of banners by slot id, which the destroy methods release.
 */
package com.mz.common.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener
import com.mz.common.HLog
import com.mz.common.init.Init

@SuppressLint("StaticFieldLeak")
class DomesticGroMoreAdNewShow {
    /**
     * Shared by the rewarded and full-screen loads. Each showProgressDialog call replaces this
     * reference, so hideProgressDialog only reaches the dialog created most recently.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only when a splash ad renders successfully. destroySplashAd reads it and never clears
     * it.
     */
    var ad: CSJSplashAd? = null

    /**
     * Only the splash path calls onLoad. onClosed marks the end of a splash, or a rewarded or
     * full-screen ad closing after its success flag was set.
     */
    interface OnAllSelectListener {
        fun onLoad()
        fun onClosed()
    }

    /**
     * The ad is requested at the full screen size. The trailing 5000 is loadSplashAd's timeout
     * argument in milliseconds. Success, failure and close all arrive through the callbacks, never
     * through a return value.
     */
    fun showSplashAd(activity: Activity, viewGroup: ViewGroup, listener: OnAllSelectListener) {
        //step2:创建TTAdNative对象
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //step3:创建开屏广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(Init.groMoreATSplashAd)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .build()
        // Shared by the load-fail, render-fail and close callbacks so that onClosed fires at most
        // once per call. For example, a render failure sets it to false, and a later close is then
        // ignored. onLoad is not guarded by it.
        var isListenerFirst = true
        adNativeLoader.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                // Load success is deliberately empty; the ad is stored and shown only once
                // rendering succeeds.
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {}
                override fun onSplashLoadFail(adError: CSJAdError?) {
                    if (isListenerFirst) {
                        isListenerFirst = false
                        listener.onClosed()
                    }
                }

                // onLoad is called before showSplashView, so the caller hears of the ad before it
                // is attached to viewGroup. The close listener is attached after showing.
                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    ad = splashAd
                    listener.onLoad()
                    //step6:在获取到广告后展示
                    splashAd?.showSplashView(viewGroup)

                    //设置广告互动监听回调
                    splashAd?.let {
                        it.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdShow(p0: CSJSplashAd?) {
                            }

                            override fun onSplashAdClick(p0: CSJSplashAd?) {
                            }

                            // The close type in p1 is not checked, so any close reason ends the
                            // splash for the caller.
                            override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                                if (isListenerFirst) {
                                    isListenerFirst = false
                                    listener.onClosed()
                                }
                            }
                        })
                    }
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, adError: CSJAdError?) {
                    if (isListenerFirst) {
                        isListenerFirst = false
                        listener.onClosed()
                    }
                }
            },
            5000
        )
    }


    /**
     * Returns silently when the activity is null or finishing, and the listener then gets no call.
     * The dialog stays up until the load either fails or caches. On error only the dialog is
     * hidden and the listener is not notified.
     */
    fun showVideoAd(activity: Activity?, listener: OnAllSelectListener?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        showProgressDialog(activity)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Mediation is asked for a reward of 1 unit with the given reward name. The reward data is
        // not read back here.
        mTTAdNative.loadRewardVideoAd(
            AdSlot.Builder().setCodeId(Init.groMoreVideoAd)
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setRewardAmount(1)
                        .setRewardName("次免费使用功能的机会")
                        .build() as MediationAdSlot?
                ) //聚合的参数
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    hideProgressDialog()
                }

                // The plain load callback is ignored. The ad is shown only from the cached
                // callback that carries it, so playback starts from cached media.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}

                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    // Checked again because the load is asynchronous and the activity may have
                    // begun finishing in the meantime.
                    if (activity.isFinishing) {
                        return
                    }
                    hideProgressDialog()
                    showRewardAd(activity, listener, ad)
                }
            }
        )
    }

    /**
     * Nothing is shown, and the listener is never called, unless the ad is non-null and its
     * mediation manager reports isReady.
     */
    fun showRewardAd(
        activity: Activity?,
        listener: OnAllSelectListener?,
        ad: TTRewardVideoAd?
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }
        // Captured by the listener below. onRewardArrived sets it, and onAdClose calls onClosed
        // only when it is true. For example, a user who closes before any reward arrives gets no
        // onClosed. The flag is reset on close so a repeated close notifies only once.
        var isSuccess = false
        if (ad != null && ad.mediationManager.isReady) {
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    HLog.e("showRewardAd", "onAdShow")
                }

                override fun onAdVideoBarClick() {
                    HLog.e("showRewardAd", "onAdVideoBarClick")
                }

                override fun onAdClose() {
                    if (isSuccess) {
                        isSuccess = false
                        listener?.onClosed()
                    }
                    HLog.e("showRewardAd", "onAdClose")
                }

                override fun onVideoComplete() {
                    HLog.e("showRewardAd", "onVideoComplete")
                }

                override fun onVideoError() {
                    HLog.e("showRewardAd", "onVideoError")
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    HLog.e("showRewardAd", "onRewardVerify")
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    // isRewardValid is not checked, so any reward arrival counts as success.
                    isSuccess = true
                    HLog.e("showRewardAd", "onRewardArrived")
                }

                override fun onSkippedVideo() {
                    HLog.e("showRewardAd", "onSkippedVideo")
                }
            })
            ad.showRewardVideoAd(activity)
        }
    }


    /**
     * Same flow as showVideoAd: the dialog is shown, the load runs, and the dialog is hidden on
     * error or once the ad is handed to the showing overload. An error only hides the dialog.
     */
    fun showFullScreenAd(activity: Activity?, listener: OnAllSelectListener?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        showProgressDialog(activity)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //step4:创建全屏视频请求参数AdSlot
        mTTAdNative.loadFullScreenVideoAd(
            AdSlot.Builder().setCodeId(Init.groMoreFullScreenAd)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)//可选，是否禁音
                        .setVolume(0.7f)//可选，音量[0,1]
                        .setBidNotify(true)//是否开启bidding结果回调
                        .build() as MediationAdSlot?
                )//mediation聚合的参数
                .build(),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    hideProgressDialog()
                }

                // Both this callback and onFullScreenVideoCached hand the ad to the showing
                // overload; only the first of them shows it.
                private var shown = false
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // The finishing check comes first. If the activity is finishing at this
                    // callback, shown stays false and the other callback still checks on its own.
                    if (activity.isFinishing || shown) {
                        return
                    }
                    shown = true
                    hideProgressDialog()
                    showFullScreenAd(activity, listener, ad)
                }

                override fun onFullScreenVideoCached() {}
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    if (activity.isFinishing || shown) {
                        return
                    }
                    shown = true
                    hideProgressDialog()
                    showFullScreenAd(activity, listener, ad)
                }
            })
    }

    /**
     * The video is shown only when the ad is non-null and its mediation manager reports isReady.
     * Success here means onVideoComplete fired before onAdClose, unlike the rewarded path, which
     * waits for onRewardArrived.
     */
    fun showFullScreenAd(
        activity: Activity?,
        listener: OnAllSelectListener?,
        mTTFullScreenVideoAd: TTFullScreenVideoAd?
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }

        var isSuccess = false
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.mediationManager.isReady) {
            mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    HLog.e("TTMediationSDK", "InterstitialFullActivity onAdShow")
                }

                override fun onAdVideoBarClick() {
                    HLog.e("TTMediationSDK", "InterstitialFullActivity onAdVideoBarClick")
                }

                override fun onAdClose() {
                    if (isSuccess) {
                        isSuccess = false
                        listener?.onClosed()
                    }
                    HLog.e("TTMediationSDK", "InterstitialFullActivity onAdClose")
                }

                override fun onVideoComplete() {
                    // If close arrives without a completion first, for example after
                    // onSkippedVideo, the flag stays false and onClosed is not called.
                    isSuccess = true
                    HLog.e("TTMediationSDK", "InterstitialFullActivity onVideoComplete")

                }

                override fun onSkippedVideo() {
                    HLog.e("TTMediationSDK", "InterstitialFullActivity onSkippedVideo")
                }
            })
            mTTFullScreenVideoAd.showFullScreenVideoAd(activity)
        }
    }

    /**
     * The draw ad shown most recently, kept so destoryDrawAd can release it. A new showDrawAd
     * replaces this reference without destroying the previous ad.
     */
    private var mTTDrawFeedAd: TTDrawFeedAd? = null

    /**
     * Requests draw feed ads at full screen size. Errors are only logged, and an empty or null
     * list ends the flow without touching the container.
     */
    fun loadDrawAd(activity: Activity?, drawContainer: FrameLayout) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        mTTAdNative.loadDrawFeedAd(
            AdSlot.Builder()
                .setCodeId(Init.groMoreDrawAd)
                .setImageAcceptedSize(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                )
                .build(),
            object : TTAdNative.DrawFeedAdListener {
                override fun onError(code: Int, message: String?) {
                    HLog.d("loadDrawAd", "draw load fail, errCode: $code, errMsg: $message")
                }

                // Only the first ad of the list is rendered; any others in the list are not used.
                override fun onDrawFeedAdLoad(list: MutableList<TTDrawFeedAd>?) {
                    if (list.isNullOrEmpty()) {
                        //feedAd为空
                        HLog.d("loadDrawAd", "draw load success, but list is null")
                        return
                    }
                    HLog.d("loadDrawAd", "draw load success")
                    //获取feedAd列表成功，渲染第一个
                    showDrawAd(activity, drawContainer, list[0])
                }
            }
        )
    }

    /**
     * isExpress on the mediation manager decides the path. Template ads render through the SDK.
     * Other ads get a view built by FeedAdUtils.getFeedAdFromFeedInfo. Either way the resulting
     * view replaces everything in mFeedContainer.
     */
    private fun showDrawAd(
        activity: Activity?,
        mFeedContainer: FrameLayout,
        mTTFeedAd: TTDrawFeedAd?
    ) {
        if (activity == null || activity!!.isFinishing || mTTFeedAd == null) {
            return
        }
        this.mTTDrawFeedAd = mTTFeedAd
        val mediationManager = mTTFeedAd.mediationManager
        if (mediationManager.isExpress) {
            // The render listener is set before render() so the success callback is in place when
            // rendering finishes. Render failure, show and click are left empty.
            mTTFeedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, p3: Boolean) {
                    val adView = mTTFeedAd.adView
                    if (adView != null) {
                        // The view is detached from any old parent before addView, because Android
                        // throws IllegalStateException when adding a view that already has a
                        // parent.
                        UIUtils.removeFromParent(adView)
                        mFeedContainer.removeAllViews()
                        mFeedContainer.addView(adView)
                    }
                }

                override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                }

                override fun onAdShow() {
                }

                override fun onAdClick() {
                }
            })
            mTTFeedAd.render()
        } else {
            //非模板广告，自行渲染
            val feedAdView =
                FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd,activity, mFeedContainer, object :
                    TTNativeAd.AdInteractionListener{
                    override fun onAdClicked(p0: View?, p1: TTNativeAd?) {

                    }

                    override fun onAdCreativeClick(p0: View?, p1: TTNativeAd?) {
                    }

                    override fun onAdShow(p0: TTNativeAd?) {
                    }
                })
            // A null view leaves the container's current contents unchanged.
            if (feedAdView != null) {
                UIUtils.removeFromParent(feedAdView)
                mFeedContainer.removeAllViews()
                mFeedContainer.addView(feedAdView)
            }
        }
    }

    /**
     * Destroys the stored draw ad and clears the reference. With nothing stored it does nothing.
     */
    fun destoryDrawAd() {
        mTTDrawFeedAd?.destroy()
        mTTDrawFeedAd = null
    }


    /**
     * Maps slot id to the last banner loaded for it. destroyBannerAd writes null rather than
     * removing the key.
     */
    var map: HashMap<String, TTNativeExpressAd?> = HashMap()

    /**
     * Returns early on a null or finishing activity or an empty slot id. The requested size is
     * screen width minus 40dp, with height at 200/320 of that width using integer division. For
     * example, a 1080 px screen at density 3 gives 1080 − 120 = 960 wide and 960 × 200 / 320 = 600
     * high.
     */
    fun loadBannerAd(activity: Activity?, slotId: String,mBannerContainer:FrameLayout) {
        if (null == activity || activity.isFinishing) {
            return
        }
        if (TextUtils.isEmpty(slotId)) {
            return
        }

        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val expectWidth: Int =  ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
        val expectHeight: Int = expectWidth * 200 / 320
        //step4:创建banner广告请求参数AdSlot
        ttan.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(slotId) //广告位ID
                .setImageAcceptedSize(expectWidth, expectHeight)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMediationNativeToBannerListener( //设置原生渲染为banner的监听
                            object : MediationNativeToBannerListener() {
                                // Used by mediation when a network returns a native ad for this
                                // banner slot. The view is built by
                                // MediationNativeToBannerUtils.getCSJMBannerViewFromNativeAd for
                                // the same activity.
                                override fun getMediationBannerViewFromNativeAd(mAdInfo: IMediationNativeAdInfo?): View {
                                    return MediationNativeToBannerUtils.getCSJMBannerViewFromNativeAd(mAdInfo, activity)
                                }
                            }).build() as MediationAdSlot?
                )
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    HLog.d("loadBannerAd", "banner load fail: errCode: $code, errMsg: $message")
                }

                override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
                    if (list == null || list.size <= 0) {
                        HLog.d("loadBannerAd", "banner load success, but list is null")
                        return
                    }
                    // Only the slot equal to Init.groMoreBannerAd clears AdHomeManager.firstAd,
                    // and only after a non-empty load.
                    if (slotId == Init.groMoreBannerAd) {
                        AdHomeManager.firstAd = false
                    }
                    HLog.d("loadBannerAd", "banner load success")
                    // Stores the first ad under its slot id. An earlier ad under the same key is
                    // overwritten without being destroyed.
                    map[slotId] = list[0]
                    showBannerAd(activity,list[0],mBannerContainer)
                }


            })
    }

    /**
     * Replaces the container's contents with the express ad view. The swap is skipped when the
     * view or the container is null. The dislike callback is then attached whether or not a view
     * was added.
     */
    internal fun showBannerAd(
            activity: Activity?,
            mBannerAd: TTNativeExpressAd,mBannerContainer:FrameLayout?
    ) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        val bannerView = mBannerAd?.getExpressAdView()
        if (bannerView != null&&null!=mBannerContainer) {
            mBannerContainer!!.removeAllViews()
            mBannerContainer!!.addView(bannerView)
        }
        //设置广告互动监听回调
        mBannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // Choosing any dislike option empties the banner container. The ad itself is not
            // destroyed here, and the map entry stays.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                if (null == activity || activity.isFinishing) {
                    return
                }
                HLog.d("loadBannerAd", "banner closed")
                mBannerContainer?.removeAllViews()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
    }

    /**
     * An unknown slot id makes destroy a no-op, but the null write still adds the key to the map.
     */
    fun destroyBannerAd(slotId: String) {
        map[slotId]?.destroy()
        map[slotId] = null
    }


    /**
     * Releases the stored splash ad's mediation resources. Because ad is kept, a second call runs
     * destroy on the same ad again.
     */
    fun destroySplashAd() {
        if (null != ad) {
            ad!!.mediationManager?.destroy()
        }
    }

    /**
     * A new dialog is created on every call, and the previous reference is dropped without being
     * dismissed. Setting cancelable to false stops the back key from closing it, so only
     * hideProgressDialog does.
     */
    fun showProgressDialog(context: Context?) {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("广告加载中")
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Dismisses only while the dialog is showing, so calling it twice or before any dialog exists
     * is harmless. The reference is kept afterwards.
     */
    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
