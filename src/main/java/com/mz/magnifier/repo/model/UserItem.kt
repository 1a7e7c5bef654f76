/*
 * Parcelable user record with id, name and avatar, nested in VideoItem.
 */
package com.mz.magnifier.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserItem(var id:Int,var userName:String,var userAvatar:String):Parcelable
