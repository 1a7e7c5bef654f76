/*
 * Three flags, each false unless set, that an AdChannelBean carries as its feature settings.
 */
package com.mz.common.ad

class FeatureShow {
    var titleBarLottery:Boolean = false
    var video: Boolean = false
    var readBook: Boolean = false
}
