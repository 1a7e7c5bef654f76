/*
 * Helpers for position strings, URLs and a persistent user tag. generateTag first looks for a
 * stored tag in the public Documents folder, then in the app's external files directory. Only when
 * neither file holds a value does it create a new tag from the device id or a random UUID. readUid
 * does the file reading for both lookups.
 */
package com.mz.magnifier.util

import android.Manifest
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.mz.magnifier.MzApp
import com.tendcloud.tenddata.TCAgent
import java.io.File
import java.util.UUID
import timber.log.Timber

/**
 * Expects the "row_col" form: "3_5" gives (3, 5), while "3_x", "1_2_3" or "" give (0, 0).
 */
fun String.parsePosition(): Pair<Int, Int> {
    var result = Pair(0, 0)
    val list = split("_")
    if (list.size == 2) {
        try {
            result = Pair(list[0].toInt(), list[1].toInt())
        } catch (e: Exception) {
            //ignore exception
        }
    }
    return result
}

/**
 * Reverse of the string form, except that any negative part, as in (-1, 4), yields "0_0".
 */
fun Pair<Int, Int>.parsePosition(): String {
    return if (first < 0 || second < 0) {
        "0_0"
    } else {
        "${first}_$second"
    }
}

fun generateTag(): String {
    var result = ""
    val hasWritePermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    //外部存储数据检测
    if (hasWritePermission) {
        @Suppress("DEPRECATION")
        val publicDoc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val tag = readUid(publicDoc)
        if (tag.isNotEmpty()) {
            result = tag
        }
    }
    //检测数据
    if (result.isNotEmpty()) {
        return result
    }
    //内部存储数据检测
    val deviceId = TCAgent.getDeviceId(MzApp.instance)
    val externalFilePath = MzApp.instance.getExternalFilesDir(null)
    if (externalFilePath != null) {
        //读取配置文件中的值
        val fileTag = readUid(externalFilePath)
        if (fileTag.isNotEmpty()) {
            result = fileTag
            //同时写入公共目录中，以便于下次安装数据去读取
            if (hasWritePermission) {
                @Suppress("DEPRECATION")
                val publicDoc =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                val targetFile = File(publicDoc, "user_tag")
                FileUtils.createOrExistsFile(targetFile)
                targetFile.writeText(result)
            }
        } else {
            //配置文件中的值不存在
            //依次检测device id,uuid
            result = if (deviceId.isNullOrEmpty()) {
                UUID.randomUUID().toString()
            } else {
                deviceId
            }
            val targetFile = File(externalFilePath, "user_tag")
            FileUtils.createOrExistsFile(targetFile)
            targetFile.writeText(result)
        }
    } else {
        // Without an app external files directory, the device id is returned and not saved.
        result = deviceId
    }
    return result
}

/**
 * Strips the query: "a/b?x=1" gives "a/b", and a string with no "?", or one starting with "?", is
 * returned unchanged.
 */
fun String.filterUrl(): String {
    val suffixIndex = indexOf("?")
    return if (suffixIndex > 0) {
        substring(0, suffixIndex)
    } else {
        this
    }
}

/**
 * Returns an empty string when user_tag is missing, empty or unreadable, which callers treat as
 * not found.
 */
private fun readUid(parentFile: File): String {
    var tag: String = ""
    try {
        val externalFilePath = File(parentFile, "user_tag")
        Timber.i("tag file path:${externalFilePath.absolutePath}")
        if (externalFilePath.exists()) {
            val fileTag = externalFilePath.readText()
            if (!TextUtils.isEmpty(fileTag)) {
                tag = fileTag
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return tag
}
