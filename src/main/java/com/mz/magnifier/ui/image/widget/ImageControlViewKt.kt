/*
 * Registers a lifecycle observer that clears the view's pending work on destroy, returning the
 * view for chaining.
 */
@file:JvmName("ImageControlViewKt")

package com.mz.magnifier.ui.image.widget

import androidx.lifecycle.LifecycleOwner

fun ImageControlView.registerObserver(lifecycleOwner: LifecycleOwner): ImageControlView {
    val observer = ImageControlLifecycleObserver(this)
    lifecycleOwner.lifecycle.addObserver(observer)
    return this
}
