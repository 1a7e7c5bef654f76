/*
 * Keeps one process-wide mutable flag, starting true, in a singleton.
 */
package com.mz.common.ad

object AdHomeManager {
    var isFirstAd = true
}
