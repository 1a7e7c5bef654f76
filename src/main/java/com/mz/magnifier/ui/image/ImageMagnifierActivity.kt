/*
 * Opens a screen that shows one image for magnifying. start puts the path into the intent, and the
 * activity reads it once. The activity then registers the control's lifecycle cleanup before
 * handing it the path.
 */
package com.mz.magnifier.ui.image

import android.content.Context
import android.content.Intent
import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.databinding.ActivityImageMagnifierBinding
import com.mz.magnifier.ui.image.widget.registerObserver

class ImageMagnifierActivity : BaseCompatActivity<ActivityImageMagnifierBinding>() {

    companion object {
        const val KEY_IMAGE_PATH = "image_path"

        @JvmStatic
        fun start(context: Context, path: String) {
            val intent = Intent(context, ImageMagnifierActivity::class.java).apply {
                putExtra(KEY_IMAGE_PATH, path)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null when the activity was started without the extra; setFilePath then loads nothing.
     */
    private val path: String? by lazy { intent.getStringExtra(KEY_IMAGE_PATH) }

    override fun layoutBinding(): ActivityImageMagnifierBinding =
        ActivityImageMagnifierBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.toolbarImage.setNavigationOnClickListener {
            finish()
        }
        binding.imageControl.registerObserver(this).setFilePath(path)
    }

}
