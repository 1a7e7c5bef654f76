package com.mz.common.base

import android.app.Application
import com.mz.common.HLog
import com.tencent.mmkv.MMKV

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first: HLog.init reads the instance.
        app = this
        MMKV.initialize(this)
        HLog.init(isDebug())
    }

    abstract fun isDebug(): Boolean

    abstract fun getIconInt(): Int

    companion object {
        private var app: BaseApplication? = null

        /**
         * The running application. Reading it before onCreate throws.
         */
        @get:JvmName("instance")
        val instance: BaseApplication
            get() = app!!

        /**
         * The running application, or null before onCreate.
         */
        fun getInstance(): BaseApplication? = app
    }
}
