/*
 * Shows a web page in a fragment below a toolbar, with the title and URL taken from the launching
 * intent. The companion start methods build that intent, and onCreated places a lazily chosen X5
 * or plain fragment into the container. Both the toolbar navigation and the back key finish the
 * activity and may then start MainActivity when it is not in the activity stack.
 */
package com.mz.magnifier.ui.web

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.mz.common.base.BaseCompatActivity
import com.mz.common.component.BaseWebFragment
import com.mz.common.component.WebFragment
import com.mz.common.component.WebX5Fragment
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.R
import com.mz.magnifier.config.NEWS_URL
import com.mz.magnifier.config.USER_AGREEMENT_URL
import com.mz.magnifier.config.USER_PRIVACY_URL
import com.mz.magnifier.databinding.ActivityWebBinding
import com.mz.magnifier.ui.main.MainActivity

class WebActivity : BaseCompatActivity<ActivityWebBinding>() {
    /**
     * The extras are read on first access; the !! throws if the activity was started without a
     * title or URL, so launches should go through start.
     */
    private val pageTitle by lazy { intent.getStringExtra(TITLE_TAG)!! }
    private val url by lazy { intent.getStringExtra(URL_TAG)!! }
    /**
     * Defaults to the X5 fragment when the extra is missing.
     */
    private val useX5 by lazy { intent.getBooleanExtra(USE_X5_TAG, true) }
    /**
     * Created once, so the fragment put in the container and the one asked in onBackPressed are
     * the same instance.
     */
    private val fragment: BaseWebFragment by lazy {
        if (useX5) WebX5Fragment.newInstance(url) else WebFragment.newInstance(url)
    }

    override fun layoutBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_web_container, fragment).commit()
        binding.toolbar.setNavigationOnClickListener {
            finish()
            // From the toolbar, only the news URL brings MainActivity back, and only when no
            // instance of it is already in the stack.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java) &&
                    url == NEWS_URL) {
                ActivityUtils.startActivity(MainActivity::class.java)
            }
        }
        binding.textTitle.text = pageTitle
    }

    override fun onBackPressed() {
        // The activity closes only when back() returns true; otherwise the key press is consumed
        // without calling super.
        if (fragment.back()){
            finish()
            // MainActivity is restarted only once the privacy terms have been accepted.
            if (UserAgreeSP.isAgreePrivacy && !ActivityUtils.isActivityExistsInStack(MainActivity::class.java)){
                ActivityUtils.startActivity(MainActivity::class.java)
            }
        }
    }

    companion object {
        const val TITLE_TAG = "title_tag"
        const val URL_TAG = "url_tag"
        const val USE_X5_TAG = "use_x5_tag"

        @JvmStatic
        fun start(context: Context, title: String, url: String, useX5: Boolean) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(TITLE_TAG, title)
            intent.putExtra(URL_TAG, url)
            intent.putExtra(USE_X5_TAG, useX5)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startPrivacyPolicyPage(context: Context) {
            val title = "隐私政策"
            // Falls back to the bundled asset copy when offline; both policy pages always use the
            // plain fragment.
            val url = if (NetworkUtils.isConnected()) {
                USER_PRIVACY_URL
            } else {
                "file:///android_asset/html/magnifier_privacy_policy.html"
            }
            start(context, title, url, false)
        }

        @JvmStatic
        fun startUserAgreementPage(context: Context) {
            val title = "用户协议"
            val url = if (NetworkUtils.isConnected()) {
                USER_AGREEMENT_URL
            } else {
                "file:///android_asset/html/magnifier_user_agreement.html"
            }
            start(context, title, url, false)
        }
    }
}
