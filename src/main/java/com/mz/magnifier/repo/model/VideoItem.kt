/*
 * Parcelable video record with a file name, an owner id, an optional nested UserItem, like and
 * favorite counts, and nullable Int flags for like and favorite.
 */
package com.mz.magnifier.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoItem(var id:Int,
                     var qiNiuFileName:String,
                     var userId:Int,
                     var likesCount:Int,
                     var tiktokUser:UserItem?,
                     var likeSelect:Int?,
                     var favoriteSelect:Int?,
                     var favoriteCount:Int
):Parcelable
