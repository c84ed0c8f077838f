/*
 * Runs a deposit screen where the user reports an AliPay transfer: it can open the AliPay app,
 * download a QR image, and submit the payer's name, account, amount, transfer time and ID number.
 * When the view is created it calls getNewData, whose success triggers getMatrixRecord, and that
 * result decides through setView whether a pending-record panel or the entry form is shown. Fields
 * are checked live by text watchers and again by checkInputData on commit, which also stores the
 * chosen ID number in mIdNum before createMatrixBankRecord sends everything through
 * ServerApiRepository. The host must implement OnFragmentInteractionListener, and its finish is
 * called once the server's reply has been acknowledged.
 */
package com.pelredor.cn.view.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.data.remote.entity.EntityGetMatrixRecord
import com.pelredor.cn.databinding.FragmentDepositAliPayBinding
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityAliPayGuide
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import org.koin.android.ext.android.inject

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

import timber.log.Timber

/**
 * The annotation makes PermissionsDispatcher generate downLoadQRWithPermissionCheck and the
 * onRequestPermissionsResult(requestCode, grantResults) helper used below, wired to the annotated
 * methods for WRITE_EXTERNAL_STORAGE.
 */
@RuntimePermissions
class FragmentDepositAliPay : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = FragmentDepositAliPay()
    }

    lateinit var binding: FragmentDepositAliPayBinding

    /**
     * Set in setView from the record list and read in onDestroy, so the page-end label passed to
     * BaiduUtil matches the page-start label recorded earlier.
     */
    private var mHasRecord = false //是否有儲值紀錄 --用來結束頁面統計


    /**
     * Assigned in onAttach and cleared in onDetach; showDialog dereferences it with !!, so it must
     * be used only while the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Koin resolves the repository lazily on first use, which happens in getNewData during
     * onViewCreated.
     */
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Created in onCreate, before any request callback can run. It is shared by the record-loading
     * and submit requests, which show it in onStart and dismiss it in both success and failure.
     */
    lateinit var mDialog: ProgressDialog

    /**
     * True from onStart of the record request until that request succeeds or fails.
     */
    var mIsCallAPI = false

    /**
     * Filled only by a successful getMatrixRecord, so setView must not run before that callback or
     * the lateinit access throws.
     */
    lateinit var mEntityGetMatrixRecord: EntityGetMatrixRecord


    /**
     * The whole name must consist of characters from U+4E00 to U+9FA5, because matches() tests the
     * full string; a single space or Latin letter fails it.
     */
    private val mPatternChinese = "^[\\u4e00-\\u9fa5]+$"
    var mName: String = ""
    var mOriIdNum: String = ""
    /**
     * Holds "identity", "other" or "resident", set by the three ID tabs in onClick; checkInputData
     * switches on it to choose which ID field to read.
     */
    private var mIdType = "identity"    //證件類型
    /**
     * Overwritten by setBackground when a tab is picked and again by checkInputData, which runs
     * just before createMatrixBankRecord reads it.
     */
    var mIdNum = ""
    /**
     * Only logs the completion broadcast. It is registered in onViewCreated for DownloadManager
     * completions and unregistered in onDestroy.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("download complete")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; any other host makes attachment fail at
        // once with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Uses the fragment's context, which onAttach has already provided by the time onCreate
        // runs.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_alipay))

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDepositAliPayBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Name rule: an empty, non-Chinese or too-short name sets the same error text; only a name
        // of two or more matching characters clears the error.
        binding.etAliPayName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charts: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {   //判斷是否為 空
                    binding.textInputLayoutAlipayName.isErrorEnabled = true
                    binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                } else {
                    // For example, two characters from the range pass; one such character fails
                    // the length check, and mixing in a Latin letter fails the pattern.
                    if (binding.etAliPayName.text.toString().matches(mPatternChinese.toRegex())) {  //判斷是否只有中文
                        if (binding.etAliPayName.text.toString().trim().length >= 2) {
                            //判斷長度是否大於等於2
                            binding.textInputLayoutAlipayName.isErrorEnabled = false
                        } else {
                            binding.textInputLayoutAlipayName.isErrorEnabled = true
                            binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                        }
                    } else {
                        binding.textInputLayoutAlipayName.isErrorEnabled = true
                        binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_format_error)
                    }
                }

            }
        })

        // The account, amount and date fields share the rule in setTextWatchers: the error shows
        // only while the field is empty.
        setTextWatchers(
            binding.etAliPayAcc,
            binding.textInputLayoutAlipayAcc,
            R.string.err_msg_alipay_account
        )
        setTextWatchers(
            binding.etAliPayMoney,
            binding.textInputLayoutAlipayMoney,
            R.string.err_msg_alipay_money
        )

        setTextWatchers(
            binding.etAliPayDate,
            binding.textInputLayoutAlipayDate,
            R.string.err_msg_time
        )

        // A second watcher from ToolsUtil is attached to the amount field, in addition to the
        // empty-field watcher above.
        binding.etAliPayMoney.addTextChangedListener(
            ToolsUtil.getPriceWatcher(
                binding.etAliPayMoney
            )
        )

        binding.ivLaunchAliPay.setOnClickListener(this)
        binding.tvDownLoadQR.text = Html.fromHtml(getString(R.string.alipay_step_1_content02))
        binding.tvDownLoadQR.setOnClickListener(this)
        binding.tvAliPayProcedure.text = Html.fromHtml(getString(R.string.alipay_procedure))
        binding.tvAliPayProcedure.setOnClickListener(this)
        binding.etAliPayDate.setOnClickListener(this)
        binding.llDate.setOnClickListener(this)
        binding.btnAliPayCommit.setOnClickListener(this)

        binding.tvIdNum.setOnClickListener(this)
        binding.tvTWNum.setOnClickListener(this)
        binding.tvPassportNum.setOnClickListener(this)


        // Starts the load chain: getNewData, then on success getMatrixRecord, which chooses the
        // visible layout.
        getNewData()



        //註冊廣播接收下載完成通知
        requireContext().registerReceiver(
            broadCastReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
        )


    }


    /**
     * Ends the page statistic under the same label that setView started, chosen by mHasRecord,
     * then removes the download receiver registered in onViewCreated.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")

        if (mHasRecord) {
            BaiduUtil.recordPageEnd(requireContext(), "支付寶：客服審核中")
        } else {
            BaiduUtil.recordPageEnd(requireContext(), "充值：支付寶")
        }

        requireContext().also {
            it.unregisterReceiver(broadCastReceiver)
        }

        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }




    /**
     * Hands the result to the generated PermissionsDispatcher helper, which calls downLoadQR,
     * notGranted or onNeverAskAgain depending on the grant.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivLaunchAliPay -> {
                BaiduUtil.recordEvent(v.context,"支付寶：開啟支付寶","支付寶：開啟支付寶")
                // getLaunchIntentForPackage returns null when that package is not installed; in
                // that case a VIEW intent opens the URI from AppConfigInfo instead.
                val intent =
                    v.context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                if (intent != null) {
                    startActivity(intent)
                } else {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse(AppConfigInfo.alipay_transfer_step2.not_installed)
                        )
                    )
                }
            }
            R.id.tvDownLoadQR -> {
                BaiduUtil.recordEvent(v.context,"支付寶：下載條碼","支付寶：下載條碼")
                // From API 33 the download is enqueued directly; below that it goes through the
                // generated permission check, which calls downLoadQR only after
                // WRITE_EXTERNAL_STORAGE is granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    downLoadQR()
                } else {
                    downLoadQRWithPermissionCheck()
                }

            }
            R.id.tvAliPayProcedure -> {
                BaiduUtil.recordEvent(v.context,"支付寶：轉帳流程","支付寶：轉帳流程")
                ToolsUtil.ChangeActivity(v.context, ActivityAliPayGuide::class.java, null)
            }
            R.id.etAliPayDate -> {
                // Opens the date picker, which chains into the time picker, so the field ends up
                // holding "year/MM/dd HH:mm:ss".
                showDateDialog(binding.etAliPayDate)
            }
            R.id.btnAliPayCommit -> {
                if (checkInputData()) {
                    // The field text is split on spaces with trailing empty parts dropped. For
                    // example "year/03/07 09:05:00" gives the date "year/03/07" and the time
                    // "09:05:00"; a missing part becomes an empty string.
                    val dateTime = binding.etAliPayDate.text.toString().split(" ".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                    val date = if (dateTime.isNotEmpty()) dateTime[0] else ""
                    val time = if (dateTime.size > 1) dateTime[1] else ""

                    createMatrixBankRecord(date, time)
                }
            }
            // Each ID tab sets the type string that checkInputData switches on and passes the tab
            // index 0, 1 or 2 to setBackground.
            R.id.tvIdNum -> {
                mIdType = "identity"
                setBackground(0)

            }
            R.id.tvTWNum -> {
                mIdType = "other"
                setBackground(1)

            }
            R.id.tvPassportNum -> {
                mIdType = "resident"
                setBackground(2)

            }

        }
    }

    /**
     * Saves the file from AppConfigInfo as alipay.jpg in the public Downloads folder, makes it
     * visible to the media scanner, and keeps the notification after completion; the returned
     * download id is not kept.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downLoadQR(){
        val request = DownloadManager.Request(Uri.parse(AppConfigInfo.alipay_transfer_step1_url))
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "alipay.jpg")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val systemService = requireContext().getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Called by PermissionsDispatcher when the user has blocked future permission prompts; the
     * same explanatory dialog is shown as for a plain denial.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onNeverAskAgain(){
        Timber.w("onNeverAskAgain")
        showPermissionDialog()
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun notGranted(){
        Timber.w("notGranted")
        showPermissionDialog()
    }


    /**
     * Skips silently if the fragment has no context. The dialog cannot be dismissed by back or
     * outside taps, so the user must press its one button, which only cancels it.
     */
    private fun showPermissionDialog(){
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                val viewInflated: View = View.inflate(this.context, R.layout.dialog_permission_storage, null)
                setView(viewInflated)
            }.apply {
                setPositiveButton(R.string.permission_storage_exit) { dialog, _ ->
                    dialog.cancel()
                }
                setCancelable(false)
                show()
            }

        }
    }

    /**
     * The repository receives a lambda that builds the callback object. Success moves on to
     * getMatrixRecord, and failure shows the error panel instead.
     */
    private fun getNewData() {
        serverApiRepository.getNewData {
            object : OnCallServerListener {
                override fun onStart() {}

                override fun onSuccess(data: Any) {
                    getMatrixRecord()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    setError(errorMsg)
                }
            }
        }
    }

    /**
     * Also used by retryClick. Success casts the payload to EntityGetMatrixRecord, hides the error
     * panel and calls setView; failure shows the error panel with the server message.
     */
    fun getMatrixRecord() {
        serverApiRepository.getMatrixRecord {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    mDialog.show()
                }

                override fun onSuccess(data: Any) {
                    mIsCallAPI = false
                    mDialog.dismiss()
                    // The cast throws if the repository hands back any other type on success.
                    mEntityGetMatrixRecord = data as EntityGetMatrixRecord
                    binding.viewError.root.visibility = View.GONE
                    setView()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    mIsCallAPI = false
                    mDialog.dismiss()
                    setError(errorMsg)
                }
            }
        }
    }


    /**
     * Retry repeats only the record request, not getNewData.
     */
    override fun retryClick() {
        getMatrixRecord()
    }

    /**
     * Shows the error overlay with the message and rebinds the retry button each time, so a press
     * always calls retryClick.
     */
    fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }


    /**
     * Spaces are stripped from the name and account, but the amount is sent as typed. mIdNum must
     * already have been refreshed by checkInputData, which onClick runs first.
     */
    private fun createMatrixBankRecord(
        date: String,
        time: String
    ) {
        val bankName: String = getString(R.string.common_alipay)
        val accountName: String =
            binding.etAliPayName.text.toString().replace(" ", "")
        val accountNumber: String =
            binding.etAliPayAcc.text.toString().replace(" ", "")
        val checkoutAt: String = binding.etAliPayMoney.text.toString()
        val idNum = mIdNum
        val idType = mIdType

        serverApiRepository.createMatrixBankRecord(
            bankName, accountName, accountNumber
            , checkoutAt, date, time, idNum, idType
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mDialog.show()
                }

                /**
                 * Success and failure both end in showDialog, so the server's text is shown and
                 * the screen closes after OK in either case.
                 */
                override fun onSuccess(data: Any) {
                    mDialog.dismiss()
                    showDialog(data.toString())
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    mDialog.dismiss()
                    showDialog(errorMsg)
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button, which asks the host to finish, is the only
     * way out.
     */
    fun showDialog(message: String) {
        val builder = AlertDialog.Builder(requireContext())
            .create()

        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(android.R.string.ok)
        ) { dialog, which ->
            mListener!!.finish()
        }
        builder.show()
    }

    fun setView() {
        // The record callback can arrive after the fragment has been removed; the isAdded check
        // keeps requireContext from throwing then.
        if (isAdded) {
            // Any existing record shows the pending panel and hides the form; an empty list shows
            // the form. The BaiduUtil page label is chosen to match.
            if (mEntityGetMatrixRecord.list.size > 0) {
                mHasRecord = true
                BaiduUtil.recordPageStart(requireContext(), "支付寶：客服審核中")
                binding.llHasRecord.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            } else {
                mHasRecord = false
                BaiduUtil.recordPageStart(requireContext(), "充值：支付寶")
                binding.llHasRecord.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Shared empty-field rule: megId is a string resource id shown as the error while the field is
     * empty. Any text clears the error.
     */
    private fun setTextWatchers(
        editText: EditText,
        textInputLayout: TextInputLayout,
        megId: Int,
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    textInputLayout.isErrorEnabled = true
                    textInputLayout.error = getString(megId)
                } else {
                    textInputLayout.isErrorEnabled = false
                }
            }
        })
    }


    /**
     * Every field is checked so that all errors show at once, rather than stopping at the first
     * one. Setting error text on a TextInputLayout also turns its error display on.
     */
    private fun checkInputData(): Boolean {
        var dataCorrect = true

        //判斷支付寶姓名
        if (binding.etAliPayName.text.isEmpty()) {   //判斷是否為 空
            binding.textInputLayoutAlipayName.error = getString(R.string.alipay_name_hint)
            dataCorrect = false
        }

        //判斷支付寶帳號
        if (binding.etAliPayAcc.text.isEmpty()) {
            binding.textInputLayoutAlipayAcc.error =
                getString(R.string.err_msg_alipay_account)
            dataCorrect = false
        }

        //判斷匯款金額
        if (binding.etAliPayMoney.text.isEmpty()) {
            binding.textInputLayoutAlipayMoney.error =
                getString(R.string.err_msg_alipay_money)
            dataCorrect = false
        }


        //判斷匯款時間
        if (binding.etAliPayDate.text.isEmpty()) {
            binding.textInputLayoutAlipayDate.error =
                getString(R.string.err_msg_time)
            dataCorrect = false
        }

        // 判断证件号码
        when (mIdType) {
            "identity" -> {
                // An ID field that is empty after removing spaces returns false at once, before
                // mIdNum is updated. Otherwise a length other than 18, counting any spaces, marks
                // the data invalid.
                if (binding.etIdNum.text.toString().replace(" ","").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    return false
                } else if (binding.etIdNum.text.length!=18) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    dataCorrect = false
                }
                mIdNum = binding.etIdNum.text.toString()
            }
            "taiwanResident", "other" -> {
                // For the "other" type the number needs at least 8 characters. An empty field
                // returns false at once, like the identity case.
                if (binding.etTWNum.text.toString().replace(" ","").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    return false
                } else if (binding.etTWNum.text.length<8) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    dataCorrect = false
                }
                mIdNum = binding.etTWNum.text.toString()
            }
            "resident" -> {
                // The "resident" type needs exactly 15 characters. Unlike the other two types, an
                // empty field only marks the data invalid and still stores the text in mIdNum.
                if (binding.etPassportNum.text.toString().replace(" ","").isEmpty()) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    dataCorrect = false
                } else if (binding.etPassportNum.text.length!=15) {
                    binding.tvErrIdNum.visibility = View.VISIBLE
                    dataCorrect = false
                }
                mIdNum = binding.etPassportNum.text.toString()
            }
        }
        return dataCorrect
    }

    /**
     * Only the last 30 days up to now can be picked. The month from the picker is zero-based, so
     * index 2 with day 7 becomes "03" and "07", written as "year/03/07" before the time picker
     * opens.
     */
    private fun showDateDialog(et: EditText) {
        val cd = Calendar.getInstance()
        val year = cd[Calendar.YEAR]
        val month = cd[Calendar.MONTH]
        val day = cd[Calendar.DAY_OF_MONTH]
        val dateListener: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                var month = month
                month += 1
                val strMonth = if (month < 10) "0$month" else "" + month
                val strDay = if (dayOfMonth < 10) "0$dayOfMonth" else "" + dayOfMonth
                et.setText(getDateFormat(year, strMonth, strDay))
                showTimeDialog(et)
            }
        // The picker opens on today, with the month index passed through unchanged.
        val dialog = DatePickerDialog(et.context, dateListener, year, month, day)
        val datePicker = dialog.datePicker
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        datePicker.minDate = calendar.timeInMillis
        datePicker.maxDate = cd.timeInMillis
        dialog.show()
    }

    /**
     * The time picker runs in 24-hour mode, and seconds are always "00". For example hour 9,
     * minute 5 gives "09:05:00", appended after the first space-separated part of the field.
     */
    private fun showTimeDialog(et: EditText) {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val timeListener: TimePickerDialog.OnTimeSetListener =
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                var strHour = "" + hourOfDay
                var strMin = "" + minute
                if (hourOfDay < 10) {
                    strHour = "0$hourOfDay"
                }
                if (minute < 10) {
                    strMin = "0$minute"
                }
                val strSec = "00"
                // This relies on showDateDialog having just written the date. An empty field would
                // give an empty array, and originText[0] would throw.
                val originText: Array<String> = et.text.toString().split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val text: String = originText[0] + " " + getTimeFormat(strHour, strMin, strSec)
                et.setText(text)
            }
        val dialog = TimePickerDialog(context, timeListener, hour, minute, true)
        // Cancelling the time picker keeps the date and sets the time to "00:00:00", so the field
        // still has two parts for the commit split.
        dialog.setOnCancelListener { dialogInterface: DialogInterface? ->
            val originText: Array<String> =
                et.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val text = originText[0] + " " + "00:00:00"
            et.setText(text)
        }
        dialog.show()
    }

    /**
     * The month and day arrive already zero-padded from showDateDialog, so this only joins the
     * parts with slashes.
     */
    private fun getDateFormat(year: Int, monthofyear: String, dayofmonth: String): String {
        return "$year/$monthofyear/$dayofmonth"
    }

    private fun getTimeFormat(hourofday: String, minute: String, second: String): String {
        return "$hourofday:$minute:$second"
    }



    /**
     * The index is 0, 1 or 2 for the three ID tabs. The chosen tab gets the selected background
     * and white text, the others the normal style. Only the matching ID field is shown, and its
     * current text is copied into mIdNum.
     */
    private fun setBackground(type : Int){
        // Any earlier ID error is hidden whenever the type changes.
        binding.tvErrIdNum.visibility = View.GONE
        when(type){
            0 -> {  // 身分證
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvIdNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvTWNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvPassportNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                mIdNum = binding.etIdNum.text.toString()

                binding.etIdNum.visibility = View.VISIBLE
                binding.etTWNum.visibility = View.GONE
                binding.etPassportNum.visibility = View.GONE
            }
            1 -> {  // 台胞證
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvIdNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvTWNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvPassportNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                mIdNum = binding.etTWNum.text.toString()

                binding.etIdNum.visibility = View.GONE
                binding.etTWNum.visibility = View.VISIBLE
                binding.etPassportNum.visibility = View.GONE
            }
            2 -> {  // 台胞居留證號
                binding.tvIdNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvIdNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.tvTWNum.setBackgroundResource(R.drawable.bg_deposit_normal)
                binding.tvTWNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryDark
                    )
                )
                binding.tvPassportNum.setBackgroundResource(R.drawable.bg_deposit_selected)
                binding.tvPassportNum.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                mIdNum = binding.etPassportNum.text.toString()

                binding.etIdNum.visibility = View.GONE
                binding.etTWNum.visibility = View.GONE
                binding.etPassportNum.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Contract the host activity must meet, checked in onAttach. finish is called from
     * showDialog's OK button.
     */
    interface OnFragmentInteractionListener {
        fun finish()
    }
}
