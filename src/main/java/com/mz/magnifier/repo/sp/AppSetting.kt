/*
 * Holds two settings read and written through MmkvDelegate under fixed keys: whether the float
 * window shows, and its position.
 */
package com.mz.magnifier.repo.sp

import com.mz.common.data.MmkvDelegate

object AppSetting {
    var isShowFloatWindow by MmkvDelegate("is_show_float_window", defaultValue = false)

    /**
     * The position is kept as a single string; the default joins two numbers with an underscore.
     */
    var floatWindowPosition by MmkvDelegate("float_window_position", defaultValue = "100_100")
}
