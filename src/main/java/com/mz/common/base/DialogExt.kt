package com.mz.common.base

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Returns the same dialog, which is dismissed when the owner is destroyed so it never outlives
 * its window.
 */
fun <T : Dialog> T.registerObserver(lifecycleOwner: LifecycleOwner): T {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismiss()
            owner.lifecycle.removeObserver(this)
        }
    })
    return this
}
