/*
 * Camera control overlay that inflates its layout into this FrameLayout. Each button and slider
 * acts on the CameraView the host assigns and does nothing while that reference is null. The zoom
 * and brightness sliders scale their progress by 0.1. The flash button switches the torch only
 * when the camera supports it. Full-screen mode hides the circle background and the switch-camera
 * button and swaps the icon. When the view sits in an Activity, construction sets window
 * brightness to 0.5 and the brightness slider to 5.
 */
package com.mz.magnifier.ui.magnifier.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.mz.magnifier.R
import com.mz.magnifier.databinding.LayoutCameraControlBinding
import com.mz.magnifier.util.setOnDebounceClickListener
import com.mz.magnifier.util.windowBrightness
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash

class CameraControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutCameraControlBinding
    var fullScreen = false
        set(value) {
            // Skipping an unchanged value keeps show or hide from running again for the same
            // state.
            if (field == value) return
            field = value
            if (value) {
                showFullScreen()
            } else {
                hideFullScreen()
            }
        }


    /**
     * The host activity sets this after creation and clears it on destroy.
     */
    var cameraView: CameraView? = null

    init {
        binding = LayoutCameraControlBinding.inflate(LayoutInflater.from(context), this, true)

        binding.imageSwitchCamera.setOnDebounceClickListener {
            cameraView?.toggleFacing()
        }
        binding.seekZoom.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 5 sets zoom to 0.5.
                cameraView?.zoom = progress.toFloat() * 0.1f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.seekBrightness.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (context is Activity){
                    // Progress 7 sets the window brightness to 0.7; this has no effect outside an
                    // Activity.
                    context.windowBrightness = progress*0.1f
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.imageFlash.setOnClickListener {
            // Nothing happens when there is no camera or no camera options.
            val supportedFlash = cameraView?.cameraOptions?.supportedFlash ?: return@setOnClickListener
            if (supportedFlash.contains(Flash.TORCH)){
                // The checked state follows the torch: a checked button turns flash off, an
                // unchecked one turns torch on, and toggle keeps the two in step.
                if (binding.imageFlash.isChecked){
                    cameraView?.flash = Flash.OFF
                }else{
                    cameraView?.flash = Flash.TORCH
                }
                binding.imageFlash.toggle()
            }
        }
        binding.imageFullScreen.setOnClickListener {
            // Assigning the property runs its setter, which shows or hides the full-screen layout.
            fullScreen = !fullScreen
        }
        binding.imageCameraAction.setOnDebounceClickListener {
            cameraView?.takePicture()
        }

        if (context is Activity) {
            context.windowBrightness = 0.5f
            // Changing the progress from 0 fires onProgressChanged, which sets brightness to 0.5
            // again.
            binding.seekBrightness.progress = 5
        }
    }

    private fun showFullScreen() {
        binding.viewCameraBg.isVisible = false
        binding.imageSwitchCamera.isVisible = false
        binding.imageFullScreen.setImageResource(R.drawable.icon_zoom_in)
    }

    private fun hideFullScreen() {
        binding.viewCameraBg.isVisible = true
        binding.imageSwitchCamera.isVisible = true
        binding.imageFullScreen.setImageResource(R.drawable.icon_zoom_out)
    }

    private val TAG = "CameraControlView"
}
