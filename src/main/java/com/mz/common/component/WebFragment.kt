/*
 * Page fragment on the platform WebView, with JavaScript on and a plain WebViewClient so links
 * load inside the view.
 */
package com.mz.common.component

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf

class WebFragment : BaseWebFragment() {
    private lateinit var webView: WebView

    override fun createWebView(url: String): View {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        return webView
    }

    /**
     * Steps back and returns true only when history has an earlier page.
     */
    override fun goBack(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    companion object {
        @JvmStatic
        fun newInstance(url: String) = WebFragment().apply { arguments = bundleOf(URL_KEY to url) }
    }
}
