/*
 * Fetches a video list from the network, merges each item with like and favorite state stored in
 * the local database, and publishes the result through LiveData. loadVideo drives this flow:
 * getVideoList calls the API through request, which unwraps the response or throws NetException,
 * and queryVideoData then fills each item from its row or seeds a new one. The update functions
 * write user changes back under the same filtered-URL key.
 */
package com.mz.magnifier.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mz.common.data.UserAgreeSP
import com.mz.common.net.NetException
import com.mz.common.net.NetManager
import com.mz.magnifier.MzApp
import com.mz.magnifier.repo.db.DataBase
import com.mz.magnifier.repo.db.model.VideoDbItem
import com.mz.magnifier.repo.model.NetResponse
import com.mz.magnifier.repo.model.VideoItem
import com.mz.magnifier.repo.net.ApiService
import com.mz.magnifier.util.filterUrl
import com.mz.magnifier.util.generateTag

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Repo {
    private val apiService = NetManager.createService(ApiService::class.java)
    /**
     * Generated once when the object initializes, then sent with every list request.
     */
    private val videoUserTag = generateTag()

    private val videoListLiveData_ = MutableLiveData<List<VideoItem>>()
    /**
     * Read-only view for observers, so list updates go only through the private mutable field.
     */
    val videoListLiveData : LiveData<List<VideoItem>> get() = videoListLiveData_

    private val database: DataBase = DataBase.getDatabase(MzApp.instance)

    //获取视频
    fun loadVideo() {
        // Any failure is only printed and nothing is posted, so observers keep their previous
        // list.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val videoList = getVideoList()
                val formatList = ArrayList<VideoItem>()
                for (item in videoList) {
                    formatList.add(queryVideoData(item))
                }
                val showList = mutableListOf<VideoItem>()
                // Example with four items and ads enabled: indices 1 and 3 each get a marker after
                // them, giving item, item, marker, item, item, marker.
                for ((index, item) in formatList.toList().withIndex()) {
                    showList.add(item)
                    //插入广告
                    if (index % 2 == 1 && !UserAgreeSP.closeAd) {
                        // A VideoItem with -1 first and empty or zero fields is the ad marker
                        // inserted into the list.
                        showList.add(VideoItem(-1, "", 0, 0, null, 0, 0, 0))
                    }
                }
                // postValue is used because this runs on an IO thread, not the main thread.
                videoListLiveData_.postValue(showList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //更新喜欢状态
    suspend fun updateLikeState(url: String, state: Boolean, likeCount: Int) {
        // The filtered URL is the database key, matching what queryVideoData reads and inserts.
        val filterUrl = url.filterUrl()
        return withContext(Dispatchers.IO) {
            database.videoDao().updateLikeSelect(filterUrl, state)
            database.videoDao().updateLikeCount(filterUrl, likeCount)
        }
    }

    //更新收藏状态
    suspend fun updateFavoriteState(url: String, state: Boolean, favoriteCount: Int) {
        // Uses the same filtered key as queryVideoData, so the next load reads these values back.
        val filterUrl = url.filterUrl()
        return withContext(Dispatchers.IO) {
            database.videoDao().updateFavoriteSelect(filterUrl, state)
            database.videoDao().updateFavoriteCount(filterUrl, favoriteCount)
        }
    }

    private suspend fun queryVideoData(it: VideoItem): VideoItem {
        val filterUrl = it.qiNiuFileName.filterUrl()
        val dao = database.videoDao()
        val videoDataItem = dao.queryItem(filterUrl)
        // When a row exists, its stored booleans are copied onto the item as 1 or 0, along with
        // its counts.
        if (videoDataItem != null) {
            it.likeSelect = if (videoDataItem.likeSelect) 1 else 0
            it.favoriteSelect = if (videoDataItem.favoriteSelect) 1 else 0
            it.likesCount = videoDataItem.likeCount
            it.favoriteCount = videoDataItem.favoriteCount
            return it
        }
        // No row yet: the upper bound is exclusive, so each count falls between 100 and 999. The
        // counts are saved with nothing selected so later loads show the same numbers.
        val likeCount: Int = Random.nextInt(100, 1000)
        val favoriteCount: Int = Random.nextInt(100, 1000)
        database.videoDao().insert(VideoDbItem(0, filterUrl, false, likeCount, false, favoriteCount))
        it.likesCount = likeCount
        it.favoriteCount = favoriteCount
        return it
    }

    private suspend fun getVideoList(): List<VideoItem> {
        return request {
            // Asks for 15 videos per call.
            apiService.getVideoList(videoUserTag, 15)
        }
    }

    /**
     * Runs block on IO and returns its data on success. Any other response becomes a NetException
     * carrying the response's code and message.
     */
    private suspend fun <T> request(block: suspend () -> NetResponse<T>): T {
        return withContext(Dispatchers.IO) {
            val response = block()
            if (response.isSuccess()) {
                response.data
            } else {
                throw NetException(response.code, response.message)
            }
        }
    }
}
