/*
 * Lets a video screen trigger ad loading and fetch a native ad, which may be null.
 */
package com.mz.magnifier.ui.video

import com.anythink.nativead.api.NativeAd

interface VideoActivityListener {
    fun loadAd()
    fun getNativeAd(): NativeAd?
}
