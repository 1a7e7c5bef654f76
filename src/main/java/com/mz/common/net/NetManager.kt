/*
 * Builds Retrofit service proxies whose base URL comes from the ApiUrl annotation on the
 * interface. createService reads that domain, then reuses the cached Retrofit for it or builds one
 * with Gson conversion and 10-second timeouts.
 */
package com.mz.common.net

import android.text.TextUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {

    /**
     * Cache keyed by domain, so interfaces sharing one ApiUrl value share one Retrofit.
     */
    private val serviceMap = mutableMapOf<String, Retrofit>()

    fun <S> createService(s: Class<S>): S {
        // A client is built on every call but used only when the domain has no cached Retrofit
        // yet.
        val okHttpClient = createHttpClient()
        val domain = getDomain(s)
        // An interface without ApiUrl yields an empty domain and throws here.
        if (TextUtils.isEmpty(domain)) {
            throw IllegalAccessException("未获取到正确的domain")
        }
        var retrofit: Retrofit? = serviceMap[domain]
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(domain)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            serviceMap[domain] = retrofit
        }
        return retrofit.create(s)
    }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private fun <S> getDomain(service: Class<S>): String {
        var domain = ""
        try {
            val annotation = service.getAnnotation(ApiUrl::class.java)
            domain = if (annotation != null) {
                annotation.value
            } else {
                ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return domain
    }
}
