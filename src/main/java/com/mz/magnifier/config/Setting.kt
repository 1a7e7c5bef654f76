/*
 * Holds app-wide configuration: an album directory created lazily under the app's external DCIM
 * files folder, plus fixed web page URLs and a product id.
 */
package com.mz.magnifier.config

import android.os.Environment

import com.mz.magnifier.MzApp

import java.io.File

/**
 * The folder is resolved and made on first access; mkdirs runs only if it is missing, and later
 * reads reuse the same File.
 */
val albumDir by lazy {
    File(MzApp.instance.getExternalFilesDir(Environment.DIRECTORY_DCIM), "save").apply {
        if (!exists()) mkdirs()
    }
}
const val NEWS_URL = "https://toutiao.eastday.com?qid=YOUR_QID"

const val LOTTERY_URL =
    "https://engine.tuiaaag.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID&uk_a1=__IMEI__&uk_a2=__IMEI2__&uk_a3=__MUID__&uk_b1=__IDFA__&uk_b2=__IDFA2__&uk_c1=__OAID__"

const val READ_HOME_URL =
    "https://YOUR_ACCOUNT.zhangwen.cn/link?code=YOUR_CODE"

const val PRODUCT_ID = 1005

const val USER_AGREEMENT_URL = "http://www.magnifier-app.example/html/privacy/magnifier_user_agreement.html"
const val USER_PRIVACY_URL = "http://www.magnifier-app.example/html/privacy/magnifier_privacy_policy.html"
