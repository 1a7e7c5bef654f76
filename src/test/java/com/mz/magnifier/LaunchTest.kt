/*
 * Checks that the process runs MzApp as its application and that the activity from the package
 * manager's launch intent opens the consent dialog first. The test prints the dialog's content and
 * its two button texts, and it compares the content with the privacy_content string.
 */
package com.mz.magnifier

import android.widget.TextView
import com.mz.common.R
import com.mz.common.splashinit.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start: MzApp from the manifest, the launcher from the package manager's launch intent.
 * Run alone (README) it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest : StubServerTest() {
    @Test
    fun launcherShowsConsentDialog() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MzApp)
        // Resolving the launcher from the launch intent follows the manifest instead of naming the
        // class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        Robolectric.buildActivity(activityClass, intent).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        // The views are read in a fixed order, so texts[0] is the dialog's content text.
        val texts = listOf(R.id.text_privacy_content, R.id.text_determine, R.id.text_agree)
            .map { dialog.findViewById<TextView>(it).text.toString() }
        texts.forEach { println(it) }
        assertEquals(app.getString(R.string.privacy_content), texts[0])
    }
}
