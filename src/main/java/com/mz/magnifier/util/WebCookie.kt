/*
 * Keeps OkHttp cookies in an in-memory list and copies every saved cookie into the
 * com.tencent.smtt CookieManager, so the same cookies are set for web view pages.
 */
package com.mz.magnifier.util

import com.tencent.smtt.sdk.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class WebCookie : CookieJar {
    private val cookieList = mutableListOf<Cookie>()
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        // Expired cookies are purged on each load, before the rest are filtered by URL.
        cookieList.removeAll { it.expiresAt < System.currentTimeMillis() }
        return cookieList.filter { it.matches(url) }.toMutableList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces any stored one with the same name, domain and path.
        cookieList.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        cookieList.addAll(cookies)
        syncCookie(url, cookies)
    }

    private fun syncCookie(url: HttpUrl, cookies: List<Cookie>) {
        val cookieList = cookies.map { it.toString() }
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (cookie in cookieList) {
            Timber.i("cookie set url:${url}")
            cookieManager.setCookie(url.toString(), cookie)
        }
        CookieManager.getInstance().flush()
    }

}
