/*
 * Routes logging through Timber and adds the prefix "MZ_" to every tag, so d("Player", msg) logs
 * under "MZ_Player". init must run first, because it plants the only tree. In debug mode that tree
 * logs everything. Otherwise it passes only priorities above INFO and writes them through Log.e.
 * The one-argument methods use the tag given to init, which is "HLog" if none was passed.
 */
package com.mz.common

import android.util.Log
import com.mz.common.base.BaseApplication
import java.io.File
import timber.log.Timber

object HLog {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Timber.tag("${prefix}$tag").d(msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Timber.tag("${prefix}$tag").i(msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Timber.tag("${prefix}$tag").e(msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) {
        Timber.tag("${prefix}$tag").e(t, msg)
    }

    private var TAG = "HLog"
    private const val prefix = "MZ_"

    @JvmStatic
    fun init(debug: Boolean, tag: String = TAG) {
        TAG = tag

        // The marker-file check lets a build started with debug false still log everything on a
        // device where that file has been created.
        val isDebug = debug || checkDebug()
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        } else {

            // Only WARN and ERROR pass isLoggable, and both are written at error level.
            Timber.plant(object : Timber.Tree() {
                override fun isLoggable(tag: String?, priority: Int): Boolean {
                    return priority > Log.INFO;
                }

                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    Log.e(tag, message, t)
                }
            })
        }
    }

    fun checkDebug():Boolean {
        // getExternalFilesDir returns null when external storage is unavailable, so the check
        // falls back to the internal files directory; BaseApplication.instance must already be
        // set.
        var externalDir = BaseApplication.instance.getExternalFilesDir(null)
        if (externalDir == null) {
            externalDir = BaseApplication.instance.getFilesDir()
        }
        val debugFile = File(externalDir, "xx004423")
        Log.i("funchangevoice", debugFile.absolutePath)
        return (debugFile.exists())
    }

    /**
     * Before init, d("x") logs under "MZ_HLog".
     */
    @JvmStatic
    fun d(msg: String) {
        d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        e(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String, t: Throwable) {
        e(TAG, msg, t)
    }

    @JvmStatic
    fun i(msg: String) {
        i(TAG, msg)
    }
}
