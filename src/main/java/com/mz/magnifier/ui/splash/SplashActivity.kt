package com.mz.magnifier.ui.splash

import android.content.Intent
import com.mz.common.ad.SplashAd
import com.mz.common.base.BaseCompatActivity
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.databinding.ActivitySplashBinding
import com.mz.magnifier.ui.main.MainActivity

/**
 * Shows the startup ad in splash_ad and opens MainActivity when it closes. With ads closed,
 * MainActivity opens at once.
 */
class SplashActivity : BaseCompatActivity<ActivitySplashBinding>() {

    override fun layoutBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    // Like SplashPermissionActivity, the start screens show no interstitial.
    override fun showInterstitialAd() = false

    override fun onCreated() {
        if (UserAgreeSP.closeAd) {
            openMain()
        } else {
            SplashAd().show(this, binding.splashAd, {}, { openMain() })
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
