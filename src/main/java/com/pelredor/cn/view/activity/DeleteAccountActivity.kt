/*
 * Runs a three-step account-deletion flow whose state lives in DeleteAccountViewModel, while this
 * activity only renders that ViewModel's LiveData. onCreate sets up the binding and toolbar,
 * registers the ViewModel as a lifecycle observer and then subscribes four observers. The recorded
 * sub-page list decides what is shown: its last entry picks the step fragment, and an empty list
 * triggers back handling. Toolbar back presses with more than one recorded page call the
 * ViewModel's onBack, so the shown fragment changes only through the page observer. A successful
 * deletion ends in a dialog whose dismissal returns RESULT_OK and finishes the activity.
 */
package com.pelredor.cn.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.databinding.ActivityDeleteAccountBinding
import com.pelredor.cn.view.fragment.DeleteAccountStep1Fragment
import com.pelredor.cn.view.fragment.DeleteAccountStep2Fragment
import com.pelredor.cn.view.fragment.DeleteAccountStep3Fragment
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DeleteAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityDeleteAccountBinding // 相較findViewById，ViewBinding是型別安全的，在編譯期間就可確定，確保空安全性

    // 由 Koin 提供 ViewModel，首次使用時才建立
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModel()

    /**
     * Every observer reads binding or the activity, so they are subscribed only at the end of
     * onCreate, after binding is assigned.
     */
    private val isLoadingObserver = Observer<Boolean>{
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE// it 為 true 時顯示讀取畫面，否則隱藏
    }// 讀取畫面顯示狀態

    private val failedMessageObserver = Observer<String> {
        val failedMessage = it ?: getString(R.string.common_system_err)
        Toast.makeText(this, failedMessage, Toast.LENGTH_SHORT).show() // it 為空值時改用系統錯誤字串
    } // 顯示失敗訊息

    /**
     * The list acts as a stack of visited steps, so [STEP1, STEP2] shows step 2.
     */
    private val recordDeleteAccountSubPageObserver =
        Observer<List<DeleteAccountViewModel.DeleteAccountSubPage>> {
            Timber.d(it.joinToString()) // joinToString() 將頁面紀錄串接成字串
            // An empty record goes through handleCustomBackPressed; with size 0 that call skips
            // onBack and defers to the base class.
            if (it.isEmpty()) {
                handleCustomBackPressed() // 沒有頁面紀錄時執行返回
                return@Observer
            }
            val deleteAccountSubPage = it.last()
            val fragment = when(deleteAccountSubPage) {
                DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP1 -> {DeleteAccountStep1Fragment.newInstance()}
                DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP2 -> {DeleteAccountStep2Fragment.newInstance()}
                DeleteAccountViewModel.DeleteAccountSubPage.DELETE_ACCOUNT_STEP3 -> {DeleteAccountStep3Fragment.newInstance()}
                } // 依最後一頁決定要顯示的 Fragment

                val transaction = supportFragmentManager.beginTransaction()
                // The fragment replaces the content without a back-stack entry, so stepping back
                // depends on the page record rather than the FragmentManager.
                // commitAllowingStateLoss avoids the exception a normal commit throws after state
                // has been saved.
                transaction.replace(binding.viewContent.id, fragment).commitAllowingStateLoss()
        }// 頁面紀錄變動時切換對應步驟的 Fragment

    private val deleteAccountStateObserver = Observer<DeleteAccountViewModel.DeleteAccountState> {
        // A null state is ignored, so no toast or dialog appears before a deletion result exists.
        if (it == null) return@Observer
        if (it.isSuccess) {// 刪除帳號成功
            showDeleteAccountSuccessDialog()
        } else {
            val failedMessage = it.failedMessage ?: getString(R.string.common_system_err) // 沒有失敗訊息時改用系統錯誤字串
            Toast.makeText(this, failedMessage, Toast.LENGTH_SHORT).show()
        }
    }// 刪除帳號結果


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same page label is passed to recordPageEnd in onDestroy so the start and end calls
        // pair up.
        BaiduUtil.recordPageStart(this, "帳戶刪除")
        // Set title of tool bar
        setTitle("")// 清空標題
        setSupportActionBar(binding.toolbar) // layout 裏設定的 binding.toolbar
        // 啟用返回鍵攔截
        interceptorBackPressedCallback.isEnabled = true
        // To show back icon on tool bar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) // 顯示返回箭頭 [<]
            setHomeAsUpIndicator(R.drawable.leftarrow)
        }
        lifecycle.addObserver(deleteAccountViewModel)
        // 觀察 ViewModel 內的資料變化
        deleteAccountViewModel.isLoading.observe(this, isLoadingObserver)
        deleteAccountViewModel.failedMessage.observe(this, failedMessageObserver)
        deleteAccountViewModel.recordDeleteAccountSubPage.observe(this, recordDeleteAccountSubPageObserver)
        deleteAccountViewModel.deleteAccountState.observe(this, deleteAccountStateObserver)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "帳戶刪除")
        super.onDestroy()
    }

    override fun handleCustomBackPressed(): Boolean {// 客制化 [<]
        // A null record counts as 0, so for example a size of 2 calls onBack and consumes the
        // press, while a size of 1 falls through to the base class.
        if ((deleteAccountViewModel.recordDeleteAccountSubPage.value?.size ?: 0) > 1) {// 頁面紀錄超過一頁時回到上一個步驟
            deleteAccountViewModel.onBack()
            return true
        } else {
            return super.handleCustomBackPressed()
        }
    }

    private fun showDeleteAccountSuccessDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.delete_account_step3_delete_account_success)// 顯示文字 在 values/string.xml內設定
        builder.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
            dialog.dismiss()
        }
        // The dismiss listener fires on any dismissal, including the OK button and a cancel, so
        // the result is set and the activity finishes whichever way the dialog closes.
        builder.setOnDismissListener {
            setResult(Activity.RESULT_OK)//回傳上個 Activity 刪除成功
            finish()
        }
        builder.show()
    }

}
