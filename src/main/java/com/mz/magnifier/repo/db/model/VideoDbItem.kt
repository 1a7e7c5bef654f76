/*
 * Room row in VideoDb holding a video url with its like and favorite flags and counts; an id of 0
 * gets a generated key.
 */
package com.mz.magnifier.repo.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VideoDb")
data class VideoDbItem(
    @PrimaryKey(autoGenerate = true) val id:Int,
    val videoUrl:String,
    var likeSelect:Boolean=false,
    var likeCount:Int,
    var favoriteSelect:Boolean=false,
    var favoriteCount:Int
)
