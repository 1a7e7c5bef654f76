/*
 * Shows a camera preview for the magnifier and saves each photo it takes. On creation it binds the
 * CameraView to the activity lifecycle, limits picture sizes to the screen, hands the camera to
 * the control overlay, and opens the camera only after the camera permission is confirmed. A
 * finished picture is written to the album directory, a toast reports the outcome, and a saved
 * file's path opens ImageMagnifierActivity. Back first leaves the overlay's full-screen mode
 * before closing the screen.
 */
package com.mz.magnifier.ui.magnifier

import android.text.TextUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.config.albumDir
import com.mz.magnifier.databinding.ActivityMagnifierBinding
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import kotlin.random.Random
import timber.log.Timber

class MagnifierActivity : BaseCompatActivity<ActivityMagnifierBinding>() {

    override fun layoutBinding(): ActivityMagnifierBinding {
        return ActivityMagnifierBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        binding.camera.setLifecycleOwner(this)
        // A size is kept only if it passes both limits: on a 1080x2340 screen, a size wider than
        // 1080 or taller than 2340 is dropped.
        binding.camera.setPictureSize(SizeSelectors.and(SizeSelectors.maxWidth(ScreenUtils.getScreenWidth()),
            SizeSelectors.maxHeight(ScreenUtils.getScreenHeight())))
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                takePictureSave(result)
            }
        })
        // The overlay's zoom, flash, switch and capture buttons act on this reference and do
        // nothing while it is null.
        binding.cameraControlView.cameraView = binding.camera

        openCameraWithPermissionCheck()
    }

    override fun onDestroy() {
        // Clearing the reference stops the overlay from driving the camera after the screen is
        // gone.
        binding.cameraControlView.cameraView = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (binding.cameraControlView.fullScreen) {
            binding.cameraControlView.fullScreen = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun openCamera() {
        // The guard keeps a second call, such as one after a permission grant, from reopening a
        // camera that is already open.
        if (binding.camera.isOpened.not()) {
            binding.camera.open()
        }
    }

    fun openCameraDenied() {
    }

    override fun showInterstitialAd() = false

    private fun takePictureSave(pictureResult: PictureResult) {
        val extension = when (pictureResult.format) {
            PictureFormat.JPEG -> "jpg"
            PictureFormat.DNG -> "dng"
            else -> ""
        }
        // Formats other than JPEG and DNG give an empty extension, so nothing is saved.
        if (TextUtils.isEmpty(extension)) return

        val dir = albumDir
        val currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss")
        // A 14-digit time stamp is followed by a zero-padded random number from 0000 to 9999; a
        // random 42 adds 0042.
        val fileName = currentDate + String.format("%04d", Random.nextInt(10000))
        val file = File(dir, "$fileName.$extension")
        // The callback gets null when writing fails, so only a real file opens the image screen.
        pictureResult.toFile(file) {
            Timber.i("takePicture save->${it?.absolutePath}")
            if (it == null) {
                ToastUtils.showShort("照片保存失败")
            } else {
                ToastUtils.showShort("照片保存成功")
            }
            it?.absolutePath?.let { path ->
                ImageMagnifierActivity.start(this, path)
            }
        }
    }

}
