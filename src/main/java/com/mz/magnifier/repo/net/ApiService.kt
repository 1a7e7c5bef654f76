/*
 * Declares a Retrofit endpoint that fetches a video list for a phone tag and page size as a
 * suspend call, wrapped in NetResponse.
 */
package com.mz.magnifier.repo.net

import com.mz.common.net.ApiUrl
import com.mz.magnifier.repo.model.NetResponse
import com.mz.magnifier.repo.model.VideoItem
import retrofit2.http.GET
import retrofit2.http.Query

@ApiUrl("http://www.video-api.example")
interface ApiService {
    /**
     * 获取视频列表
     */
    @GET("/api/magnifier/short")
    suspend fun getVideoList(
        @Query("phone_tag") tag: String, @Query("page_size") pageSize: Int
    ): NetResponse<List<VideoItem>>
}
