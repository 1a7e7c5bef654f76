/*
 * Runs a foreground service that receives float window commands and passes them to
 * FloatWindowManager. Callers use the companion's start, stop and controlFloat, and each one sends
 * an Intent with a task string under SERVICE_TASK_KEY through startForegroundService.
 * onStartCommand then branches on that string. The open task stores the passed Intent in the
 * static resultData, the close task stops the service, and the control task shows or dismisses the
 * window. onCreate posts the foreground notification before any command is handled.
 */
package com.mz.magnifier.window

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mz.magnifier.R
import com.mz.magnifier.repo.sp.AppSetting
import timber.log.Timber

class FloatWindowService : Service() {

    /**
     * Binding is not supported, so any bindService call that reaches here throws; clients must go
     * through the companion methods.
     */
    override fun onBind(intent: Intent?): IBinder {
        throw RuntimeException("not implement binder")
    }

    private val channelId = "float_window_service"

    override fun onCreate() {
        super.onCreate()
        // This runs in onCreate because every launch comes through startForegroundService, and the
        // system expects startForeground to be called soon after such a start.
        createForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent with no task, such as the null intent the system delivers when it restarts a
        // sticky service, is ignored and the service keeps running.
        val task = intent?.getStringExtra(SERVICE_TASK_KEY) ?: return START_STICKY
        Timber.i("onStartCommand -- $task")
        when (task) {
            FLOAT_WINDOW_SERVICE_OPEN -> {
                val data = intent.getParcelableExtra<Intent>("intent_tag")
                Timber.i("intent result -> $data")
                // A later open call overwrites this value, and an open call with no data sets it
                // to null.
                resultData = data
                Timber.i("open -- ${AppSetting.isShowFloatWindow}, - ${Process.myPid()}")
            }
            FLOAT_WINDOW_SERVICE_CLOSE -> {
                Timber.i("close -- ${AppSetting.isShowFloatWindow}, - ${Process.myPid()}")
                // The close task also arrives through startForegroundService, so if the service
                // was not running, onCreate posts the notification just before it stops.
                stopSelf()
            }
            FLOAT_WINDOW_CONTROL -> {
                // If the extra is missing it defaults to false, which dismisses the window.
                val show = intent.getBooleanExtra(FLOAT_WINDOW_SHOW_KEY, false)
                if (show) {
                    FloatWindowManager.getInstance().showWindow(this)
                } else {
                    FloatWindowManager.getInstance().dismissWindow()
                }
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification.
        stopForeground(true)
    }

    private fun createForegroundNotification() {
        // Notification channels exist only from Android O, so older versions rely on the builder's
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "悬浮窗服务",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentText("提供悬浮窗服务，防止放大镜悬浮窗关闭")
            .setContentTitle("悬浮窗服务")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        startForeground(111, notification)
    }

    companion object {
        private const val SERVICE_TASK_KEY = "float_window_service_task"
        private const val FLOAT_WINDOW_SERVICE_OPEN = "float_window_service_open"
        private const val FLOAT_WINDOW_SERVICE_CLOSE = "float_window_service_close"
        private const val FLOAT_WINDOW_SHOW_KEY = "float_window_show_key"
        private const val FLOAT_WINDOW_CONTROL = "float_window_control"

        @JvmStatic
        internal var resultData: Intent? =null

        @JvmStatic
        fun start(context: Context, data: Intent? = null) {
            val intent = Intent(context, FloatWindowService::class.java)
            intent.putExtra(SERVICE_TASK_KEY, FLOAT_WINDOW_SERVICE_OPEN)
            intent.putExtra("intent_tag", data)
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun stop(context: Context) {
            val intent = Intent(context, FloatWindowService::class.java)
            intent.putExtra(SERVICE_TASK_KEY, FLOAT_WINDOW_SERVICE_CLOSE)
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun controlFloat(context: Context, show: Boolean) {
            val intent = Intent(context, FloatWindowService::class.java)
            intent.putExtra(SERVICE_TASK_KEY, FLOAT_WINDOW_CONTROL)
            intent.putExtra(FLOAT_WINDOW_SHOW_KEY, show)
            ContextCompat.startForegroundService(context, intent)
        }
    }

}
