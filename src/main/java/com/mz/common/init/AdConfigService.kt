/*
 * Retrofit interface, tagged with API_DOMAIN, whose suspending call fetches /api/ad/config for a
 * productId and versionCode.
 */
package com.mz.common.init

import com.mz.common.ad.AdConfig
import com.mz.common.net.ApiUrl
import com.mz.magnifier.BuildConfig
import retrofit2.http.GET
import retrofit2.http.Query

@ApiUrl(BuildConfig.API_DOMAIN)
interface AdConfigService {
    @GET("/api/ad/config")
    suspend fun getAdConfig(@Query("productId") productId: Int, @Query("versionCode") versionCode: Int): AdConfig
}
