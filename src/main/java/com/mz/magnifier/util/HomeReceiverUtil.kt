/*
 * Registers an app-wide broadcast receiver that records which activity was on top when the Home or
 * Recents key closed the system dialogs. The same receiver handles two in-app actions: reopening
 * the app and previewing a screenshot. getAppOpenIntentByPackageName later uses the class name
 * stored in tag to return to that activity. Until a Home or Recents event has been seen, tag is
 * null and reopening falls back to MainActivity.
 */
package com.mz.magnifier.util

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.mz.magnifier.MzApp
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.mz.magnifier.ui.main.MainActivity
import timber.log.Timber

object HomeReceiverUtil {
    const val OPEN_ACTIVITY_ACTION = "com.open.activity"
    const val OPEN_PREVIEW_ACTION = "com.preview.activity"

    private const val SYSTEM_DIALOG_REASON_KEY = "reason"
    /**
     * Fully qualified class name of the last top activity; only the receiver writes it.
     */
    var tag: String? = null
        private set
    private const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
    private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

    /**
     * 注册onHomePressed从而收到Home按键广播
     */
    fun registerHomeKeyReceiver() {
        val mHomeKeyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) {
                    return
                }
                val action = intent.action ?: ""
                // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with a reason extra, and only the
                // home and recent-apps reasons update tag.
                if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                    if (reason != null) {
                        if (reason == SYSTEM_DIALOG_REASON_HOME_KEY
                                || reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                            // Home键 或 最近任务键
                            // 获得当前Activity
                            val activity = ActivityUtils.getTopActivity()
                            if (activity != null) {
                                tag = activity::class.java.name
                            }
                            Timber.i("HOME-->click home, activity:${activity}")
                        }
                    }
                } else if (action == OPEN_ACTIVITY_ACTION && !AppUtils.isAppForeground()) {
                    val intent = Intent(MzApp.instance, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    try {
                        // Tries to relaunch the recorded activity first. With no tag it sends a
                        // PendingIntent for MainActivity, and a failure on either path starts
                        // MainActivity directly with a cleared task.
                        val appOpenIntent = getAppOpenIntentByPackageName(context.packageName)
                        if (appOpenIntent != null) {
                            MzApp.instance.startActivity(appOpenIntent)
                        } else {
                            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
                            pendingIntent.send()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MzApp.instance.startActivity(intent)
                    }
                } else if (action == OPEN_PREVIEW_ACTION) {
                    //启用预览界面, 获取图片地址进行预览显示
                    val screenShotFile = intent.getStringExtra("path")
                    Timber.i("screenshot file:$screenShotFile")
                    // Nothing opens when the path extra is absent or empty.
                    if (!TextUtils.isEmpty(screenShotFile)) {
                        val imageMagnifierIntent = Intent(context, ImageMagnifierActivity::class.java)
                        imageMagnifierIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        imageMagnifierIntent.putExtra(ImageMagnifierActivity.KEY_IMAGE_PATH, screenShotFile)
                        MzApp.instance.startActivity(imageMagnifierIntent)
                    }
                }
            }
        }
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        homeFilter.addAction(OPEN_ACTIVITY_ACTION)
        homeFilter.addAction(OPEN_PREVIEW_ACTION)
        // From Android 13 the receiver is registered as not exported, so the custom actions are
        // accepted only from within the app. Each call registers one more receiver on the
        // application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MzApp.instance.registerReceiver(mHomeKeyReceiver, homeFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MzApp.instance.registerReceiver(mHomeKeyReceiver, homeFilter)
        }
    }

    /**
     * Builds a launcher intent with an explicit component made of packageName and the recorded
     * class, using the new-task and reset-task-if-needed flags. Returns null when no class has
     * been recorded.
     */
    internal fun getAppOpenIntentByPackageName(packageName: String): Intent? {
        tag ?: return null
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.component = ComponentName(packageName, tag!!)
        return intent
    }
}
