/*
 * Checks a list of permissions and requests only the denied ones in one dialog. True means all are
 * already granted; false means a request was started and the answer arrives later in the
 * activity's onRequestPermissionsResult with the given code.
 */
package com.jalroza.maymayshopbuyer.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

object PermissionHandler {

    const val PICK_GALLERY = 1000
    const val PICK_CAMERA = 2000

    /**
     * Each read builds a fresh list, so callers may change it freely.
     */
    val galleryPermission: ArrayList<String> get() {
        return arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    val cameraPermission: ArrayList<String> get() {
        return arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    fun checkAndRequest(activity: Activity, permissionList: ArrayList<String>, permissionCode: Int): Boolean {
        var permissionNeeded = java.util.ArrayList<String>()
        permissionList.forEach {
            if (activity.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_DENIED)
                permissionNeeded.add(it)
        }

        if (permissionNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionNeeded.toTypedArray(), permissionCode)
            return false
        }
        return true
    }


}
