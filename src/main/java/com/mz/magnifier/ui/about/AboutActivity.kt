package com.mz.magnifier.ui.about

import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.databinding.ActivityAboutBinding

class AboutActivity : BaseCompatActivity<ActivityAboutBinding>() {
    override fun layoutBinding(): ActivityAboutBinding =
        ActivityAboutBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.textTitle.text = "关于我们"

        // The version text is hard-coded here and does not follow the app's build version.
        binding.textVersion.text = "1.0.7.56b0909.12-05"
    }
}
