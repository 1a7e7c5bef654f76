/*
 * Loads a file into this ImageView with Glide; any exception thrown by the call is printed and
 * swallowed.
 */
package com.mz.common.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

fun ImageView.load(file: File) {
    try {
        Glide.with(this)
            .load(file)
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
