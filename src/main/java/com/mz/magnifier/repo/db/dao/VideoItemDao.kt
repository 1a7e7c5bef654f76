/*
 * Suspending Room queries on the VideoDb table, each matching rows by videoUrl, that look up,
 * insert, or set one like or favorite field. An update changes nothing when no row has that url,
 * so the value is only stored after a row for it is inserted.
 */
package com.mz.magnifier.repo.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mz.magnifier.repo.db.model.VideoDbItem

/**
 * 本地视频操作
 */
@Dao
interface VideoItemDao {
    /**
     * Returns null when no row has the url; if several rows do, Room returns the first.
     */
    @Query("select * from VideoDb where videoUrl = :url")
    suspend fun queryItem(url:String):VideoDbItem?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoDbItem: VideoDbItem)
    @Query("update VideoDb set likeSelect = :state where videoUrl = :url")
    suspend fun updateLikeSelect(url: String,state:Boolean)
    @Query("update VideoDb set likeCount = :count where videoUrl = :url")
    suspend   fun updateLikeCount(url: String,count:Int)
    @Query("update VideoDb set favoriteSelect = :state where videoUrl = :url")
    suspend fun updateFavoriteSelect(url: String,state:Boolean)
    @Query("update VideoDb set favoriteCount = :count where videoUrl = :url")
    suspend   fun updateFavoriteCount(url: String,count:Int)
}
