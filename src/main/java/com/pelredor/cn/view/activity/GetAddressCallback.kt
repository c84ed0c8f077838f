/*
 * Loads the address book for the payment step activity, stores it on the activity and then opens
 * the address dialog. The progress dialog is shown on start and dismissed on finish, and both
 * failure and error messages are toasted as received.
 */
package com.pelredor.cn.view.activity

import android.widget.Toast
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import org.json.JSONObject

class GetAddressCallback(private val activity: ActivitySecondPaymentStep1) :
    OnCallServerListener {

    override fun onStart() {
        if (!activity.isFinishing) {
            activity.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {

        if (!activity.isFinishing) {
            activity.mEntityAddressBook = EntityAddressBook(result)


            // With exactly one address, it is preselected and stored as mSelectedAddress before
            // the dialog opens; with zero or several, nothing is selected here.
            if (activity.mEntityAddressBook.itemList.size == 1) {
                activity.mEntityAddressBook.itemList[0].isSelected = true
                activity.mSelectedAddress = activity.mEntityAddressBook.itemList[0]
            }

            activity.showAddressDialog()
        }

    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
    }
}
