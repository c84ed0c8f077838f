/*
 * A fragment where the user records an Alipay deposit by entering an account, an amount and a
 * date-time, then submitting them to DepositAliPayViewModel; it also opens the Alipay app,
 * downloads a QR image through DownloadManager and opens a transfer guide. onViewCreated wires the
 * empty-field watchers, one shared click listener and the LiveData observers. The view model's
 * loading, error, record and submit-result values then drive which panels and dialogs are shown.
 * The host activity must implement OnFragmentInteractionListener, and the download receiver
 * registered in onViewCreated is unregistered in onDestroy.
 */
package com.pelredor.cn.view.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.app.DownloadManager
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
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppConfigInfo
import com.pelredor.cn.databinding.FragmentDepositAliPayBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityAliPayGuide
import com.pelredor.cn.viewmodel.DepositAliPayViewModel
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber
import java.util.Calendar

@RuntimePermissions
class DepositAliPayFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentDepositAliPayBinding
    /**
     * Set in onAttach and cleared in onDetach; showDialog's OK button uses it to finish the host.
     */
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Supplied by Koin; it is also registered as a lifecycle observer in onViewCreated.
     */
    private val depositAliPayViewModel: DepositAliPayViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes the attach fail with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentDepositAliPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set screen name
        BaiduUtil.recordPageStart(requireContext(), "充值：支付寶")
        // Each watcher sets the layout's error while its field is empty and clears it once text is
        // present, so deleting every digit of the amount brings back err_msg_alipay_money.
        setTextWatchers(binding.etAliPayAcc, binding.textInputLayoutAlipayAcc, R.string.err_msg_alipay_account)
        setTextWatchers(binding.etAliPayMoney, binding.textInputLayoutAlipayMoney, R.string.err_msg_alipay_money)
        setTextWatchers(binding.etAliPayDate, binding.textInputLayoutAlipayDate, R.string.err_msg_time)
        // The price watcher is added after the empty-check watcher, so both run on every edit of
        // the amount.
        binding.etAliPayMoney.addTextChangedListener(ToolsUtil.getPriceWatcher(binding.etAliPayMoney))
        // Html.fromHtml lets these string resources carry markup.
        binding.tvDownLoadQR.text = Html.fromHtml(getString(R.string.alipay_step_1_content02))

        binding.tvAliPayProcedure.text = Html.fromHtml(getString(R.string.alipay_procedure))

        //set Listener
        binding.ivLaunchAliPay.setOnClickListener(onClickListener)
        binding.tvDownLoadQR.setOnClickListener(onClickListener)
        binding.tvAliPayProcedure.setOnClickListener(onClickListener)
        binding.etAliPayDate.setOnClickListener(onClickListener)
        binding.btnAliPayCommit.setOnClickListener(onClickListener)
        //工具註冊為生命週期觀察者
        lifecycle.addObserver(depositAliPayViewModel)
        //set observer
        depositAliPayViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        depositAliPayViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        depositAliPayViewModel.entityGetMatrixRecord.observe(viewLifecycleOwner, entityGetMatrixRecordObserver)
        depositAliPayViewModel.createMatrixBankRecordState.observe(viewLifecycleOwner, createMatrixBankRecordStateObserver)

        //註冊下載完成廣播
        ContextCompat.registerReceiver(binding.root.context, broadCastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun retryClick() {

    }

    /**
     * Ends the page recording started in onViewCreated under the same page name.
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "充值：支付寶")
        //註銷下載完成廣播
        requireContext().unregisterReceiver(broadCastReceiver)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
    }

    /**
     * Hands the result to the generated function, which calls downLoadQR on grant, or notGranted
     * or onNeverAskAgain on refusal.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * megId is the string resource shown as the error while the field is empty.
     */
    private fun setTextWatchers(editText: EditText, textInputLayout: TextInputLayout, megId: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                textInputLayout.error = if (s.isNullOrEmpty()) getString(megId) else null
            }
        })
    }

    /**
     * Checks all three fields without stopping early, so every empty field shows its error at
     * once; returns true only when none is empty.
     */
    private fun checkInputData(): Boolean {
        var value = true

        if (binding.etAliPayAcc.text.isEmpty()) {
            binding.textInputLayoutAlipayAcc.error = getString(R.string.err_msg_alipay_account)
            value = false
        }
        if (binding.etAliPayMoney.text.isEmpty()) {
            binding.textInputLayoutAlipayMoney.error = getString(R.string.err_msg_alipay_money)
            value = false
        }
        if (binding.etAliPayDate.text.isEmpty()) {
            binding.textInputLayoutAlipayDate.error = getString(R.string.err_msg_time)
            value = false
        }
        return value
    }

    /**
     * A single listener serves five views and picks the branch by comparing the clicked view with
     * the binding's views.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->

        when (view) {
            binding.ivLaunchAliPay -> {
                BaiduUtil.recordEvent(view.context, "支付寶：開啟支付寶", "支付寶：開啟支付寶")
                // The launch intent is null when the Alipay package is not installed, and then the
                // not_installed URL is opened with ACTION_VIEW instead.
                val intent: Intent? = view.context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                if (intent != null) {
                    startActivity(intent)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.alipay_transfer_step2.not_installed)))
                }
            }
            binding.tvDownLoadQR -> {
                BaiduUtil.recordEvent(view.context, "支付寶：下載條碼", "支付寶：下載條碼")
                // From API 33 (TIRAMISU) the download starts without asking for
                // WRITE_EXTERNAL_STORAGE; on older versions the generated wrapper requests it
                // first.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> downLoadQR()
                    else -> downLoadQRWithPermissionCheck()
                }
            }
            binding.tvAliPayProcedure -> {
                BaiduUtil.recordEvent(view.context, "支付寶：轉帳流程", "支付寶：轉帳流程")
                ToolsUtil.ChangeActivity(view.context, ActivityAliPayGuide::class.java, null)
            }
            binding.etAliPayDate -> {
                showDateDialog(binding.etAliPayDate)

            }
            binding.btnAliPayCommit -> {
                if (checkInputData()) {
                    val acc = binding.etAliPayAcc.text.toString().trim()
                    val money = binding.etAliPayMoney.text.toString().trim()
                    // Splits the field at spaces, so "date time" yields two parts and
                    // dropLastWhile removes empty pieces from a trailing space; a value with no
                    // time part sends time as an empty string.
                    val dateTime = binding.etAliPayDate.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val date = if (dateTime.isNotEmpty()) dateTime[0] else ""
                    val time = if (dateTime.size > 1) dateTime[1] else ""
                    depositAliPayViewModel.createMatrixBankRecord(acc, money, date, time)
                }
            }
        }
    }

    /**
     * Lets the user pick a day from 30 days ago through today, writes it as year-MM-dd, then opens
     * the time picker to append the time.
     */
    private fun showDateDialog(editText: EditText) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val monthOfYear = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(
                editText.context,
                { _, year, monthOfYear, dayOfMonth ->
                    var mon = (monthOfYear + 1).toString() + ""
                    var day = dayOfMonth.toString() + ""
                    if (monthOfYear + 1 < 10) mon = "0$mon"
                    if (dayOfMonth < 10) day = "0$day"
                    editText.setText(getDateFormat(year, mon, day))
                    showTimeDialog(editText)
                }, year, monthOfYear, dayOfMonth)

        val datePicker = dpd.datePicker

        //設定最小日期
        val mincalendar = Calendar.getInstance()
        // The minimum date is now minus 30 days, and the maximum is the current moment.
        mincalendar.add(Calendar.DAY_OF_MONTH, -30)
        datePicker.minDate = mincalendar.timeInMillis
        datePicker.maxDate = calendar.timeInMillis
        dpd.show()
    }

    /**
     * Uses a 24-hour picker and keeps the date already in the field, replacing whatever followed
     * the space.
     */
    private fun showTimeDialog(editText: EditText) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        //時間
        val dialog = TimePickerDialog(
                context,
                { _, hourOfDay, minuteOfHour ->
                    var hour = hourOfDay.toString() + ""
                    var min = minuteOfHour.toString() + ""
                    val sec = "00"
                    // Zero-pads hour and minute, so 9 and 5 give "09:05:00"; seconds are always
                    // "00".
                    if (hourOfDay < 10) hour = 0.toString() + "" + hourOfDay
                    if (minuteOfHour < 10) min = 0.toString() + "" + minuteOfHour
                    val dateTime = editText.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val date = dateTime[0]
                    editText.setText(date + " " + getTimeFormat(hour, min, sec))
                }, hour, minute, true)

        // Cancelling keeps the chosen date and sets the time to midnight, so the field never holds
        // a date without a time.
        dialog.setOnCancelListener {
            val dateTime = editText.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateTime[0]
            editText.setText(date + " 00:00:00")
        }
        dialog.show()
    }

    private fun getDateFormat(yearOfYear:Int, monthOfYear:String, dayOfMonth:String):String{
        return yearOfYear.toString() + "-" + monthOfYear + "-" + dayOfMonth
    }

    private fun getTimeFormat(hourOfDay:String, minuteOfHour:String, second:String):String{
        return hourOfDay + ":" + minuteOfHour + ":" + second
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap; its OK button finishes the host
     * through the listener, and the !! throws if the fragment is already detached.
     */
    private fun showDialog(message: String) {
        AlertDialog.Builder(requireContext()).create().apply {
            setCancelable(false)
            setMessage(message)
            setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ -> onFragmentInteractionListener!!.finish()}
            show()
        }
    }

    /**
     * Queues the QR image for download to the public Downloads folder as alipay.jpg with a
     * notification on completion; DownloadManager performs the transfer and broadCastReceiver only
     * logs its completion broadcast.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downLoadQR() {
        val request = DownloadManager.Request(Uri.parse(AppConfigInfo.alipay_transfer_step1_url))
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "alipay.jpg")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downLoadService = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downLoadService.enqueue(request)
    }

    /*failed message observer*/ private val failedMessageObserver = Observer<String>{
        // Shows the error panel with the view model's message, or common_system_err when it is
        // null; Retry calls the view model's retry.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it?:getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener { depositAliPayViewModel.retry() }
    }

    /*loading observer*/ private val isLoadingObserver = Observer<Boolean>{
        // Every loading change also hides the error panel, so a new load clears a previous error.
        when(it) {
            true -> binding.viewLoading.root.visibility = View.VISIBLE
            false -> binding.viewLoading.root.visibility = View.GONE
        }
        binding.viewError.root.visibility = View.GONE
    }

    private val entityGetMatrixRecordObserver = Observer<com.pelredor.cn.data.remote.entity.EntityGetMatrixRecord>{
        // A non-empty record list shows llHasRecord and hides the input form; an empty list shows
        // the form.
        if (it.list.isNotEmpty()) {
            binding.llHasRecord.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        } else {
            binding.llHasRecord.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    private val createMatrixBankRecordStateObserver = Observer<DepositAliPayViewModel.CreateMatrixBankRecordState>{
        // On success, a dialog shows alipay_done and its OK button closes the host; on failure, a
        // message dialog keeps the user on the form, and it is skipped when the fragment has no
        // context.
        if (it.isSuccess) {
            val string = getString(R.string.alipay_done)
            showDialog(string)
        } else {
            context?.let { context ->
                ViewUtil.showMsgDialog(context, R.string.err_charge_failed, it.failedMessage?:getString(R.string.common_system_err))
            }
        }
    }

    /**
     * Both a refusal and "never ask again" lead to the same storage-permission dialog.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onNeverAskAgain() {
        Timber.w("onNeverAskAgain")
        showPermissionDialog()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun notGranted() {
        Timber.w("notGranted")
        showPermissionDialog()
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and its only button just cancels
     * it, so the download is not retried.
     */
    private fun showPermissionDialog(){
        context?.let {
            val dialog = AlertDialog.Builder(it)
            dialog.setView(View.inflate(dialog.context, R.layout.dialog_permission_storage, null))
            dialog.setPositiveButton(R.string.permission_storage_exit) { dialog, which -> dialog.cancel() }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    // Receives the download-complete broadcast
    private val broadCastReceiver = object : BroadcastReceiver() {
        // Only logs the action; no download result is read here.
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("onReceive(): %s", intent.action)
        }
    }

    /**
     * Contract the host activity must implement so this fragment can close it after a successful
     * submission.
     */
    interface OnFragmentInteractionListener {
        fun finish()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance(): DepositAliPayFragment {
            return DepositAliPayFragment()
        }
    }
}
