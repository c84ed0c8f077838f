/*
 * Holds a deferred save request: proceed asks for the storage permissions again, cancel reports
 * refusal, and grant opens the save dialog for the stored URL; each call does nothing once the
 * weakly held activity is gone.
 */
package com.pelredor.cn.view.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class PhotosActivityDownloadImageDialogPermissionRequest(target: PhotosActivity, imageUrl: String) :
        GrantableRequest {
    private val weakTarget: WeakReference<PhotosActivity> = WeakReference(target)
    private val imageUrl: String=imageUrl

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADIMAGEDIALOG, REQUEST_DOWNLOADIMAGEDIALOG)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.notGranted()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadImageDialog(imageUrl)
    }
}
