/*
 * Application subclass that, in the main process only, observes the process lifecycle, registers a
 * home-key receiver and initialises ad config with the product ID and version code.
 */
package com.mz.magnifier

import androidx.lifecycle.ProcessLifecycleOwner
import com.mz.common.base.BaseApplication
import com.mz.common.init.Init
import com.mz.magnifier.common.AppLifecycleObserver
import com.mz.magnifier.config.PRODUCT_ID
import com.mz.magnifier.util.HomeReceiverUtil

class MzApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        if (Init.isMainProcess(this)) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
            HomeReceiverUtil.registerHomeKeyReceiver()
            Init.initAdConfig(this, PRODUCT_ID, BuildConfig.VERSION_CODE)
        }
    }

    /**
     * Always reports non-debug to BaseApplication.
     */
    override fun isDebug(): Boolean {
       return false
    }

    override fun getIconInt(): Int {
        return R.mipmap.ic_launcher
    }


    companion object {
        /**
         * Casts the base singleton to MzApp for Kotlin callers, while getInstance below returns it
         * uncast and nullable for Java.
         */
        @get:JvmName("instance") val instance get() = BaseApplication.instance as MzApp
        @JvmStatic
        fun getInstance(): BaseApplication? {
            return BaseApplication.getInstance()
        }
    }
}
