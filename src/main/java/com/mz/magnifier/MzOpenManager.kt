/*
 * Keeps one process-wide mutable integer, starting at 0, in a singleton.
 */
package com.mz.magnifier

object MzOpenManager {
    var type = 0
}
