package com.mz.magnifier.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.mz.magnifier.config.NEWS_URL
import com.mz.magnifier.config.albumDir
import com.mz.magnifier.databinding.LayoutFloatWindowMinBinding
import com.mz.magnifier.repo.sp.AppSetting
import com.mz.magnifier.ui.video.VideoMzActivity
import com.mz.magnifier.ui.web.WebActivity
import com.mz.magnifier.util.HomeReceiverUtil
import com.mz.magnifier.util.parsePosition
import java.io.File
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.random.Random
import timber.log.Timber

/**
 * The overlay float window: a small icon that can be dragged, and a menu it opens for screen
 * capture, news and videos.
 */
class FloatWindowManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var windowManager: WindowManager? = null
    private var binding: LayoutFloatWindowMinBinding? = null

    /**
     * Kept while the window lives: from Android 14 one capture result gives one projection, and
     * one projection one virtual display, so captures reuse them and only swap the surface.
     */
    private var projectionData: Intent? = null
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null

    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun applyPermission(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Adds the window once, at the saved position. Without overlay permission nothing is shown.
     */
    fun showWindow(context: Context) {
        if (binding != null || !checkPermission(context)) return
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val b = LayoutFloatWindowMinBinding.inflate(LayoutInflater.from(context))
        val (x, y) = AppSetting.floatWindowPosition.parsePosition()
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.START or Gravity.TOP
        params.x = x
        params.y = y

        // A move past the touch slop drags the window and saves where it ends; anything less is a
        // tap, which opens or closes the menu.
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var dragged = false
        b.floatWindowMin.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX - params.x
                    downY = event.rawY - params.y
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = (event.rawX - downX).toInt()
                    val newY = (event.rawY - downY).toInt()
                    if (dragged || abs(newX - params.x) > touchSlop || abs(newY - params.y) > touchSlop) {
                        dragged = true
                        params.x = newX
                        params.y = newY
                        wm.updateViewLayout(b.root, params)
                    }
                }
                MotionEvent.ACTION_UP -> if (dragged) {
                    AppSetting.floatWindowPosition = Pair(params.x, params.y).parsePosition()
                } else {
                    b.llFloatExpand.isVisible = !b.llFloatExpand.isVisible
                }
            }
            true
        }

        // The window may belong to a service, which can only start activities in a new task.
        val starter = object : ContextWrapper(context) {
            override fun startActivity(intent: Intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        fun onMenu(item: View, action: () -> Unit) = item.setOnClickListener {
            b.llFloatExpand.isVisible = false
            action()
        }
        // The capture waits a moment so the closed menu is off the screen.
        onMenu(b.llMagnifier) { handler.postDelayed({ capture(context) }, 200) }
        onMenu(b.llNews) { WebActivity.start(starter, "新闻", NEWS_URL, true) }
        onMenu(b.llVideo) { starter.startActivity(Intent(context, VideoMzActivity::class.java)) }

        wm.addView(b.root, params)
        windowManager = wm
        binding = b
    }

    fun dismissWindow() {
        binding?.let { windowManager?.removeView(it.root) }
        binding = null
        releaseProjection()
    }

    /**
     * Takes one frame of the screen into the album and asks for its preview. Without a capture
     * result from FloatWindowService nothing happens.
     */
    private fun capture(context: Context) {
        val data = FloatWindowService.resultData ?: return
        if (data !== projectionData) {
            releaseProjection()
            projectionData = data
            try {
                startProjection(context, data)
            } catch (e: Exception) {
                // A result that was used before, or a service not in the foreground.
                Timber.e(e, "screen capture failed")
                releaseProjection()
            }
        }
        val reader = imageReader ?: return
        val display = virtualDisplay ?: return
        // Drops a frame left from the last capture.
        reader.acquireLatestImage()?.close()
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage() ?: return@setOnImageAvailableListener
            it.setOnImageAvailableListener(null, null)
            display.surface = null
            val plane = image.planes[0]
            // Rows may be padded past the width; the padding is cut off after the copy.
            val padded = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
            padded.copyPixelsFromBuffer(plane.buffer)
            val bitmap = Bitmap.createBitmap(padded, 0, 0, image.width, image.height)
            image.close()
            thread {
                // Named like the camera's photos: time to the second, then four random digits.
                val name = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss") +
                        String.format("%04d", Random.nextInt(10000))
                val file = File(albumDir, "$name.jpg")
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, true)) {
                    context.sendBroadcast(
                        Intent(HomeReceiverUtil.OPEN_PREVIEW_ACTION)
                            .putExtra("path", file.absolutePath)
                            .setPackage(context.packageName)
                    )
                }
            }
        }, handler)
        display.surface = reader.surface
    }

    private fun startProjection(context: Context, data: Intent) {
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mp = manager.getMediaProjection(Activity.RESULT_OK, data) ?: return
        projection = mp
        // Android 14 wants a callback before capture starts; a stop by the system ends captures.
        mp.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                if (projection === mp) releaseProjection()
            }
        }, handler)
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        // Created without a surface, so nothing is drawn until a capture sets one.
        virtualDisplay = mp.createVirtualDisplay(
            "float_capture", width, height, context.resources.displayMetrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, null, handler
        )
    }

    private fun releaseProjection() {
        virtualDisplay?.release()
        imageReader?.close()
        val mp = projection
        virtualDisplay = null
        imageReader = null
        projection = null
        mp?.stop()
    }

    companion object {
        private val manager = FloatWindowManager()

        @JvmStatic
        fun getInstance(): FloatWindowManager = manager
    }
}
