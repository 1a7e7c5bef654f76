package com.mz.common.init

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.mz.common.ad.DomesticAd
import com.mz.common.data.UserAgreeSP
import com.mz.common.net.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object Init {
    /**
     * The app's one channel: reported to TopOn and looked up in the remote ad config.
     */
    const val CHANNEL = "official"

    fun isMainProcess(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName == context.packageName
    }

    /**
     * Fetches the ad config on the IO pool and stores this channel's entry into UserAgreeSP. A failed
     * request, or no entry for the channel, leaves the stored values as they are.
     */
    fun initAdConfig(context: Context, productId: Int, versionCode: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val config = NetManager.createService(AdConfigService::class.java).getAdConfig(productId, versionCode)
                val channel = config.adConfigList.firstOrNull { it.name == CHANNEL } ?: return@launch
                UserAgreeSP.closeAd = channel.isClose
                channel.featureShow?.let {
                    UserAgreeSP.lotteryShow = it.titleBarLottery
                    UserAgreeSP.videoShow = it.video
                    UserAgreeSP.bookShow = it.readBook
                }
                channel.splashWeight?.let { UserAgreeSP.splashShowWeight = it }
                channel.interAdInterval?.let { UserAgreeSP.interAdInterval = it }
            } catch (e: Exception) {
                Timber.e(e, "initAdConfig failed")
            }
        }
    }

    /**
     * Starts the SDKs that wait for the user's consent.
     */
    fun setAgreeInit(application: Application) {
        DomesticAd.initAd(false, application, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY", CHANNEL)
        AliInit.initFeedback(application, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
    }
}
