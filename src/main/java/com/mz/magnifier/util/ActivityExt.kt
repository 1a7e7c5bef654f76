/*
 * Reads and sets the window's screen brightness override; setting a value outside 0..1, such as
 * 1.5 or -1, clears the override so the system brightness applies.
 */
package com.mz.magnifier.util

import android.app.Activity
import android.view.WindowManager

var Activity.windowBrightness: Float
    get() = window.attributes.screenBrightness
    set(brightness) {
        val lp = window.attributes
        lp.screenBrightness = when {
            brightness > 1 || brightness < 0 -> WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            else -> brightness
        }
        window.attributes = lp
    }
