/*
 * Ties the image control to a lifecycle: on destroy it drops any pending magnifier refresh and
 * unregisters itself; pause does nothing.
 */
package com.mz.magnifier.ui.image.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ImageControlLifecycleObserver(
    private val imageControlView: ImageControlView
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        imageControlView.mHandler.removeCallbacksAndMessages(null)
        owner.lifecycle.removeObserver(this@ImageControlLifecycleObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

}
