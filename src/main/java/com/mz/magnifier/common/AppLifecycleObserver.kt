/*
 * Clears AppSetting.isShowFloatWindow whenever the observed lifecycle owner is created, so the
 * float-window flag starts false.
 */
package com.mz.magnifier.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.mz.magnifier.repo.sp.AppSetting

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppSetting.isShowFloatWindow = false
    }
}
