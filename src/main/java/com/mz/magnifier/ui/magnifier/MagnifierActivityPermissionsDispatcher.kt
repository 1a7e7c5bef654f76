/*
 * Opens the camera only once the CAMERA permission is granted. If the permission is already held,
 * the camera opens at once; otherwise the system is asked with request code 0, and the matching
 * result calls openCamera or openCameraDenied.
 */
package com.mz.magnifier.ui.magnifier

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENCAMERA = 0

private val PERMISSION_OPENCAMERA =
    arrayOf(Manifest.permission.CAMERA)

fun MagnifierActivity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENCAMERA)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA)
    }
}

fun MagnifierActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results with any other request code are ignored.
    when (requestCode) {
        REQUEST_OPENCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            } else {
                openCameraDenied()
            }
        }
    }
}
