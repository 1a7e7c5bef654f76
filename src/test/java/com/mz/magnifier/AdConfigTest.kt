/*
 * Robolectric tests of the six UserAgreeSP values initAdConfig writes: one checks that the stub
 * server's answer was stored, the other forces a failed request and checks that nothing was
 * overwritten.
 */
package com.mz.magnifier

import com.mz.common.data.UserAgreeSP
import com.mz.common.init.Init
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/** The ad config that MzApp's start requests from the stub server (adconfig.json). */
@RunWith(RobolectricTestRunner::class)
class AdConfigTest : StubServerTest() {
    /**
     * The order is closeAd, the three feature flags, splash weight and interstitial interval,
     * matching the expected lists.
     */
    private fun stored() = UserAgreeSP.run { listOf(closeAd, lotteryShow, videoShow, bookShow, splashShowWeight, interAdInterval) }

    /** Waits for the start's request to store the served splashWeight. */
    private fun awaitServed() {
        val end = System.currentTimeMillis() + 20_000
        // The request runs on the IO pool, so this polls every 20 ms and fails after 20 s.
        while (UserAgreeSP.splashShowWeight != 70) {
            assertTrue("no ad config stored", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun startStoresTheOfficialEntry() {
        awaitServed()
        // "other" would close ads and leave the features off.
        assertEquals(listOf(false, true, true, true, 70, 3), stored())
    }

    @Test
    fun failedRequestKeepsStoredValues() {
        awaitServed()
        // Values unlike the served ones, so any overwrite would show in the final comparison.
        UserAgreeSP.run { closeAd = true; lotteryShow = false; splashShowWeight = 5; interAdInterval = 9 }
        val failed = CountDownLatch(1)
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Matches the message initAdConfig logs in its catch block.
                if (message.startsWith("initAdConfig failed")) failed.countDown()
            }
        }
        Timber.plant(tree)
        // Stopped so the request fails, and restarted in finally even if the wait fails.
        stopServer()
        try {
            Init.initAdConfig(RuntimeEnvironment.getApplication(), 1005, 7)
            assertTrue(failed.await(20, TimeUnit.SECONDS))
        } finally {
            Timber.uproot(tree)
            startServer()
        }
        // videoShow and bookShow keep the served true; the rest keep the values set above.
        assertEquals(listOf(true, false, true, true, 5, 9), stored())
    }
}
