/*
 * View helpers: a click listener that drops repeated taps, and a dp-to-pixel conversion that uses
 * the app's display density.
 */
package com.mz.magnifier.util

import android.view.View
import com.mz.magnifier.MzApp

/**
 * 设置防抖点击间隔
 */
fun View.setOnDebounceClickListener(action: (View) -> Unit) {
    var lastTapTimestamp = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Each listener keeps its own timestamp, and a tap counts only if more than 600 ms have
        // passed since the last accepted one.
        if (now - lastTapTimestamp > 600) {
            lastTapTimestamp = now
            action.invoke(it)
        }
    }
}

fun Float.dp2px(): Int {
    val scale = MzApp.instance.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
