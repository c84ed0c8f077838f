/*
 * Shows the push-notification settings screen and keeps one integer bitmask, mStatus, in step with
 * seven switches and two time spinners. When the view is created, the content stays hidden while
 * getPushSettings loads the stored mask. setSwitches splits that mask into the switch and spinner
 * states. The switch and spinner listeners then add or remove their flag values, and they call
 * updateSettings to send the whole mask only once the content is visible. The hosting context must
 * implement OnFragmentInteractionListener, which supplies the title and the navigation to the log
 * screen.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.utiliy.ApiUtil

import com.pelredor.cn.databinding.FragmentPushSettingBinding

import org.json.JSONObject

import timber.log.Timber

class FragmentPushSetting : BaseFragment() {
    /**
     * Set to true when the load request starts and back to false when it finishes, so the delayed
     * loading overlay appears only for a request that is still running.
     */
    internal var mIsCallAPI: Boolean = false
    internal var mListener: OnFragmentInteractionListener? = null
    /**
     * Bitmask of enabled notifications. Switches 03 to 07 own the values 2, 4, 8, 32 and 2048.
     * Switch 01 contributes 1, 64 or 128, and switch 02 contributes 256, 512 or 1024, depending on
     * the chosen time.
     */
    private var mStatus: Int = 0
    /**
     * The value switch 01 currently contributes, one of 1, 64 or 128, kept so it can be subtracted
     * when the switch is turned off or the time changes.
     */
    private var mTempStatus01: Int = 0
    /**
     * Same role as mTempStatus01 for switch 02, holding 256, 512 or 1024.
     */
    private var mTempStatus02: Int = 0
    /**
     * Values in descending order, each a distinct power of two, so the greedy loop in setSwitches
     * can peel them off one at a time.
     */
    private val mStatusArr = intArrayOf(2048, 1024, 512, 256, 128, 64, 32, 8, 4, 2, 1)
    /**
     * Assigned in onCreateView; the view getters below throw if they are read before that.
     */
    private lateinit var binding: FragmentPushSettingBinding
    private val llRoot get() = binding.llRoot
    private val rlLoadingRoot get() = binding.rlLoadingRoot
    private val spinnerTime01 get() = binding.spinnerTime01
    private val spinnerTime02 get() = binding.spinnerTime02
    private val switch_01 get() = binding.switch01
    private val switch_02 get() = binding.switch02
    private val switch_03 get() = binding.switch03
    private val switch_04 get() = binding.switch04
    private val switch_05 get() = binding.switch05
    private val switch_06 get() = binding.switch06
    private val switch_07 get() = binding.switch07

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPushSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener is set in onAttach, which runs before the view is created, so it is non-null
        // here.
        mListener!!.setTitle(getString(R.string.push_setting))

        // Hidden until the stored settings arrive. Because every switch listener checks this
        // visibility, the programmatic checks made in setSwitches change mStatus without sending
        // an update.
        llRoot!!.visibility = View.GONE

        // Halves the right padding of both spinners and keeps the other sides unchanged.
        spinnerTime01!!.setPadding(
            spinnerTime01!!.paddingLeft,
            spinnerTime01!!.paddingTop,
            spinnerTime01!!.paddingRight / 2,
            spinnerTime01!!.paddingBottom
        )
        spinnerTime02!!.setPadding(
            spinnerTime02!!.paddingLeft,
            spinnerTime02!!.paddingTop,
            spinnerTime02!!.paddingRight / 2,
            spinnerTime02!!.paddingBottom
        )
        // Listeners must be attached before loading, since setSwitches relies on them firing to
        // rebuild mStatus from the server value.
        setSwitchListeners()

        getPushSettings()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Fails fast when the host cannot receive title and navigation calls.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so late callbacks cannot reach a detached host; the API callbacks guard with
        // isAdded for this reason.
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        // Opens the page record with a fixed label; onDestroy closes it with the same label.
        BaiduUtil.recordPageStart(context!!, "推播設定")//Baidu
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(context!!, "推播設定")//Baidu
        super.onDestroy()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_balance_record -> mListener!!.toLogFragment()
        }
        // Reports every item as handled, including ids other than the log action.
        return true
    }

    /**
     * Turning a switch on adds its value to mStatus, and turning it off subtracts it. Each change
     * is sent to the server only while llRoot is visible.
     */
    private fun setSwitchListeners() {
        switch_01!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                spinnerTime01!!.visibility = View.VISIBLE
                // The time flag follows the spinner's current text. For example, with "30"
                // selected, turning the switch on sets mTempStatus01 to 64 and adds 64. Text
                // matching none of the three options adds nothing.
                if (spinnerTime01!!.selectedItem.toString().contains("15")) {
                    mTempStatus01 = 1
                    mStatus += mTempStatus01
                } else if (spinnerTime01!!.selectedItem.toString().contains("30")) {
                    mTempStatus01 = 64
                    mStatus += mTempStatus01
                } else if (spinnerTime01!!.selectedItem.toString().contains("60")) {
                    mTempStatus01 = 128
                    mStatus += mTempStatus01
                }
            } else {
                // Removes whatever time value was last added, so mTempStatus01 must still match
                // what mStatus holds.
                mStatus -= mTempStatus01
                spinnerTime01!!.visibility = View.GONE
            }
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_02!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                spinnerTime02!!.visibility = View.VISIBLE
                if (spinnerTime02!!.selectedItem.toString().contains("15")) {
                    mTempStatus02 = 256
                    mStatus += mTempStatus02
                } else if (spinnerTime02!!.selectedItem.toString().contains("30")) {
                    mTempStatus02 = 512
                    mStatus += mTempStatus02
                } else if (spinnerTime02!!.selectedItem.toString().contains("60")) {
                    mTempStatus02 = 1024
                    mStatus += mTempStatus02
                }
            } else {
                mStatus -= mTempStatus02
                spinnerTime02!!.visibility = View.GONE
            }
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_03!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                mStatus += 2
            else
                mStatus -= 2
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_04!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                mStatus += 4
            else
                mStatus -= 4
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_05!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                mStatus += 8
            else
                mStatus -= 8
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_06!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                mStatus += 32
            else
                mStatus -= 32
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }

        switch_07!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                mStatus += 2048
            else
                mStatus -= 2048
            if (llRoot!!.visibility == View.VISIBLE)
                updateSettings()
        }
    }

    /**
     * Loads the stored mask. execute hands this callback to ApiUtil.getPushNotificationSettings,
     * whose results arrive through onSuccess or onFail, and the fragment is reset from them.
     */
    private fun getPushSettings() {
        val callback = object : ApiUtil.ServerCallback {
            override fun onStart() {
                mIsCallAPI = true
                // The overlay is shown only if the request is still in progress after 600 ms, so
                // quick responses do not flash it.
                rlLoadingRoot!!.postDelayed({
                    if (isAdded && mIsCallAPI)
                        rlLoadingRoot!!.visibility = View.VISIBLE
                }, 600)
            }

            override fun execute() {
                ApiUtil.getPushNotificationSettings(this)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {
                // Each callback first checks isAdded, because the fragment may have been detached
                // before the response arrived.
                if (isAdded) {
                    if (resultCode == 1) {
                        mListener!!.setTitle(getString(R.string.push_setting))
                        hideError()
                        // Only a resultCode of 1 is treated as success; the mask is read from
                        // data.pnsetting_status.
                        setSwitches(result.getJSONObject("data").getInt("pnsetting_status"))
                    } else {
                        // Any other code hides the settings, switches the title to the error title
                        // and shows the server message.
                        llRoot!!.visibility = View.GONE
                        mListener!!.setTitle(getString(R.string.error_title))
                        setError(result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    llRoot!!.visibility = View.GONE
                    mListener!!.setTitle(getString(R.string.error_title))
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    rlLoadingRoot!!.visibility = View.GONE
                }
            }
        }
        callback.execute()
    }

    /**
     * Sends the entire current mask as a decimal string, not just the changed flag. Failures show
     * a toast but do not roll mStatus or the switches back.
     */
    private fun updateSettings() {
        val callback = object : ApiUtil.ServerCallback {
            override fun execute() {
                ApiUtil.updatePushNotificationSettings(mStatus.toString(), this)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {
                if (isAdded) {
                    // This checks the "result" field of the body rather than the resultCode
                    // argument; any value other than 1 shows the server message.
                    if (result.getInt("result") != 1) {
                        Toast.makeText(
                            context,
                            result.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(context, R.string.common_system_err, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        callback.execute()
    }

    /**
     * Called for a retry from the error view; it repeats the full load.
     */
    override fun retryClick() {
        getPushSettings()
    }

    /**
     * Decomposes status greedily against mStatusArr and checks the matching switch, selecting the
     * spinner time for time flags first so the switch listener reads the right text. For example,
     * 517 gives 512, which selects index 1 on spinnerTime02 and checks switch_02. It then takes 4,
     * which checks switch_04, and 1, which selects index 0 on spinnerTime01 and checks switch_01.
     */
    internal fun setSwitches(status: Int) {
        // This local shadows the field. The field mStatus is rebuilt only through the switch
        // listeners that these isChecked assignments trigger.
        var mStatus = status
        for (i in mStatusArr) {
            if (mStatus >= i) {
                mStatus -= i
                when (i) {
                    512 -> {
                        // Passing false to setSelection asks for no animation. The spinner
                        // listeners are not attached yet, so this selection does not trigger them.
                        spinnerTime02!!.setSelection(1, false)
                        switch_02!!.isChecked = true
                        spinnerTime02!!.visibility = View.VISIBLE
                    }
                    1024 -> {
                        spinnerTime02!!.setSelection(2, false)
                        switch_02!!.isChecked = true
                        spinnerTime02!!.visibility = View.VISIBLE
                    }
                    256 -> {
                        spinnerTime02!!.setSelection(0, false)
                        switch_02!!.isChecked = true
                        spinnerTime02!!.visibility = View.VISIBLE
                    }
                    64 -> {
                        spinnerTime01!!.setSelection(1, false)
                        switch_01!!.isChecked = true
                        spinnerTime01!!.visibility = View.VISIBLE
                    }
                    1 -> {
                        spinnerTime01!!.setSelection(0, false)
                        switch_01!!.isChecked = true
                        spinnerTime01!!.visibility = View.VISIBLE
                    }
                    128 -> {
                        spinnerTime01!!.setSelection(2, false)
                        switch_01!!.isChecked = true
                        spinnerTime01!!.visibility = View.VISIBLE
                    }
                    8 -> switch_05!!.isChecked = true
                    4 -> switch_04!!.isChecked = true
                    2 -> switch_03!!.isChecked = true
                    32 -> switch_06!!.isChecked = true
                    2048 -> switch_07!!.isChecked = true
                }
            }
        }
        // Spinner listeners are attached only after the initial state is applied. Then llRoot is
        // shown, which enables server updates from then on.
        setSpinnerListeners()
        llRoot!!.visibility = View.VISIBLE
    }

    private fun setSpinnerListeners() {
        // Records an analytics event when the finger lifts. Returning false lets the spinner still
        // handle the touch and open its dropdown.
        spinnerTime01!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                BaiduUtil.recordEvent(context!!, "推播：結標提醒時間", "推播：結標提醒時間")
            false
        }

        spinnerTime02!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                BaiduUtil.recordEvent(context!!, "推播：結標提醒時間", "推播：結標提醒時間")
            false
        }

        spinnerTime01!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Replaces the previous time value with the new one. For example, with
                // mTempStatus01 at 64, choosing "60" subtracts 64 and adds 128.
                if (adapterView.selectedItem.toString().contains("15")) {
                    mStatus -= mTempStatus01
                    mTempStatus01 = 1
                    mStatus += mTempStatus01
                } else if (adapterView.selectedItem.toString().contains("30")) {
                    mStatus -= mTempStatus01
                    mTempStatus01 = 64
                    mStatus += mTempStatus01
                } else if (adapterView.selectedItem.toString().contains("60")) {
                    mStatus -= mTempStatus01
                    mTempStatus01 = 128
                    mStatus += mTempStatus01
                }
                // The spinner is visible only while its switch is on, so a change made while the
                // switch is off is kept locally but not sent.
                if (spinnerTime01!!.visibility == View.VISIBLE)
                    updateSettings()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }

        spinnerTime02!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Works the same as spinnerTime01, using the values 256, 512 and 1024 tracked in
                // mTempStatus02.
                if (adapterView.selectedItem.toString().contains("15")) {
                    mStatus -= mTempStatus02
                    mTempStatus02 = 256
                    mStatus += mTempStatus02
                } else if (adapterView.selectedItem.toString().contains("30")) {
                    mStatus -= mTempStatus02
                    mTempStatus02 = 512
                    mStatus += mTempStatus02
                } else if (adapterView.selectedItem.toString().contains("60")) {
                    mStatus -= mTempStatus02
                    mTempStatus02 = 1024
                    mStatus += mTempStatus02
                }
                if (spinnerTime02!!.visibility == View.VISIBLE)
                    updateSettings()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
    }

    /**
     * Implemented by the host context, as enforced in onAttach, to set the toolbar title and open
     * the log screen from the menu action.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toLogFragment()
    }

    companion object {

        /**
         * Creates the fragment with no arguments; everything it shows is loaded from the server
         * after the view is created.
         */
        fun newInstance(): FragmentPushSetting {
            return FragmentPushSetting()
        }
    }

}
