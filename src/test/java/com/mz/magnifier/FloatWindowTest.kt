/*
 * Robolectric tests for the float window, its permissions and FloatWindowService. Starting the
 * window goes through FloatWindowService.controlFloat, which queues a service start. runServices
 * then delivers each queued start to one service instance held in service, much as the system
 * would. Windows are found through the shadow window manager by their ll_content root. The window
 * manager singleton and FloatWindowService.resultData live for the whole process, so closeWindow
 * clears both after each test. The tests also cover touch handling on the window icon, the saved
 * position string that parsePosition reads and writes, and the broadcasts handled through
 * HomeReceiverUtil.
 */
package com.mz.magnifier

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.mz.magnifier.config.NEWS_URL
import com.mz.magnifier.repo.sp.AppSetting
import com.mz.magnifier.ui.about.AboutActivity
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.mz.magnifier.ui.video.VideoMzActivity
import com.mz.magnifier.ui.web.WebActivity
import com.mz.magnifier.util.HomeReceiverUtil
import com.mz.magnifier.util.parsePosition
import com.mz.magnifier.window.FloatWindowManager
import com.mz.magnifier.window.FloatWindowService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Float window: permissions, FloatWindowService, the window and its menu, HomeReceiverUtil. */
@RunWith(RobolectricTestRunner::class)
class FloatWindowTest : AppTest() {
    /**
     * Created on the first start and reused for later starts within the test, so a second start
     * reaches the same running instance.
     */
    private var service: ServiceController<FloatWindowService>? = null
    /**
     * Only windows with the ll_content root count, so the count is the number of float windows
     * currently added.
     */
    private fun views() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.filter { it.id == R.id.ll_content }

    /** Runs the service starts the app asked for on one service, as the system would. */
    private fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // Every queued start intent reaches onStartCommand with start id 1; the loop ends when
            // no start remains.
            service = (service ?: Robolectric.buildService(FloatWindowService::class.java).create()).also { it.get().onStartCommand(intent, 0, 1) }
        }
    }

    /**
     * Every test begins with overlay permission granted; the tests about the missing permission
     * turn it off themselves.
     */
    @Before
    fun allowOverlay() = ShadowSettings.setCanDrawOverlays(true)

    /** The window manager and the capture result are process-wide. */
    @After
    fun closeWindow() {
        FloatWindowManager.getInstance().dismissWindow()
        FloatWindowService.resultData = null
    }

    @Test
    fun withoutOverlayPermissionTapOpensSettingsAndStaysOff() {
        // Without overlay permission, a tap must open only the system overlay settings for this
        // package and must leave both the box and the stored setting off.
        ShadowSettings.setCanDrawOverlays(false)
        val box = main().binding.checkFloatWindow
        box.performClick()
        val intent = started()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
        assertNull(started())
        assertFalse(box.isChecked || AppSetting.isShowFloatWindow)
    }

    @Test
    fun grantedCaptureTurnsOnServiceAndWindowDeniedChangesNothing() {
        val main = main()
        val box = main.binding.checkFloatWindow
        val capture = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        // Taps the box, checks that the screen asked for the screen capture intent, and then hands
        // the given result back to the activity.
        fun answer(code: Int, data: Intent?) {
            box.performClick()
            val request = shadowOf(main).nextStartedActivityForResult.intent
            assertTrue(capture.filterEquals(request))
            shadowOf(main).receiveResult(request, code, data)
            idle()
        }
        // A cancelled capture leaves the box and setting off and queues no service start.
        answer(Activity.RESULT_CANCELED, null)
        assertFalse(box.isChecked || AppSetting.isShowFloatWindow)
        assertNull(shadowOf(app).nextStartedService)
        // A granted result turns the box and setting on, and the service keeps the result data and
        // shows its foreground notification and one window.
        answer(Activity.RESULT_OK, Intent("capture"))
        assertTrue(box.isChecked && AppSetting.isShowFloatWindow)
        runServices()
        assertEquals("capture", FloatWindowService.resultData!!.action)
        val notification = shadowOf(service!!.get()).lastForegroundNotification
        assertEquals("悬浮窗服务", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(1, views().size)
        // A fresh home screen reads the stored setting, so its box opens already checked.
        assertTrue(main().binding.checkFloatWindow.isChecked)
    }

    @Test
    fun tappingCheckedBoxTurnsOffWindowAndService() {
        // Setting the flag and starting the service first reproduces a window that is already on
        // before the box is tapped.
        AppSetting.isShowFloatWindow = true
        val box = main().binding.checkFloatWindow
        FloatWindowService.controlFloat(app, true)
        runServices()
        assertTrue(box.isChecked && views().size == 1)
        box.performClick()
        assertFalse(box.isChecked || AppSetting.isShowFloatWindow)
        runServices()
        // Turning off removes the window and makes the service stop itself; destroying it
        // afterwards must also drop its foreground state.
        assertTrue(views().isEmpty() && shadowOf(service!!.get()).isStoppedBySelf)
        service!!.destroy()
        assertTrue(shadowOf(service!!.get()).isForegroundStopped)
    }

    @Test
    fun serviceRestartWithoutIntentKeepsResultAndNoWindowWithoutPermission() {
        ShadowSettings.setCanDrawOverlays(false)
        FloatWindowService.controlFloat(app, true)
        runServices()
        FloatWindowService.resultData = Intent("kept")
        // A null intent is how a sticky service is restarted; it must return START_STICKY, keep
        // the stored result data and add no window without overlay permission.
        assertEquals(Service.START_STICKY, service!!.get().onStartCommand(null, 0, 2))
        assertEquals("kept", FloatWindowService.resultData!!.action)
        assertTrue(views().isEmpty())
    }

    @Test
    fun windowAtSavedPositionDragsAndSavesAndMenuOpensItems() {
        // Starts the service and drains the start queue, then expects exactly one float window and
        // returns its root.
        fun show() = FloatWindowService.controlFloat(app, true).also { runServices() }.let { views().single() }
        var root = show()
        fun at() = (root.layoutParams as WindowManager.LayoutParams).let { it.x to it.y }
        // With no saved position, the window opens at (100, 100).
        assertEquals(100 to 100, at())
        val icon = root.findViewById<View>(R.id.float_window_min)
        fun touch(action: Int, x: Float, y: Float) = icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // Worked drag: a down at (120, 130) and a move to (220, 330) is an offset of (100, 200),
        // so the window moves from (100, 100) to (200, 300) and the up stores that position.
        touch(MotionEvent.ACTION_DOWN, 120f, 130f)
        touch(MotionEvent.ACTION_MOVE, 220f, 330f)
        touch(MotionEvent.ACTION_UP, 220f, 330f)
        assertEquals("200_300", AppSetting.floatWindowPosition)

        val menu = root.findViewById<View>(R.id.ll_float_expand)
        fun tapItem(id: Int) {
            // A down and an up at the same point, with no move between them, count as a tap on the
            // icon, which opens the menu; choosing an item must close it again.
            touch(MotionEvent.ACTION_DOWN, 220f, 330f)
            touch(MotionEvent.ACTION_UP, 220f, 330f)
            assertTrue(menu.isVisible)
            root.findViewById<View>(id).performClick()
            assertFalse(menu.isVisible)
        }
        tapItem(R.id.ll_news)
        started().let {
            assertEquals(NEWS_URL, it.getStringExtra(WebActivity.URL_TAG))
            // The activity is started from outside an activity, so Android requires the intent to
            // carry FLAG_ACTIVITY_NEW_TASK.
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        tapItem(R.id.ll_video)
        assertEquals(VideoMzActivity::class.java.name, started().component!!.className)
        // The host has no projection service: a result without its token gives no MediaProjection, so the capture stops there.
        FloatWindowService.resultData = Intent("capture")
        tapItem(R.id.ll_magnifier)
        // One second of main-looper time lets the delayed capture step run; it must send no
        // broadcast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())

        // After the window is hidden and shown again, it opens at the position saved by the drag.
        FloatWindowService.controlFloat(app, false)
        root = show()
        assertEquals(200 to 300, at())
    }

    @Test
    fun positionParsesBothWaysAndFallsBackOnBadInput() {
        // Only a string of exactly two integer parts joined by an underscore parses; every other
        // input falls back to (0, 0).
        assertEquals(12 to 34, "12_34".parsePosition())
        listOf("", "12", "1_2_3", "a_4").forEach { assertEquals(0 to 0, it.parsePosition()) }
        assertEquals("5_6", (5 to 6).parsePosition())
        // The pair is written as "x_y", but a negative coordinate gives "0_0", as asserted here.
        assertEquals("0_0", (-5 to 6).parsePosition())
    }

    @Test
    fun broadcastsOpenPreviewRecordTopActivityAndBringAppBack() {
        // Limiting the broadcast to this package reaches the app's own receivers, and the idle
        // lets them run before the checks.
        fun send(intent: Intent) = app.sendBroadcast(intent.setPackage(app.packageName)).also { idle() }
        send(Intent(HomeReceiverUtil.OPEN_PREVIEW_ACTION))
        // A preview broadcast without a path opens nothing.
        assertNull(started())
        send(Intent(HomeReceiverUtil.OPEN_PREVIEW_ACTION).putExtra("path", "/shot.jpg"))
        started().let {
            assertEquals(ImageMagnifierActivity::class.java.name, it.component!!.className)
            assertEquals("/shot.jpg", it.getStringExtra(ImageMagnifierActivity.KEY_IMAGE_PATH))
        }
        // utilcode counts started activities process-wide; earlier tests never stopped theirs.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").run {
            // Reads the private utilcode field and the singleton INSTANCE by reflection; a zero
            // foreground count makes the app count as in the background.
            fun field(name: String) = getDeclaredField(name).apply { isAccessible = true }
            field("mForegroundCount").setInt(field("INSTANCE").get(null), 0)
        }
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // A home key broadcast records the class name of the top activity in HomeReceiverUtil.tag.
        send(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        assertEquals(AboutActivity::class.java.name, HomeReceiverUtil.tag)
        about.pause().stop()
        // Once AboutActivity has stopped, the open broadcast starts the recorded activity again.
        send(Intent(HomeReceiverUtil.OPEN_ACTIVITY_ACTION))
        assertEquals(AboutActivity::class.java.name, started().component!!.className)
    }
}
