/*
 * Decides whether each ad type may appear by inverting its close switch stored in UserAgreeSP.
 */
package com.mz.magnifier

import com.mz.common.data.UserAgreeSP

object AdOpenManager {

    fun isShowSplashAd(): Boolean {
        return !UserAgreeSP.closeSplashAd
    }

    fun isShowBannerAd(): Boolean {
        return !UserAgreeSP.closeBannerAd
    }


    /**
     * Shows the ad only on nonzero multiples of the interval. For example, with an interval of 3,
     * the counts 3 and 6 show it, while 0, 1 and 2 do not.
     */
    fun isShowVideoAd(videoShowCount: Int): Boolean {
        return !UserAgreeSP.closeVideoAd
                && videoShowCount != 0 //默认第一次不展示
                && (videoShowCount % UserAgreeSP.interVideoAdInterval == 0)

    }

}
