/*
 * Checks small pieces one by one: HLog's release and debug logging, NetManager's per-URL Retrofit
 * cache, WebCookie's host-bound cookie jar and its copy into X5's cookie manager, and
 * PermissionRequestDialog's answers. assertModal is a shared helper that sends a back press and an
 * outside touch, then expects the dialog to still be showing.
 */
package com.mz.magnifier

import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.mz.common.HLog
import com.mz.common.init.AdConfigService
import com.mz.common.net.NetManager
import com.mz.magnifier.repo.net.ApiService
import com.mz.magnifier.ui.magnifier.PermissionRequestDialog
import com.mz.magnifier.util.WebCookie
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit
import timber.log.Timber

/** Back and outside taps leave a modal dialog showing. */
fun assertModal(dialog: AppCompatDialog) {
    // The outside touch is at negative coordinates, off the dialog; idling lets any posted
    // dismissal run before the check.
    dialog.onBackPressed()
    dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50f, -50f, 0))
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(dialog.isShowing)
}

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * HLog writes under tags prefixed with MZ_, both a given tag and the default tag from init;
     * each result pairs the log level with the message.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag("MZ_$tag").map { it.type to it.msg }

    @Test
    fun hlogReleaseKeepsWarnAndUpAsErrorsUnderPrefixedTags() {
        // Uprooting removes trees planted by earlier tests, so each line is logged only once.
        Timber.uprootAll()
        HLog.init(false, "Given")
        HLog.d("a", "debug")
        HLog.i("a", "info")
        Timber.tag("MZ_a").w("warn")
        HLog.e("a", "error")
        HLog.e("one-arg")
        // In release mode debug and info lines are dropped, and warn and error both come out at
        // ERROR level.
        assertEquals(listOf(Log.ERROR to "warn", Log.ERROR to "error"), logs("a"))
        // The one-argument form logs under the default tag passed to init.
        assertEquals(listOf(Log.ERROR to "one-arg"), logs("Given"))
    }

    @Test
    fun hlogDebugFileTurnsOnFullLogging() {
        // With this file in the app's external files directory, init logs fully even though its
        // flag is false, keeping each line at the level it was called with.
        File(app.getExternalFilesDir(null), "xx004423").createNewFile()
        Timber.uprootAll()
        HLog.init(false, "Given")
        HLog.d("debug")
        HLog.i("b", "info")
        assertEquals(listOf(Log.DEBUG to "debug"), logs("Given"))
        assertEquals(listOf(Log.INFO to "info"), logs("b"))
    }

    @Test
    fun createServiceReusesOneRetrofitPerUrl() {
        @Suppress("UNCHECKED_CAST")
        val retrofits = NetManager::class.java.getDeclaredField("serviceMap")
            .apply { isAccessible = true }.get(NetManager) as Map<String, Retrofit>
        NetManager.createService(AdConfigService::class.java)
        val first = retrofits.getValue(BuildConfig.API_DOMAIN)
        NetManager.createService(AdConfigService::class.java)
        NetManager.createService(ApiService::class.java)
        // Two services on the same domain share one Retrofit, whose base URL gains a trailing
        // slash.
        assertSame(first, retrofits[BuildConfig.API_DOMAIN])
        assertEquals(BuildConfig.API_DOMAIN + "/", first.baseUrl().toString())
        assertNotSame(first, retrofits["http://www.video-api.example"])
        // Runnable is rejected with IllegalAccessException.
        assertThrows(IllegalAccessException::class.java) { NetManager.createService(Runnable::class.java) }
    }

    @Test
    fun webCookieKeepsEachCookieForItsHostAndCopiesThemToX5() {
        val sent = mutableListOf<String?>()
        // Port 0 picks a free port. The handler records each request's Cookie header and sets
        // sid=42 for /login and tr=1 for any other path.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            sent += ex.requestHeaders.getFirst("Cookie")
            ex.responseHeaders.add("Set-Cookie", if (ex.requestURI.path == "/login") "sid=42; Path=/" else "tr=1; Path=/")
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        try {
            // NO_PROXY keeps proxy properties set by other tests from diverting these calls.
            val client = OkHttpClient.Builder().cookieJar(WebCookie()).proxy(java.net.Proxy.NO_PROXY).build()
            val url = "http://127.0.0.1:${server.address.port}"
            for (page in listOf("$url/login", "$url/page", "http://localhost:${server.address.port}/page", "$url/page")) {
                client.newCall(Request.Builder().url(page).build()).execute().close()
            }
            assertEquals(listOf(null, "sid=42", null, "sid=42; tr=1"), sent)
            // Cookies saved by the jar can also be read from X5's CookieManager for the same URL.
            assertTrue(com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("$url/page").contains("sid=42"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun permissionRequestDialogAnswersAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // One dialog per answer: confirm reports true and cancel reports false, and both close the
        // dialog.
        for (confirm in listOf(true, false)) {
            val dialog = PermissionRequestDialog(activity, "需要相机权限") { answers += it }
            dialog.show()
            assertEquals("需要相机权限", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
            assertModal(dialog)
            dialog.findViewById<TextView>(if (confirm) R.id.tv_confirm else R.id.tv_cancel)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf(true, false), answers)
    }
}
