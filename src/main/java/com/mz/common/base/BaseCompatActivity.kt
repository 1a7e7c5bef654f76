/*
 * Base activity that sets the inflated binding as content, then runs initStatusBar and onCreated
 * in that order, and afterwards shows the shared interstitial unless the screen opts out or ads
 * are closed.
 */
package com.mz.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.mz.common.ad.InterstitialAd
import com.mz.common.data.UserAgreeSP

abstract class BaseCompatActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun layoutBinding(): VB

    abstract fun onCreated()

    open fun initStatusBar() {
    }

    /**
     * Screens that return false never show the interstitial.
     */
    open fun showInterstitialAd(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before onCreated runs, so subclasses can use binding there.
        binding = layoutBinding()
        setContentView(binding.root)
        initStatusBar()
        onCreated()
        // closeAd is the stored flag that Init.initAdConfig may update.
        if (showInterstitialAd() && !UserAgreeSP.closeAd) {
            interstitialAd.show(this)
        }
    }

    companion object {
        /**
         * Shared by every screen, so its show counter runs across them.
         */
        private val interstitialAd by lazy { InterstitialAd() }
    }
}
