/*
 * Tests the web page screen in both X5 and platform modes: its back and toolbar behaviour with and
 * without consent, the online policy pages served by the stub server, and the about and
 * float-permission help screens. web() builds WebActivity with a title, a URL and the X5 flag.
 * webView() finds the page's WebView in the view tree, and tapNavigation() presses the toolbar's
 * navigation button.
 */
package com.mz.magnifier

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.config.NEWS_URL
import com.mz.magnifier.ui.about.AboutActivity
import com.mz.magnifier.ui.floatpermission.FloatPermissionActivity
import com.mz.magnifier.ui.main.MainActivity
import com.mz.magnifier.ui.web.WebActivity
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Web pages, about and float permission help. */
@RunWith(RobolectricTestRunner::class)
class WebTest : AppTest() {
    private fun web(url: String, x5: Boolean) = Robolectric.buildActivity(WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra(WebActivity.TITLE_TAG, "页")
            .putExtra(WebActivity.URL_TAG, url).putExtra(WebActivity.USE_X5_TAG, x5)).setup().get()
    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise the first match
     * among its children, or null if there is none.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { webView(it) }
    /**
     * The toolbar's first ImageButton child is taken as its navigation button.
     */
    private fun Activity.tapNavigation() = findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()

    @Test
    fun x5PageLoadsAndBackWalksHistoryThenOpensMain() {
        val a = web("http://web-page.example/", true)
        assertEquals("页", a.findViewById<android.widget.TextView>(R.id.text_title).text)
        val view = webView(a.window.decorView)!!
        assertEquals("http://web-page.example/", shadowOf(view).lastLoadedUrl)
        // Two history entries let the page go back once.
        listOf("http://web-page.example/", "http://web-page.example/2").forEach { shadowOf(view).pushEntryToHistory(it) }
        // The first back steps back in history instead of finishing.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(1, shadowOf(view).goBackInvocations)
        // With privacy consent given, the next back finishes and opens MainActivity.
        UserAgreeSP.isAgreePrivacy = true
        a.onBackPressed()
        assertTrue(a.isFinishing)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun assetPageLoadsOfflineAndBackWithoutConsentOnlyFinishes() {
        val url = "file:///android_asset/html/magnifier_user_agreement.html"
        val a = web(url, false)
        // The asset page loads from the bundled file, so no server is needed.
        assertEquals(url, shadowOf(webView(a.window.decorView)).lastLoadedUrl)
        assertTrue(app.assets.open("html/magnifier_user_agreement.html").use { it.readBytes() }.isNotEmpty())
        // Without consent, back only finishes and starts nothing.
        a.onBackPressed()
        assertTrue(a.isFinishing)
        assertNull(started())
    }

    @Test
    fun onlinePolicyPagesAreServed() {
        val server = StubServer.start(0)
        val home = main()
        try {
            for ((open, page) in listOf(WebActivity.Companion::startUserAgreementPage to "magnifier_user_agreement.html",
                    WebActivity.Companion::startPrivacyPolicyPage to "magnifier_privacy_policy.html")) {
                open(home)
                // The URL handed to the web screen is fetched through the stub server acting as a
                // proxy; its body must equal the bundled asset of the same name.
                val http = URL(started().getStringExtra(WebActivity.URL_TAG)).openConnection(Proxy(Proxy.Type.HTTP, server.address)) as HttpURLConnection
                assertEquals(200, http.responseCode)
                assertEquals(app.assets.open("html/$page").use { it.readBytes().decodeToString() }, http.inputStream.use { it.readBytes().decodeToString() })
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun toolbarNavigationFinishesAndOpensMainForNewsOnly() {
        // A plain page's navigation only finishes.
        web("http://web-page.example/", false).apply { tapNavigation(); assertTrue(isFinishing) }
        assertNull(started())
        // News navigation opens MainActivity, but no longer does once a MainActivity has been set
        // up.
        web(NEWS_URL, true).apply { tapNavigation(); assertTrue(isFinishing) }
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        web(NEWS_URL, true).tapNavigation()
        assertNull(started())
    }

    @Test
    fun aboutAndFloatHelpToolbarsClose() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", about.binding.textTitle.text)
        assertEquals("1.0.7.56b0909.12-05", about.binding.textVersion.text)
        about.tapNavigation()
        assertTrue(about.isFinishing)
        val help = Robolectric.buildActivity(FloatPermissionActivity::class.java).setup().get()
        // The float-permission help screen closes the same way.
        help.tapNavigation()
        assertTrue(help.isFinishing)
    }
}
