/*
 * Holds a checked flag and feeds it into the drawable state: setChecked asks for a refresh, and
 * onCreateDrawableState adds state_checked while the flag is set.
 */
package com.mz.magnifier.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view with a checked state, shown through state_checked in its drawables. Taps do not
 * toggle it; the callers do.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An unchanged value skips the refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Goes through setChecked so the drawables refresh.
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged in without overflowing the array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
