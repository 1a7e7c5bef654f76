/*
 * Robolectric tests for the home screen, its settings drawer, the consent withdrawal flow and the
 * interstitial ad. Each test sets flags in UserAgreeSP before opening a screen, because the
 * screens read them when they open. The checks then go through the binding, the next started
 * activity or the latest dialog. The interstitial tests read UserAgreeSP.interAdShowCount, the
 * number of dialogs shown, or both, and they drive InterstitialAd directly to trace its interval
 * rule.
 */
package com.mz.magnifier

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.anythink.banner.api.ATBannerView
import com.mz.common.ad.InterstitialAd
import com.mz.common.data.UserAgreeSP
import com.mz.common.splashinit.PrivacyDialog
import com.mz.common.splashinit.RefusePrivacyDialog
import com.mz.magnifier.ui.about.AboutActivity
import com.mz.magnifier.ui.album.MyAlbumActivity
import com.mz.magnifier.ui.floatpermission.FloatPermissionActivity
import com.mz.magnifier.ui.magnifier.MagnifierActivity
import com.mz.magnifier.ui.splash.SplashPermissionActivity
import com.mz.magnifier.ui.video.VideoMzActivity
import com.mz.magnifier.ui.web.WebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home screen, its drawer, and the interstitial on screens. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    @Test
    fun homeShowsFlagsAndBannerAndOpensScreens() {
        // The flags are set before main() so that the home screen shows the lottery, reading and
        // video entries when it opens.
        UserAgreeSP.lotteryShow = true
        UserAgreeSP.bookShow = true
        UserAgreeSP.videoShow = true
        val main = main()
        val b = main.binding
        assertTrue(b.imageLottery.isVisible && b.flReadAction.isVisible && b.flVideoAction.isVisible)
        assertTrue((b.flAdContainer.getChildAt(0) as ATBannerView).childCount > 0)
        // The home screen opens with no interstitial or any other dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // Each tile is clicked in turn and must start its own screen.
        mapOf(
            b.flMagnifierAction to MagnifierActivity::class.java, b.flMainAlbum to MyAlbumActivity::class.java,
            b.flVideoAction to VideoMzActivity::class.java, b.imageFloatPermissionDesc to FloatPermissionActivity::class.java
        ).forEach { (view, screen) -> view.performClick(); assertEquals(screen.name, started().component!!.className) }
        // The reading and lottery tiles both open WebActivity, so they are told apart by their
        // title extra.
        b.flReadAction.performClick()
        assertEquals("宝宝起名", started().getStringExtra(WebActivity.TITLE_TAG))
        b.imageLottery.performClick()
        assertEquals("领取福利", started().getStringExtra(WebActivity.TITLE_TAG))

        // The host draws no frames: the drawer's slide is settled by hand after its time has run.
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { b.layoutDrawer.computeScroll(); idle() }
        // Settings opens the drawer. The first back closes only the drawer; the second back
        // finishes the screen.
        b.imageSetting.performClick()
        settle()
        assertTrue(b.layoutDrawer.isDrawerOpen(b.drawerMain))
        main.onBackPressed()
        settle()
        assertFalse(b.layoutDrawer.isDrawerOpen(b.drawerMain) || main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeHidesFlaggedOffItemsAndAdWhenClosed() {
        // closeAd hides the flagged entries and leaves the banner container gone and empty, even
        // though the other flags are not set.
        UserAgreeSP.closeAd = true
        val b = main().binding
        assertFalse(b.imageLottery.isVisible || b.flReadAction.isVisible || b.flVideoAction.isVisible)
        assertTrue(b.flAdContainer.visibility == View.GONE && b.flAdContainer.childCount == 0)
    }

    @Test
    fun screensShowInterstitialUnlessClosedOrOptedOut() {
        // Neither the permission screen nor the magnifier screen shows an interstitial, so the
        // show count stays at zero.
        Robolectric.buildActivity(SplashPermissionActivity::class.java).setup()
        Robolectric.buildActivity(MagnifierActivity::class.java).setup()
        idle()
        assertEquals(0L, UserAgreeSP.interAdShowCount)
        // With closeAd set, AboutActivity shows no interstitial either.
        UserAgreeSP.closeAd = true
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        idle()
        assertEquals(0L, UserAgreeSP.interAdShowCount)
        // With ads allowed, the same screen shows the interstitial dialog and the count becomes 1.
        UserAgreeSP.closeAd = false
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1L, UserAgreeSP.interAdShowCount)
    }

    @Test
    fun interstitialCounterShowsOnMultiplesOfInterval() {
        // closeAd keeps AboutActivity from showing its own interstitial at setup, so only the
        // direct show calls below add dialogs.
        UserAgreeSP.closeAd = true
        UserAgreeSP.interAdInterval = 3
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val ad = InterstitialAd()
        // Worked example with an interval of 3: of seven calls, only calls 1, 4 and 7 show a
        // dialog, which gives the running totals 1,1,1,2,2,2,3.
        val shown = (0 until 7).map { ad.show(activity); idle(); ShadowDialog.getShownDialogs().size }
        assertEquals(listOf(1, 1, 1, 2, 2, 2, 3), shown)
    }

    @Test
    fun drawerTitleOpensPagesOnlineOrOfflineFeedbackAndAbout() {
        val drawer = main().binding.drawerMain
        // The drawer title is the app name followed by a fixed version suffix.
        assertEquals(app.getString(R.string.app_name) + " v1.0.7", drawer.findViewById<TextView>(R.id.text_title).text.toString())
        fun open(id: Int) = drawer.findViewById<View>(id).performClick().let { started() }
        fun url(id: Int) = open(id).getStringExtra(WebActivity.URL_TAG)
        assertEquals("隐私政策", open(R.id.ll_user_privacy).getStringExtra(WebActivity.TITLE_TAG))
        assertEquals("http://www.magnifier-app.example/html/privacy/magnifier_user_agreement.html", url(R.id.ll_user_agreement))
        // With no active network, both document entries switch from the online pages to bundled
        // asset pages.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("file:///android_asset/html/magnifier_privacy_policy.html", url(R.id.ll_user_privacy))
        assertEquals("file:///android_asset/html/magnifier_user_agreement.html", url(R.id.ll_user_agreement))
        // The feedback entry opens by data URI instead of naming a component.
        assertEquals("https://feedback.example/", open(R.id.ll_feedback).dataString)
        assertEquals(AboutActivity::class.java.name, open(R.id.ll_about).component!!.className)
    }

    @Test
    fun withdrawingConsentLoopsUntilAgreeOrExit() {
        val main = main()
        val item = main.findViewById<View>(R.id.ll_close_privacy)
        fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        // Agreeing in the dialog keeps consent. Choosing to refuse clears it and shows the refuse
        // dialog. Going back from there shows the consent dialog again, and confirming the refusal
        // finishes the home screen.
        item.performClick()
        tap(R.id.text_agree)
        assertTrue(UserAgreeSP.isAgreePrivacy)
        item.performClick()
        tap(R.id.text_determine)
        assertFalse(UserAgreeSP.isAgreePrivacy)
        assertTrue(ShadowDialog.getLatestDialog() is RefusePrivacyDialog)
        tap(R.id.tv_agree_back)
        assertTrue(ShadowDialog.getLatestDialog().let { it is PrivacyDialog && it.isShowing })
        tap(R.id.text_determine)
        tap(R.id.tv_determine_confim)
        assertTrue(main.isFinishing)
    }
}
