/*
 * Holds app-wide flags and ad settings as properties, each delegated to MmkvDelegate with a string
 * key and a default value.
 */
package com.mz.common.data

object UserAgreeSP {
    var isAgreePrivacy by MmkvDelegate("is_agree_privacy", false)
    var isFirstPermission by MmkvDelegate("is_first_permission", true)
    var closeAd by MmkvDelegate("close_ad", false)
    var vipToken by MmkvDelegate("vip_token", "")
    var lotteryShow by MmkvDelegate("lottery_show", false)
    var bookShow by MmkvDelegate("book_show", false)
    var videoShow by MmkvDelegate("video_show", false)
    var splashShowWeight by MmkvDelegate("splash_show_weight", 100)
    var interAdInterval by MmkvDelegate("inter_ad_interval", 1)
    /**
     * The 0L default makes this count a Long, unlike the Int interval above.
     */
    var interAdShowCount by MmkvDelegate("inter_ad_show_count", 0L)
}
