/*
 * Starts the TopOn ad SDK. It turns off direct download in the Toutiao adapter, sets network log
 * debugging, runs the integration check and sets the channel. Only then does it call ATSDK.init
 * with the app ID and key and log the SDK version.
 */
package com.mz.common.ad

import android.content.Context
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import timber.log.Timber

object DomesticAd {
    fun initAd(debug: Boolean, context: Context, TopOnAppID: String, TopOnAppKey: String, channel: String) {
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        ATSDK.setNetworkLogDebug(debug)
        ATSDK.integrationChecking(context.applicationContext)
        ATSDK.setChannel(channel)
        ATSDK.init(context, TopOnAppID, TopOnAppKey)
        Timber.tag("ADINIT").i("TopOnSdk Version:" + ATSDK.getSDKVersionName());
    }
}
