/*
 * Checks and requests the permissions behind SplashPermissionActivity's two steps and routes the
 * answers back. Each WithPermissionCheck function calls the grant callback at once when every
 * listed permission is already held. Otherwise it asks the system under its own request code. The
 * activity forwards the system result to onRequestPermissionsResult, which maps that code back to
 * the step's grant or denial callback.
 */
@file:JvmName("SplashPermissionActivityPermissionsDispatcher")

package com.mz.magnifier.ui.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_REQUESTREADPHONE = 1

private val PERMISSION_REQUESTREADPHONE = arrayOf(Manifest.permission.READ_PHONE_STATE)

fun SplashPermissionActivity.requestReadPhoneWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTREADPHONE)) {
        requestReadPhone()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTREADPHONE, REQUEST_REQUESTREADPHONE)
    }
}

private const val REQUEST_REQUESTWRITE = 2

/**
 * Both storage permissions go in one request, so the step counts as granted only if
 * verifyPermissions accepts every result.
 */
private val PERMISSION_REQUESTWRITE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

fun SplashPermissionActivity.requestWriteWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTWRITE)) {
        requestWrite()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE)
    }
}

/**
 * Request codes other than the two above are ignored.
 */
fun SplashPermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTREADPHONE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestReadPhone()
            } else {
                onPermissionReadPhoneDenied()
            }
        }
        REQUEST_REQUESTWRITE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestWrite()
            } else {
                onPermissionWriteDenied()
            }
        }
    }
}
