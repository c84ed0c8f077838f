/*
 * Negative-button handler that simply cancels whichever dialog it is attached to.
 */
package com.pelredor.cn.view.activity

import android.content.DialogInterface

internal object CancelDialogClickListener : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		dialog.cancel()
	}

}
