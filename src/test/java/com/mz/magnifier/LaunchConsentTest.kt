/*
 * Robolectric tests for the launch path: consent dialog, permission screen, SDK start, splash ads
 * and stored choices. Tests start the activity that the package manager's launch intent names, and
 * they follow the flow through the latest dialog and the next started activity. Before each test,
 * two private static fields (the ad SDK's init flag and the feedback library's app) are cleared by
 * reflection. That way assertAgreeInitRan proves the initialisation happened in the current test.
 * MmkvDelegate values persist across app starts, which the restart and delegate tests check by
 * opening the store again.
 */
package com.mz.magnifier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.anythink.core.api.ATSDK
import com.mz.common.R as CR
import com.mz.common.data.MmkvDelegate
import com.mz.common.data.UserAgreeSP
import com.mz.common.init.Init
import com.mz.common.splashinit.PrivacyDialog
import com.mz.common.splashinit.RefusePrivacyDialog
import com.mz.magnifier.repo.sp.AppSetting
import com.mz.magnifier.ui.main.MainActivity
import com.mz.magnifier.ui.splash.SplashActivity
import com.mz.magnifier.ui.splash.SplashPermissionActivity
import com.mz.magnifier.ui.web.WebActivity
import com.mz.magnifier.util.HomeReceiverUtil
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import timber.log.Timber

/**
 * The start screens from the launcher intent. No stub server here: the start's ad config request
 * fails, so the stored ad values are the ones each test sets.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchConsentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Private static fields read and written by reflection: the ad SDK's init flag and the
     * feedback API's stored application.
     */
    private val consentInit = ATSDK::class.java.getDeclaredField("inited").apply { isAccessible = true }
    private val feedbackApp = FeedbackAPI::class.java.getDeclaredField("app").apply { isAccessible = true }

    @Before
    fun resetStandIns() {
        // Clearing both fields means assertAgreeInitRan can pass only if this test ran the
        // after-consent initialisation again.
        consentInit.set(null, false)
        feedbackApp.set(null, null)
    }

    private fun assertAgreeInitRan() {
        // The after-consent start must both mark the ad SDK as started and hand the application to
        // the feedback API.
        assertTrue(ATSDK.isInited())
        assertSame(app, feedbackApp.get(null))
    }

    private fun launch(): Activity {
        // Uses whatever activity the manifest marks as the launcher, so the test follows the
        // manifest and not a fixed class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Takes the next activity started by the given activity and asserts its class.
     */
    private fun next(activity: Activity, cls: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appStartSetsUpTheProcess() {
        // Robolectric starts no manifest providers: start the process lifecycle as Android does.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer::class.java).create()
        // Turning the float window setting on and removing all Timber trees first lets the checks
        // below prove that onCreate resets the setting and plants exactly one tree.
        AppSetting.isShowFloatWindow = true
        Timber.uprootAll()
        app.onCreate() // the same start again, now after the provider as in a new process
        assertSame(app, MzApp.instance)
        assertEquals(1, Timber.treeCount)
        assertTrue(File(app.filesDir, "mmkv").isDirectory)
        assertFalse(AppSetting.isShowFloatWindow)
        // onCreate also registers the receiver for the preview broadcast.
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(HomeReceiverUtil.OPEN_PREVIEW_ACTION) })
    }

    @Test
    fun consentDialogLinksThenAgreeGoesToPermissions() {
        val launcher = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertModal(dialog)
        val content = dialog.findViewById<TextView>(CR.id.text_privacy_content)!!
        val text = content.text as Spanned
        for ((marker, page) in listOf("《用户协议》" to "user_agreement", "《隐私政策》" to "privacy_policy")) {
            // The offset of +1 places the index inside the marker's span; each marker must carry
            // exactly one clickable span.
            val at = text.indexOf(marker) + 1
            text.getSpans(at, at, ClickableSpan::class.java).single().onClick(content)
            val web = next(launcher, WebActivity::class.java)
            assertTrue(web.getStringExtra(WebActivity.URL_TAG)!!.contains(page))
            // Opening the page and idling must not show any dialog over the consent dialog.
            Robolectric.buildActivity(WebActivity::class.java, web).setup()
            idle()
            assertSame(dialog, ShadowDialog.getLatestDialog()) // no ad before consent
        }
        // Agreeing stores consent and moves on to the permission screen, finishing the launcher.
        click(CR.id.text_agree)
        assertTrue(UserAgreeSP.isAgreePrivacy)
        next(launcher, SplashPermissionActivity::class.java)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun refuseDialogBackReshowsConsentAndConfirmExits() {
        val launcher = launch()
        // In the first pass, back returns to the consent dialog; in the second pass, confirming
        // the refusal finishes the launcher without starting anything.
        repeat(2) {
            click(CR.id.text_determine)
            val refuse = ShadowDialog.getLatestDialog() as RefusePrivacyDialog
            assertModal(refuse)
            click(if (it == 0) CR.id.tv_agree_back else CR.id.tv_determine_confim)
            assertFalse(refuse.isShowing)
            if (it == 0) assertTrue(ShadowDialog.getLatestDialog().let { d -> d is PrivacyDialog && d.isShowing })
        }
        assertTrue(launcher.isFinishing)
        assertFalse(UserAgreeSP.isAgreePrivacy)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    /** Answers the prompt the screen shows under title, for perm, as granted or denied. */
    private fun answer(screen: SplashPermissionActivity, title: String, perm: String, grant: Boolean) {
        assertEquals(title, screen.binding.tvTitle.text.toString())
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(perm in asked.requestedPermissions)
        if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; a granted answer
        // also grants the permissions in the shadow application.
        val results = IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 }
        // The system's answer goes through Activity's own (hidden) delivery, which ends the request.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        // Calls Activity's hidden dispatchRequestPermissionsResult by reflection, so the request
        // ends the same way as with a real system reply.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    @Test
    fun permissionStepsThenInitAndSplash() {
        // Both passes answer one step granted and the other denied, the phone step first and then
        // storage. In either case the SDK starts only after the second answer.
        for (phoneGranted in listOf(true, false)) {
            resetStandIns()
            val screen = Robolectric.buildActivity(SplashPermissionActivity::class.java).setup().get()
            answer(screen, "设备权限说明", Manifest.permission.READ_PHONE_STATE, phoneGranted)
            assertFalse(ATSDK.isInited())
            answer(screen, "存储权限说明", Manifest.permission.WRITE_EXTERNAL_STORAGE, !phoneGranted)
            assertAgreeInitRan()
            next(screen, SplashActivity::class.java)
            assertTrue(screen.isFinishing)
            // Revoking the phone permission makes the next pass ask for it again.
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /** Builds the splash from intent, closes its startup ad and checks the home screen opens. */
    private fun splashAdClosesToMain(intent: Intent? = null) {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        assertNull(shadowOf(splash).nextStartedActivity)
        // A positive weight puts the startup ad inside the splash's own container; otherwise the
        // ad appears in a dialog, whose content view holds it.
        val ad = if (UserAgreeSP.splashShowWeight > 0) splash.binding.splashAd.getChildAt(0)
        else ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        ad.performClick()
        idle()
        next(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashAdCloseOpensMain() {
        Init.setAgreeInit(app) // opened directly, as after consent
        UserAgreeSP.splashShowWeight = 100
        splashAdClosesToMain()
    }

    @Test
    fun splashInterstitialOrClosedAds() {
        Init.setAgreeInit(app)
        UserAgreeSP.splashShowWeight = 0
        splashAdClosesToMain()
        // With closeAd set, the splash goes straight to the home screen and adds nothing to its ad
        // container.
        UserAgreeSP.closeAd = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        next(splash, MainActivity::class.java)
        assertEquals(0, splash.binding.splashAd.childCount)
    }

    @Test
    fun startupAdThatFailsToLoadOpensMain() {
        // Because the SDK was not started in this test, every ad load fails, and both weights must
        // open the home screen exactly once.
        for (weight in listOf(100, 0)) { // the SDK is not started here, so every load fails
            UserAgreeSP.splashShowWeight = weight
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            next(splash, MainActivity::class.java)
            assertNull(shadowOf(splash).nextStartedActivity)
        }
    }

    @Test
    fun storedChoicesSkipConsentAndPermissionsAfterRestart() {
        // The first launch stores consent. The second launch must show no new dialog, must run the
        // after-consent start again and must go straight to the splash.
        val first = launch()
        click(CR.id.text_agree)
        next(first, SplashPermissionActivity::class.java)
        MMKV.initialize(app) // the new process opens the same store, as BaseApplication does
        resetStandIns()
        val shown = ShadowDialog.getShownDialogs().size
        val launcher = launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertAgreeInitRan()
        splashAdClosesToMain(next(launcher, SplashActivity::class.java))
    }

    /**
     * Each property is backed by MmkvDelegate under its own key and default, one for each stored
     * type: Boolean, String, Int and Long.
     */
    private class Stored {
        var flag by MmkvDelegate("t_flag", false)
        var text by MmkvDelegate("t_text", "none")
        var number by MmkvDelegate("t_number", 7)
        var big by MmkvDelegate("t_big", 8L)
    }

    @Test
    fun mmkvDelegateDefaultsAndStoredTypes() {
        // Unset keys return their defaults. Set values, including a negative Int and a Long above
        // the Int range, must survive opening the store again.
        Stored().run { assertEquals(listOf(false, "none", 7, 8L), listOf(flag, text, number, big)) }
        Stored().run { flag = true; text = "x"; number = -3; big = 1L shl 40 }
        MMKV.initialize(app)
        Stored().run { assertEquals(listOf(true, "x", -3, 1L shl 40), listOf(flag, text, number, big)) }
    }
}
