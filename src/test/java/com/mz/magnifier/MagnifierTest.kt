/*
 * Drives the camera magnifier and picture magnifier screens under Robolectric. It checks
 * permission handling, brightness, zoom, torch, camera switching, full screen, saving shots and
 * the picture lens. The top-level helpers are shared with the other tests in the package:
 * waitUntil polls for background work while running main-looper tasks, toastText reads the latest
 * toast, and picture writes a test JPEG into albumDir. cameras() runs before each test: it
 * registers a back and a front camera and empties albumDir, so each test starts with no saved
 * files. Shots are fed in through CameraView's engine callback rather than taken.
 */
package com.mz.magnifier

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.mz.magnifier.config.albumDir
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.mz.magnifier.ui.image.widget.ImageControlView
import com.mz.magnifier.ui.image.widget.MagnifierView
import com.mz.magnifier.ui.magnifier.MagnifierActivity
import com.mz.magnifier.widget.CheckableImageView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

/** Bounded wait for work on background threads, idling the main looper between looks. */
internal fun waitUntil(cond: () -> Boolean) {
    // Up to 200 looks with 25 ms sleeps between them, so roughly five seconds before the test
    // fails. Each look first runs pending main-looper tasks, so results posted back from
    // background threads arrive before cond is checked.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(25)
    }
    fail("condition not met")
}

/** ToastUtils puts its text into its own view's android.R.id.message. */
internal fun toastText() =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * Writes a 1000×800 JPEG at quality 80 under albumDir and returns the file; albumDir must already
 * exist, which cameras() ensures.
 */
internal fun picture(name: String) = File(albumDir, name).apply {
    outputStream().use { Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
}

/** A camera with zoom and torch. */
@Implements(Camera.Parameters::class)
class TorchParameters : ShadowCamera.ShadowParameters() {
    /**
     * Replaces the flash mode list the camera reports; with "torch" in it the flash button can
     * turn the torch on, while the default shadow used by the first test leaves it off.
     */
    @Implementation
    fun getSupportedFlashModes() = listOf("off", "torch")

    @Implementation
    fun isZoomSupported() = true
}

/**
 * Camera magnifier and picture magnifier. Robolectric's Camera (Camera1 engine) opens, but the GL
 * preview never gets a surface, so the engine never binds and takePicture() is dropped: the shot is
 * handed to CameraView's engine callback as the engine would after a capture.
 */
@RunWith(RobolectricTestRunner::class)
class MagnifierTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun cameras() {
        // forEachIndexed makes the list index the camera id, so id 0 faces back and id 1 faces
        // front; each id also gets a low-quality camcorder profile.
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, f ->
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { facing = f })
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(10, 0, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1))
        }
        albumDir.mkdirs()
        // Removing leftover files lets shotIsSavedAndOpened expect exactly one file after one
        // shot.
        albumDir.listFiles()!!.forEach { it.deleteRecursively() }
    }

    @Test
    fun cameraAsksPermissionAndOpensOnlyWhenGranted() {
        // Only create() runs, so any permission request must come from onCreate, before the
        // activity starts.
        val c = Robolectric.buildActivity(MagnifierActivity::class.java).create()
        val a = c.get()
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        a.onRequestPermissionsResult(asked.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        // Identity comparison: a new request would replace the recorded object, so sameness shows
        // nothing was asked again after the denial.
        assertTrue(shadowOf(a).lastRequestedPermission === asked) // denied: no attempt to open
        c.start().resume()
        assertTrue(shadowOf(a).lastRequestedPermission === asked) // the camera view asks nothing itself
        shadowOf(app).grantPermissions(CAMERA)
        a.onRequestPermissionsResult(asked.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        // The grant is set before the result is delivered; the camera opens asynchronously, hence
        // the wait.
        waitUntil { a.binding.camera.isOpened }
        // This camera has no torch: the flash button leaves it off.
        a.findViewById<View>(R.id.image_flash).performClick()
        assertEquals(Flash.OFF, a.binding.camera.flash)
        assertFalse(a.findViewById<CheckableImageView>(R.id.image_flash).isChecked)
    }

    @Test
    @Config(shadows = [TorchParameters::class])
    fun cameraControls() {
        shadowOf(app).grantPermissions(CAMERA)
        val a = Robolectric.buildActivity(MagnifierActivity::class.java).setup().get()
        val camera = a.binding.camera
        waitUntil { camera.isOpened }

        // Both bars map progress to tenths: the camera screen starts at progress 5 and brightness
        // 0.5, progress 8 gives 0.8, and zoom progress 3 gives 0.3.
        assertEquals(0.5f, a.window.attributes.screenBrightness)
        assertEquals(5, a.findViewById<SeekBar>(R.id.seek_brightness).progress)
        a.findViewById<SeekBar>(R.id.seek_brightness).progress = 8
        assertEquals(0.8f, a.window.attributes.screenBrightness, 1e-6f)
        a.findViewById<SeekBar>(R.id.seek_zoom).progress = 3
        assertEquals(0.3f, camera.zoom, 1e-6f)

        val flash = a.findViewById<CheckableImageView>(R.id.image_flash)
        // With TorchParameters the flash button toggles between TORCH and OFF, and its checked
        // state follows each click.
        flash.performClick()
        assertEquals(Flash.TORCH, camera.flash)
        assertTrue(flash.isChecked)
        flash.performClick()
        assertEquals(Flash.OFF, camera.flash)
        assertFalse(flash.isChecked)

        val switch = a.findViewById<View>(R.id.image_switch_camera)
        switch.performClick()
        assertEquals(Facing.FRONT, camera.facing)

        val full = a.findViewById<ImageView>(R.id.image_full_screen)
        val mask = a.findViewById<View>(R.id.view_camera_bg)
        // Full screen hides the mask and the switch button and swaps the icon to the zoom-in
        // drawable.
        full.performClick()
        assertEquals(View.GONE, mask.visibility)
        assertEquals(View.GONE, switch.visibility)
        assertEquals(R.drawable.icon_zoom_in, shadowOf(full.drawable).createdFromResId)
        // The first back leaves full screen and restores the views and icon without finishing;
        // only the second back finishes the activity.
        a.onBackPressed()
        assertEquals(View.VISIBLE, mask.visibility)
        assertEquals(View.VISIBLE, switch.visibility)
        assertEquals(R.drawable.icon_zoom_out, shadowOf(full.drawable).createdFromResId)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun shotIsSavedAndOpened() {
        val a = Robolectric.buildActivity(MagnifierActivity::class.java).setup().get()
        // The engine never binds here, so the test reaches CameraView's private engine callback by
        // reflection and delivers the picture itself.
        val callbacks = a.binding.camera.javaClass.getDeclaredField("mCameraCallbacks")
            .apply { isAccessible = true }.get(a.binding.camera) as CameraEngine.Callback
        // PictureResult.Stub's constructor is not public; each shot carries three bytes and the
        // chosen format.
        fun shoot(format: PictureFormat) = callbacks.dispatchOnPictureTaken(
            PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also {
                it.format = format
                it.data = byteArrayOf(1, 2, 3)
            })

        shoot(PictureFormat.JPEG)
        // Saving runs off the main thread, and the toast marks its end.
        waitUntil { toastText() != null }
        assertEquals("照片保存成功", toastText())
        val file = albumDir.listFiles()!!.single()
        // The saved name is 18 digits plus an extension that follows the format, and the bytes are
        // written unchanged.
        assertTrue(file.name, file.name.matches(Regex("\\d{18}\\.jpg")))
        assertEquals(listOf<Byte>(1, 2, 3), file.readBytes().toList())
        // A successful save opens ImageMagnifierActivity with the file's absolute path.
        val open = shadowOf(a).nextStartedActivity
        assertEquals(ImageMagnifierActivity::class.java.name, open.component!!.className)
        assertEquals(file.absolutePath, open.getStringExtra(ImageMagnifierActivity.KEY_IMAGE_PATH))

        shoot(PictureFormat.DNG)
        // A DNG shot gets the .dng extension and becomes the second file in the album.
        waitUntil { albumDir.listFiles()!!.size == 2 }
        assertTrue(albumDir.list()!!.any { it.matches(Regex("\\d{18}\\.dng")) })

        // Not written (the album folder is not a folder): failure toast, no viewer.
        shadowOf(a).clearNextStartedActivities()
        // Replacing albumDir with a plain file makes the write fail.
        albumDir.deleteRecursively()
        albumDir.createNewFile()
        shoot(PictureFormat.JPEG)
        waitUntil { toastText() == "照片保存失败" }
        // The started-activity queue was cleared above, so null means the viewer was not opened.
        assertNull(shadowOf(a).nextStartedActivity)
        // Removing the plain file lets the next test's cameras() create the folder again.
        albumDir.delete()
    }

    /**
     * Drawing into a 1×1 bitmap runs the view's onDraw, which SubsamplingScaleImageView needs in
     * order to become ready and to step its animations.
     */
    private fun draw(v: View) = v.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))

    private fun doubleTap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Two taps at (160, 150), each down/up pair with its own down time. The second down comes
        // 150 ms after the first, close enough to count as a double tap.
        for ((down, at, action) in listOf(Triple(0, 0, MotionEvent.ACTION_DOWN), Triple(0, 50, MotionEvent.ACTION_UP),
                Triple(150, 150, MotionEvent.ACTION_DOWN), Triple(150, 200, MotionEvent.ACTION_UP)))
            v.dispatchTouchEvent(MotionEvent.obtain(t + down, t + at, action, 160f, 150f, 0))
    }

    @Test
    fun pictureMagnifier() {
        val file = picture("p.jpg")
        val c = Robolectric.buildActivity(ImageMagnifierActivity::class.java,
            Intent(app, ImageMagnifierActivity::class.java).putExtra(ImageMagnifierActivity.KEY_IMAGE_PATH, file.path)).setup()
        val a = c.get()
        val image = a.findViewById<SubsamplingScaleImageView>(R.id.imageView)
        // Decoding happens in the background, so draw is repeated until the view reports ready
        // with the 1000-pixel-wide source.
        waitUntil { draw(image); image.isReady }
        assertEquals(1000, image.sWidth)

        // The picture screen starts at full brightness, and progress 4 maps to 0.4.
        assertEquals(1f, a.window.attributes.screenBrightness)
        a.findViewById<SeekBar>(R.id.seek_brightness_image).progress = 4
        assertEquals(0.4f, a.window.attributes.screenBrightness, 1e-6f)

        val zoom = a.findViewById<SeekBar>(R.id.seek_zoom_image)
        // The zoom bar maps progress p to scale 0.8 + 0.22·p: 10 gives 3.0, 0 gives 0.8 and 8
        // gives 0.8 + 1.76 = 2.56.
        zoom.progress = 10
        draw(image)
        assertEquals(3.0f, image.scale, 1e-4f)
        zoom.progress = 0
        draw(image)
        assertEquals(0.8f, image.scale, 1e-4f)
        // A double tap zooms to 1.0: the bar follows (round(0.2 / 0.22) = 1) without rescaling to 1.02.
        doubleTap(image)
        Thread.sleep(380) // a frame late in the zoom animation's 500 ms: near 1.0, already at progress 1
        draw(image)
        Thread.sleep(220)
        draw(image)
        draw(image) // a rescale from the bar would show here
        assertEquals(1, zoom.progress)
        assertEquals(1.0f, image.scale, 1e-4f)
        zoom.progress = 8 // the gesture's last scale change left the bar where it was: this move rescales
        draw(image)
        assertEquals(2.56f, image.scale, 1e-4f)

        val expand = a.findViewById<ImageView>(R.id.image_expand)
        val root = a.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Counts MagnifierView children added directly to the content root; the expand button adds
        // one lens and removes it on the next click, swapping its background each time.
        fun lens() = (0 until root.childCount).count { root.getChildAt(it) is MagnifierView }
        expand.performClick()
        assertEquals(1, lens())
        assertEquals(R.drawable.bg_open_expand, shadowOf(expand.background).createdFromResId)
        expand.performClick()
        assertEquals(0, lens())
        assertEquals(R.drawable.bg_close_expand, shadowOf(expand.background).createdFromResId)
        expand.performClick()
        // With the lens open again, a zoom change leaves a message with what 0 pending on the
        // control view's handler; destroying the activity must remove it.
        zoom.progress = 5
        val handler = a.findViewById<ImageControlView>(R.id.image_control).mHandler
        assertTrue(handler.hasMessages(0))
        c.pause().stop().destroy()
        assertFalse(handler.hasMessages(0))
    }

    @Test
    fun pictureMagnifierWithoutPath() {
        val a = Robolectric.buildActivity(ImageMagnifierActivity::class.java).setup().get()
        // Without the path extra the screen still sets up, with no image loaded.
        assertFalse(a.findViewById<SubsamplingScaleImageView>(R.id.imageView).hasImage())
    }
}
