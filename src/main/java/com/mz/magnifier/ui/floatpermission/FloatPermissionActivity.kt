/*
 * Shows a screen inflated from its view binding, with a toolbar back arrow that closes it; it
 * keeps no state.
 */
package com.mz.magnifier.ui.floatpermission

import com.mz.common.base.BaseCompatActivity
import com.mz.magnifier.databinding.ActivityFloatPermissionBinding

class FloatPermissionActivity : BaseCompatActivity<ActivityFloatPermissionBinding>() {

    override fun layoutBinding(): ActivityFloatPermissionBinding =
      ActivityFloatPermissionBinding.inflate(layoutInflater)

    override fun onCreated() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

}
