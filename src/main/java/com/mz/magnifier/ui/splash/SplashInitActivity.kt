package com.mz.magnifier.ui.splash

import android.content.Intent
import com.mz.common.base.BaseCompatActivity
import com.mz.common.base.registerObserver
import com.mz.common.data.UserAgreeSP
import com.mz.common.init.Init
import com.mz.common.splashinit.PrivacyDialog
import com.mz.common.splashinit.RefusePrivacyDialog
import com.mz.magnifier.MzApp
import com.mz.magnifier.databinding.ActivitySplashInitBinding
import com.mz.magnifier.ui.web.WebActivity

/**
 * The launcher. It asks for consent to the privacy terms until they are agreed to, then moves on:
 * to the permission explanation on the first run, otherwise to the splash ad.
 */
class SplashInitActivity : BaseCompatActivity<ActivitySplashInitBinding>() {

    override fun layoutBinding(): ActivitySplashInitBinding =
        ActivitySplashInitBinding.inflate(layoutInflater)

    // Like SplashPermissionActivity, the start screens show no interstitial.
    override fun showInterstitialAd() = false

    override fun onCreated() {
        if (UserAgreeSP.isAgreePrivacy) {
            next()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        PrivacyDialog(this)
            .setListener(object : PrivacyDialog.OnPrivacyDialogClickListener {
                override fun click(agree: Boolean) {
                    if (agree) {
                        UserAgreeSP.isAgreePrivacy = true
                        next()
                    } else {
                        showRefuseDialog()
                    }
                }

                override fun goTOUserPrivacy() {
                    WebActivity.startUserAgreementPage(this@SplashInitActivity)
                }

                override fun goToPrivacy() {
                    WebActivity.startPrivacyPolicyPage(this@SplashInitActivity)
                }
            })
            .apply { show() }
            .registerObserver(this)
    }

    /**
     * Confirming the refusal leaves the app; going back shows the consent dialog again.
     */
    private fun showRefuseDialog() {
        RefusePrivacyDialog(this) {
            if (it) finish() else showPrivacyDialog()
        }.apply { show() }
            .registerObserver(this)
    }

    private fun next() {
        if (UserAgreeSP.isFirstPermission) {
            // SplashPermissionActivity runs the consent-gated init itself once its prompts end.
            UserAgreeSP.isFirstPermission = false
            startActivity(Intent(this, SplashPermissionActivity::class.java))
        } else {
            Init.setAgreeInit(MzApp.instance)
            startActivity(Intent(this, SplashActivity::class.java))
        }
        finish()
    }
}
