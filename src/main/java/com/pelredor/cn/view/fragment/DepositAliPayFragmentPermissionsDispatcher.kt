/*
 * Runs DepositAliPayFragment.downLoadQR only while both external-storage permissions are held, and
 * requests them otherwise. The fragment must forward permission results to
 * onRequestPermissionsResult. For request code 0, that function downloads when every permission is
 * granted, calls onNeverAskAgain when no rationale would be shown, and otherwise calls notGranted.
 */
@file:JvmName("DepositAliPayFragmentPermissionsDispatcher")

package com.pelredor.cn.view.fragment

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOWNLOADQR = 0
private val PERMISSION_DOWNLOADQR = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)
fun DepositAliPayFragment.downLoadQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_DOWNLOADQR)) {
        downLoadQR()
    } else {
        requestPermissions(PERMISSION_DOWNLOADQR, REQUEST_DOWNLOADQR)
    }
}

fun DepositAliPayFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOADQR -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                downLoadQR()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADQR)) {
                onNeverAskAgain()
            } else {
                notGranted()
            }
        }
    }
}
