/*
 * Page fragment on the WebView from com.tencent.smtt.sdk instead of the platform one, with
 * JavaScript on and a plain WebViewClient.
 */
package com.mz.common.component

import android.view.View
import androidx.core.os.bundleOf
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebX5Fragment : BaseWebFragment() {
    private lateinit var webView: WebView

    override fun createWebView(url: String): View {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        return webView
    }

    override fun goBack(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    companion object {
        /**
         * The url goes into the arguments under URL_KEY, and BaseWebFragment.onCreateView fails
         * without it.
         */
        @JvmStatic
        fun newInstance(url: String) = WebX5Fragment().apply { arguments = bundleOf(URL_KEY to url) }
    }
}
