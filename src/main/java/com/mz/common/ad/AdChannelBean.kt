/*
 * Holds one ad channel's settings; isClose is true unless openAd is exactly 1, so 0 and 2 both
 * mean closed.
 */
package com.mz.common.ad

data class AdChannelBean(var name: String,
                         var openAd: Int,
                         var featureShow: FeatureShow? = null,
                         var splashWeight: Int? = null,
                         var interAdInterval: Int? = null) {
    val isClose: Boolean
        get() {
            return openAd != 1
        }
}
