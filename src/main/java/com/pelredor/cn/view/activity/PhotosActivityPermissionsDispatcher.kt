package com.pelredor.cn.view.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_DOWNLOADIMAGEDIALOG = 1

internal val PERMISSION_DOWNLOADIMAGEDIALOG =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

/**
 * This is a single file-level slot. A new request replaces any earlier pending one.
 */
private var PENDING_DOWNLOADIMAGEDIALOG: GrantableRequest? = null

/**
 * Shows the download dialog right away if the storage permissions are already granted,
 * otherwise requests them and keeps the pending request until the result arrives.
 *
 * @param imageUrl imageUrl
 */
fun PhotosActivity.downloadImageDialogWithPermissionCheck(imageUrl: String) {
    if ( PermissionUtils.hasSelfPermissions( this, *PERMISSION_DOWNLOADIMAGEDIALOG ) ) {
        downloadImageDialog(imageUrl)
    } else {
        PENDING_DOWNLOADIMAGEDIALOG =
                PhotosActivityDownloadImageDialogPermissionRequest(this, imageUrl)
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADIMAGEDIALOG, REQUEST_DOWNLOADIMAGEDIALOG)
    }
}

/**
 * Handles the grant results for the corresponding permission request.
 * The requested permissions are received here and processed according to the result.
 *
 * @param requestCode The request code passed to the permission request.
 * @param grantResults The grant results for the requested permissions.
 */
fun PhotosActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOADIMAGEDIALOG -> {
            // Every requested permission must be granted. An empty result array counts as denied.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOWNLOADIMAGEDIALOG?.grant()
            } else {
                // No rationale after a denial means the user chose not to be asked again. Both
                // branches show the same permission dialog.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADIMAGEDIALOG)) {
                    onNeverAskAgain()
                } else {
                    notGranted()
                }
            }
            // Cleared whatever the outcome, so a later result cannot replay an earlier URL.
            PENDING_DOWNLOADIMAGEDIALOG = null
        }
    }
}
