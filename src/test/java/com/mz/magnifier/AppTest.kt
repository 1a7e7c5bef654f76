package com.mz.magnifier

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.mz.common.init.Init
import com.mz.magnifier.ui.main.MainActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers for tests on the app's screens. */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun started() = shadowOf(app).nextStartedActivity
    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The manifest's utilcode provider does Utils.init at process start (the host creates no
     * providers); the screens open as after consent, with the SDKs started.
     */
    @Before
    fun startAsAfterConsent() {
        Utils.init(app)
        Init.setAgreeInit(app)
    }
}
