/*
 * Combines a zoomable image, a brightness slider, a zoom slider and a toggle for a floating
 * magnifier. The zoom slider and the image scale drive each other, and isGestureUser breaks the
 * feedback loop. While the magnifier is open, a pan or zoom schedules a delayed restart of it
 * through mHandler, which the lifecycle observer clears on destroy. The brightness slider sets the
 * host activity's window brightness.
 */
package com.mz.magnifier.ui.image.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.mz.magnifier.R
import com.mz.magnifier.databinding.LayoutImageControlBinding
import com.mz.magnifier.util.dp2px
import com.mz.magnifier.util.windowBrightness
import java.io.File
import kotlin.math.roundToInt

class ImageControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutImageControlBinding = LayoutImageControlBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Whether the magnifier is shown; flipped by the toggle and checked by expand() before
     * scheduling anything.
     */
    private var isOpen = false
    /**
     * Set just before a gesture-driven setProgress so the slider listener skips one rescale; that
     * listener resets it.
     */
    private var isGestureUser = false
    /**
     * Created on first use, the first toggle tap, with both size pairs converted from dp to
     * pixels.
     */
    private val mv by lazy {
        MagnifierView.Builder(context)
            .intiLT(100f.dp2px(), 100f.dp2px())
            .viewWH(140f.dp2px(), 140f.dp2px()).build()
    }

    /**
     * The no-argument Handler uses the looper of the thread building the view; it only carries the
     * delayed magnifier restart.
     */
    val mHandler = Handler()

    init {
        orientation = VERTICAL

        // Brightness only applies inside an Activity. It starts at full, matching progress 10,
        // since 10 × 0.1 gives 1.0.
        if (context is Activity) {
            context.windowBrightness = 1f
            binding.seekBrightnessImage.setProgress(10)
            binding.seekZoomImage.setProgress(0)
        }
        binding.seekBrightnessImage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (context is Activity) {
                    context.windowBrightness = progress * 0.1f
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.imageExpand.setOnClickListener {
            isOpen = !isOpen
            if (isOpen) {
                binding.imageExpand.setBackgroundResource(R.drawable.bg_open_expand)
                mv.startViewToRoot()
            } else {
                binding.imageExpand.setBackgroundResource(R.drawable.bg_close_expand)
                mv.closeViewToRoot()
            }
        }

        binding.seekZoomImage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress changes caused by a pinch gesture must not rescale the image again
                if (!isGestureUser) {
                    // Linear map that keeps the current center: progress 0 gives 0.8, the minimum
                    // scale, and 10 gives 3.0, the maximum.
                    binding.imageView.setScaleAndCenter(
                        0.8f + progress * 0.22f,
                        binding.imageView.center
                    )
                    expand()
                } else {
                    isGestureUser = false
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        initImageNew()
        imageNewListener()

    }


    /**
     * A null or empty path is ignored, leaving any earlier image shown.
     */
    fun setFilePath(path: String?) {
        if (path != null && !TextUtils.isEmpty(path)) {
            binding.imageView.setImage(ImageSource.uri(path))
        }
    }

    /**
     * Each call cancels the pending restart, so a burst of pan or zoom events restarts the
     * magnifier once, 200 ms after the last. Nothing is scheduled while it is closed.
     */
    private fun expand() {
        mHandler.removeCallbacksAndMessages(null)
        if (isOpen) {
            mHandler.postDelayed({
                mv.closeViewToRoot()
                mv.startViewToRoot()
            }, 200)
        }
    }

    /**
     * Same 0.8 to 3 range for photoView as initImageNew sets for imageView.
     */
    private fun initImage() {
        binding.photoView.minimumScale = 0.8f
        binding.photoView.maximumScale = 3f
        binding.photoView.scale = 0.8f
    }

    /**
     * Same slider sync as onScaleChanged, but it reads photoView's current scale; matrix changes
     * also schedule a restart.
     */
    private fun imageListener() {
        binding.photoView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            val progress = ((binding.photoView.scale - 0.8f) / 0.22f).roundToInt()
            isGestureUser = progress.coerceIn(0, binding.seekZoomImage.max) != binding.seekZoomImage.progress
            binding.seekZoomImage.setProgress(progress)
        }

        binding.photoView.setOnMatrixChangeListener {
            expand()
        }

        binding.photoView.setOnDoubleTapListener(null)

    }


    private fun initImageNew() {
        binding.imageView.minScale = 0.8f
        binding.imageView.maxScale = 3f
        // Rotates the image by the orientation stored in its EXIF data.
        binding.imageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
    }

    private fun imageNewListener() {

        binding.imageView.setOnStateChangedListener(object :
            SubsamplingScaleImageView.OnStateChangedListener {
            // Panning moves the content under the magnifier, so it schedules a restart.
            override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                Log.e("newCenter", "newCenter==$newCenter")
                expand()
            }

            override fun onScaleChanged(newScale: Float, origin: Int) {
                Log.e("newScale", "newScale==$newScale")
                // Set before setProgress so onProgressChanged skips rescaling; for example, scale
                // 1.9 gives progress 5. Only set when the (clamped) progress changes: otherwise
                // setProgress reports nothing and the flag would swallow the user's next move.
                val progress = ((newScale - 0.8f) / 0.22f).roundToInt()
                isGestureUser = progress.coerceIn(0, binding.seekZoomImage.max) != binding.seekZoomImage.progress
                Log.e("newScale", "progress==$progress")
                binding.seekZoomImage.setProgress(progress)
                expand()
            }
        })


    }

    private fun getImageURI(path: String): Uri? {
        val file = File(path)
        return if (file.exists()) {
            Uri.fromFile(file)
        } else {
            null
        }
    }

}
