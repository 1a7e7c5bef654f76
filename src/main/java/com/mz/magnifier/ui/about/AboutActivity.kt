/*
 * Shows the About screen. It supplies its view binding through layoutBinding, and in onCreated it
 * makes the toolbar's back button close the screen and fills in a fixed title and the build's
 * version name.
 */
package com.mz.magnifier.ui.about

import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.BuildConfig
import com.mz.magnifier.databinding.ActivityAboutBinding

class AboutActivity : BaseCompatActivity<ActivityAboutBinding>() {
    override fun layoutBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.textTitle.text = "关于我们"

        binding.textVersion.text = BuildConfig.VERSION_NAME
    }
}
