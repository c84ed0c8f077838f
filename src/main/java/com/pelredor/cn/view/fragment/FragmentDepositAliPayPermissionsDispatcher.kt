/*
 * Guards the QR download in FragmentDepositAliPay behind the storage read and write permissions,
 * using request code 0. The check function calls downLoadQR at once if both permissions are held;
 * otherwise it asks for them. The fragment must pass its permission result to the handler, which
 * then calls downLoadQR, onNeverAskAgain or notGranted.
 */
@file:JvmName("FragmentDepositAliPayPermissionsDispatcher")

package com.pelredor.cn.view.fragment

import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOWNLOADQR = 0
private val PERMISSION_DOWNLOADQR = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun FragmentDepositAliPay.downLoadQRWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_DOWNLOADQR)) {
        downLoadQR()
    } else {
        requestPermissions(PERMISSION_DOWNLOADQR, REQUEST_DOWNLOADQR)
    }
}

fun FragmentDepositAliPay.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_DOWNLOADQR -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                downLoadQR()
            } else {
                // A denial with no rationale to show is treated as permanent, so onNeverAskAgain
                // runs; otherwise it is an ordinary refusal.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADQR)) {
                    onNeverAskAgain()
                } else {
                    notGranted()
                }
            }
        }
    }
}
