/*
 * A side-drawer panel that inflates its own layout, titles itself with the app name and version,
 * and turns each menu row into a link to the privacy or agreement web page, feedback, the about
 * screen or a privacy re-consent flow. The re-consent row opens a consent dialog whose answer is
 * written to UserAgreeSP.isAgreePrivacy. Refusing opens a second dialog that either finishes the
 * host activity or reopens the consent dialog, so the two private dialog methods can call each
 * other until the user agrees or leaves. Both dialogs open only when the view's context is an
 * AppCompatActivity, which is also passed to registerObserver.
 */
package com.mz.magnifier.ui.magnifier.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.mz.common.base.registerObserver
import com.mz.common.data.UserAgreeSP
import com.mz.common.init.AliInit
import com.mz.common.splashinit.PrivacyDialog
import com.mz.common.splashinit.RefusePrivacyDialog
import com.mz.magnifier.BuildConfig
import com.mz.magnifier.R
import com.mz.magnifier.databinding.LayoutDrawerMainBinding
import com.mz.magnifier.ui.about.AboutActivity
import com.mz.magnifier.ui.web.WebActivity

class MainDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(
        context, attrs, defStyleAttr
    ) {

    private val binding: LayoutDrawerMainBinding
    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // FrameLayout; binding has to be assigned here, before initListener reads it.
        this.binding = LayoutDrawerMainBinding.inflate(inflater, this, true)

        val name = resources.getString(R.string.app_name)
        // The version text comes from BuildConfig, not the package. An app name of "Magnifier"
        // gives "Magnifier v1.0.7".
        binding.textTitle.text = String.format("%s v%s", name, BuildConfig.VERSION_NAME_SORT)
        initListener()
    }

    private fun initListener() {
        binding.llUserPrivacy.setOnClickListener {
            WebActivity.startPrivacyPolicyPage(context)
        }

        binding.llUserAgreement.setOnClickListener {
            WebActivity.startUserAgreementPage(context)
        }

        binding.llFeedback.setOnClickListener {
            AliInit.openFeedBackPage()
        }

        binding.llAbout.setOnClickListener {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }

        binding.llClosePrivacy.setOnClickListener {
            checkAgreePrivacy()
        }
    }


    /**
     * If the context is not itself an AppCompatActivity, for example a wrapped context, a tap on
     * the close-privacy row does nothing.
     */
    private fun checkAgreePrivacy() {
        if (context is AppCompatActivity) {
            PrivacyDialog(context)
                .setListener(object : PrivacyDialog.OnPrivacyDialogClickListener {
                    override fun goTOUserPrivacy() {
                        WebActivity.startUserAgreementPage(context)
                    }

                    override fun click(agree: Boolean) {
                        if (agree) {
                            // Agreeing only stores the flag; nothing else in this view changes.
                            UserAgreeSP.isAgreePrivacy = true
                        } else {
                            UserAgreeSP.isAgreePrivacy = false
                            showExitDailog()
                        }
                    }

                    override fun goToPrivacy() {
                        WebActivity.startPrivacyPolicyPage(context)
                    }
                })
                .apply { show() }
                .registerObserver(context as AppCompatActivity)
        }
    }


    /**
     * The refusal dialog's callback gets true to finish the host activity, or false to go back to
     * the consent dialog through checkAgreePrivacy.
     */
    private fun showExitDailog() {
        if (context is AppCompatActivity) {
            RefusePrivacyDialog(context, isOn = {
                if (it) {
                    (context as AppCompatActivity).finish()
                } else {
                    checkAgreePrivacy()
                }
            }).apply { show() }
                .registerObserver(context as AppCompatActivity)
        }
    }

}
