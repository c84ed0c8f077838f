/*
 * Shows and edits the member's profile, pre-filled from MemberInfo, and sends it through
 * ServerApiRepository. The profile covers name, birthday, gender, messenger account, ID number,
 * zip code, address and province/city/district. onViewCreated fills the fields, routes clicks to
 * onClick and requests the region tree. When the tree arrives, setView flattens it into province,
 * city and district lists and turns the stored region ids into names for the region button.
 * ActivityChooseProvince can replace the region through onActivityResult. Commit runs
 * checkInputData first and calls updateMemberDetail only if it passes; success then calls
 * getMember, and failure shows a dialog that leaves the screen through the host listener.
 */
package com.pelredor.cn.view.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.data.remote.entity.EntityCountryLevelTreeByCode
import com.pelredor.cn.data.remote.entity.EntityGetMember
import com.pelredor.cn.databinding.FragmentAccDataBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ViewUtil
import com.pelredor.cn.view.activity.ActivityChooseProvince
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Handles every click itself through onClick, which dispatches on the view id, so each clickable
 * view must be registered in onViewCreated.
 */
class FragmentAccData : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from
         * ActivityChooseProvince.
         */
        const val REQUEST_CODE_GET_PROVINCE = 6587
        fun newInstance() = FragmentAccData()
    }

    private val serverApiRepository: ServerApiRepository by inject()

    lateinit var binding: FragmentAccDataBinding
    /**
     * Set in onAttach and cleared in onDetach; the !! uses in onViewCreated and showDialog rely on
     * the fragment being attached at that moment.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Assigned only in the region-tree success callback, and setView reads it, so setView must not
     * run before that callback has fired.
     */
    lateinit var mEntityCountryLevelTreeByCode: EntityCountryLevelTreeByCode
    private var mDialog: ProgressDialog? = null

    var mIsCallAPI = false

    /**
     * Filled by setView from the region tree and searched by id to turn the selected ids into
     * display names.
     */
    private val mProvinceList = ArrayList<EntityCountryLevelTreeByCode.Item>()
    private val mCityList = ArrayList<EntityCountryLevelTreeByCode.Item>()
    private val mDistrictList = ArrayList<EntityCountryLevelTreeByCode.Item>()

    /**
     * Each region has an id and a name: updateMemberDetail sends only the ids and checkInputData
     * requires only the province id, while the names only build the region button's text.
     */
    private var mSelectedProvinceName = ""
    private var mSelectedProvinceId =
        ""
    private var mSelectedCityName = ""
    private var mSelectedCityId =
        ""
    private var mSelectedDistrictName = ""
    private var mSelectedDistrictId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Uses the same label as the recordPageEnd call in onDestroy, so the two calls pair up.
        BaiduUtil.recordPageStart(requireContext(), "會員資料")
        mDialog = ProgressDialog(context)
        mDialog?.apply {
            setMessage(getString(R.string.common_loading_save))
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "會員資料")
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cannot be null here, because onAttach throws when the host does not implement
        // OnFragmentInteractionListener.
        mListener!!.setTitle(getString(R.string.mem_account_data))

        // 真實姓名.
        ViewUtil.setTextWatchers(
            binding.etName,
            binding.tilName,
            getString(R.string.alipay_name_hint)
        )
        // 生日
        ViewUtil.setTextWatchers(
            binding.etBirthday,
            binding.tilBirthday,
            getString(R.string.mem_data_error_birthday)
        )
        // 身分証號碼
        ViewUtil.setTextWatchers(
            binding.etIdNum,
            binding.tilIdNum,
            getString(R.string.mem_data_error_id_num)
        )
        // 郵遞區號
        ViewUtil.setTextWatchers(
            binding.etZipCode,
            binding.tilZipCode,
            getString(R.string.mem_address_zip_code_error)
        )
        // 地址
        ViewUtil.setTextWatchers(
            binding.etAddress,
            binding.tilAddress,
            getString(R.string.mem_address_address_error)
        )
        // QQ號碼
        ViewUtil.setTextWatchers(binding.etQQ, binding.tilQQ, getString(R.string.mem_data_qq_hint))

        // Runs before the region request so that the stored region ids are already in place when
        // setView resolves them to names.
        setValues()

        binding.etBirthday.setOnClickListener(this)

        binding.rlGenderMale.setOnClickListener(this)
        binding.rlGenderFemale.setOnClickListener(this)

        binding.btnChooseCountry.setOnClickListener(this)

        binding.btnCommit.setOnClickListener(this)

        // The response leads either to setView or to setError.
        getCountryLevelTreeByCode()
    }

    private fun setValues() {
        // 會員姓名
        binding.etName.setText(MemberInfo.member_name)

        // 生日
        binding.etBirthday.setText(MemberInfo.member_birthday)

        // 性別
        val sexual = MemberInfo.member_sexual
        // Any value other than "1" or "2" leaves both options unselected, so checkInputData shows
        // the gender error until the user picks one.
        if (sexual == "1") {
            binding.rlGenderMale.isSelected = true
            binding.rlGenderFemale.isSelected = false
        } else if (sexual == "2") {
            binding.rlGenderMale.isSelected = false
            binding.rlGenderFemale.isSelected = true
        }

        // 即時通訊軟體號碼
        binding.etQQ.setText(MemberInfo.member_qq)

        // 即時通訊軟體
        val memberMessengerType = MemberInfo.member_messengertype
        // Position 0 means "qq" and 1 means "wangwang", the same mapping updateMemberDetail reads
        // back; any other value keeps the spinner's current selection.
        if (memberMessengerType == "qq") {
            binding.spnQQ.setSelection(0)
        } else if (memberMessengerType == "wangwang") {
            binding.spnQQ.setSelection(1)
        }

        // 身分証號碼
        binding.etIdNum.setText(MemberInfo.member_profilegid)

        // 郵遞區號
        binding.etZipCode.setText(MemberInfo.member_profilezipcode)

        // 地址
        binding.etAddress.setText(MemberInfo.member_profileaddress)

        // 省市區
        mSelectedProvinceId = MemberInfo.member_provincename
        // The MemberInfo region fields go into the id variables, not the name variables; setView
        // later looks each one up by id to find the names shown on the button.
        mSelectedCityId = MemberInfo.member_cityname
        mSelectedDistrictId = MemberInfo.member_areaname
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.etBirthday -> {
                showDatePicker()
            }
            R.id.rlGenderMale -> {
                binding.tvGenderError.visibility = View.GONE
                binding.rlGenderMale.isSelected = true
                binding.rlGenderFemale.isSelected = false
            }
            R.id.rlGenderFemale -> {
                binding.tvGenderError.visibility = View.GONE
                binding.rlGenderMale.isSelected = false
                binding.rlGenderFemale.isSelected = true
            }
            R.id.btnChooseCountry -> {
                val intent = Intent(view.context, ActivityChooseProvince::class.java)
                startActivityForResult(intent, REQUEST_CODE_GET_PROVINCE)
            }
            // checkInputData marks every failing field before it returns, so one tap shows all
            // errors and the update is sent only when everything passes.
            R.id.btnCommit -> {
                if (checkInputData()) {
                    updateMemberDetail()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when attached to a host that lacks the callbacks this fragment calls.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the presence of data is checked, not resultCode.
        when (requestCode) {
            REQUEST_CODE_GET_PROVINCE -> {
                if (data != null) {
                    // For example, province "P", city "C" and an empty district give the text
                    // "P/C"; each id is stored even when its name is empty.
                    var displayAddress = data.extras?.getString("province_name") ?: ""
                    mSelectedProvinceName = displayAddress
                    mSelectedProvinceId = data.extras?.getString("province_id") ?: ""

                    mSelectedCityName = data.extras?.getString("city_name") ?: ""
                    if (mSelectedCityName.isNotEmpty()) {
                        displayAddress = "$displayAddress/$mSelectedCityName"
                    }
                    mSelectedCityId = data.extras?.getString("city_id") ?: ""

                    mSelectedDistrictName = data.extras?.getString("district_name") ?: ""
                    if (mSelectedDistrictName.isNotEmpty()) {
                        displayAddress = "$displayAddress/$mSelectedDistrictName"
                    }
                    mSelectedDistrictId = data.extras?.getString("district_id") ?: ""

                    binding.btnChooseCountry.text = displayAddress
                }
            }
        }
    }

    /**
     * Clears mIsCallAPI, fills the three region lists, resolves the selected ids to names and then
     * swaps the loading or error view for the data area. The lists are appended to, not cleared,
     * on every call.
     */
    internal fun setView() {
        mIsCallAPI = false

        for (i in 0 until mEntityCountryLevelTreeByCode.countryList.size) {
            // 省
            mProvinceList.add(mEntityCountryLevelTreeByCode.countryList[i])

            // 市, 區
            for (j in 0 until mEntityCountryLevelTreeByCode.countryList[i].childList.size) {
                // Level "4" children placed directly under a province count as districts, and any
                // other level counts as a city. Grandchildren always go to the district list. For
                // example, a province with one level "3" child holding two entries, plus one
                // direct level "4" child, adds one city and three districts.
                if (mEntityCountryLevelTreeByCode.countryList[i].childList[j].level == "4") {
                    mDistrictList.add(mEntityCountryLevelTreeByCode.countryList[i].childList[j])
                } else {
                    mCityList.add(mEntityCountryLevelTreeByCode.countryList[i].childList[j])
                }
                for (k in 0 until mEntityCountryLevelTreeByCode.countryList[i].childList[j].childList.size) {
                    mDistrictList.add(mEntityCountryLevelTreeByCode.countryList[i].childList[j].childList[k])
                }
            }
        }

        // 相同 id 時取最後一筆
        for (j in 0 until mProvinceList.size) {
            // The scan continues past a match, so with duplicate ids the last name wins; with no
            // match the name keeps its previous value, which starts empty.
            if (mProvinceList[j].id == mSelectedProvinceId) {
                mSelectedProvinceName = mProvinceList[j].name!!
            }
        }
        for (j in 0 until mCityList.size) {
            if (mCityList[j].id == mSelectedCityId) {
                mSelectedCityName = mCityList[j].name!!
            }
        }
        for (j in 0 until mDistrictList.size) {
            if (mDistrictList[j].id == mSelectedDistrictId) {
                mSelectedDistrictName = mDistrictList[j].name!!
            }
        }

        // Builds the same "province/city/district" text as onActivityResult, but falls back to the
        // common_choose prompt when every part is empty.
        var displayAddress = mSelectedProvinceName
        if (mSelectedCityName.isNotEmpty()) {
            displayAddress = "$displayAddress/$mSelectedCityName"
        }
        if (mSelectedDistrictName.isNotEmpty()) {
            displayAddress = "$displayAddress/$mSelectedDistrictName"
        }
        if (displayAddress.isEmpty()) {
            binding.btnChooseCountry.text = getString(R.string.common_choose)
        } else {
            binding.btnChooseCountry.text = displayAddress
        }

        binding.viewError.root.visibility = View.GONE
        binding.rlDataArea.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE
    }

    /**
     * Shows the error view over the current layout; its retry button calls retryClick, which
     * requests the region tree again.
     */
    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    override fun retryClick() {
        getCountryLevelTreeByCode()
    }

    private fun checkInputData(): Boolean {
        var isPass = true

        // 會員姓名
        if (binding.etName.text.isEmpty()) {
            binding.tilName.error = getString(R.string.alipay_name_hint)
            isPass = false
        } else {
            val enChars = binding.etName.text.toString()
            // Accepts one or more characters in the U+4E00 to U+9FA5 range and nothing else, so a
            // name containing a space, a digit or a Latin letter fails with the
            // register_error_name_empty message.
            val pattern = Pattern.compile("^[\\u4e00-\\u9fa5]+\$")
            val isChinese = pattern.matcher(enChars).matches()
            if (!isChinese) {
                binding.tilName.error = getString(R.string.register_error_name_empty)
                isPass = false
            }
        }

        // 生日
        if (binding.etBirthday.text.isEmpty()) {
            binding.tilBirthday.error = getString(R.string.mem_data_error_birthday)
            isPass = false
        }

        // 身分証號碼
        if (binding.etIdNum.text.isEmpty()) {
            binding.tilIdNum.error = getString(R.string.mem_data_error_id_num)
            isPass = false
        }

        // QQ號碼
        if (binding.etQQ.text.isEmpty()) {
            binding.tilQQ.error = getString(R.string.mem_data_qq_hint)
            isPass = false
        }

        // 郵遞區號
        if (binding.etZipCode.text.isEmpty()) {
            binding.tilZipCode.error = getString(R.string.mem_address_zip_code_error)
            isPass = false
        }

        // 地址
        if (binding.etAddress.text.isEmpty()) {
            binding.tilAddress.error = getString(R.string.mem_address_address_error)
            isPass = false
        }

        // 省市區
        if (mSelectedProvinceId.isEmpty()) {
            // Only the province is required; city and district ids may stay empty.
            binding.tvProvinceError.visibility = View.VISIBLE
            isPass = false
        } else {
            binding.tvProvinceError.visibility = View.GONE
        }

        // 性別
        if (!binding.rlGenderMale.isSelected && !binding.rlGenderFemale.isSelected) {
            // Returns false straight away, but every other check has already run and set its
            // error.
            binding.tvGenderError.visibility = View.VISIBLE
            return false
        } else {
            binding.tvGenderError.visibility = View.GONE
        }

        return isPass
    }

    private fun getCountryLevelTreeByCode() {
        // The listener comes from this block: a successful response is parsed into the tree entity
        // before setView runs.
        serverApiRepository.getCountryLevelTreeByCode {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    mEntityCountryLevelTreeByCode = EntityCountryLevelTreeByCode(result)
                    setView()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    setError(message)
                }

                override fun onError(message: String) {
                    setError(message)
                }
            }
        }
    }

    private fun updateMemberDetail() {
        // 會員姓名
        val memberName = binding.etName.text.toString()

        // 性別
        val sexual = if (binding.rlGenderMale.isSelected) "1" else "2" // 1：男 2：女

        // 生日
        val birthday = binding.etBirthday.text.toString()

        // 即時通訊軟體
        val imType = if (binding.spnQQ.selectedItemPosition == 0) "qq" else "wangwang"

        // 即時通訊軟體號碼
        val qqNum = binding.etQQ.text.toString()

        // 身分証號碼
        val idNum = binding.etIdNum.text.toString()

        // 地址
        val address = binding.etAddress.text.toString()

        // sexual becomes "2" whenever male is not selected, which checkInputData guarantees means
        // female; the region is sent as the three selected ids, not their names.
        serverApiRepository.updateMemberDetail(
            name = memberName,
            sexual = sexual,
            birthday = birthday,
            message_type = imType,
            message_id = qqNum,
            profile_id = idNum,
            province = mSelectedProvinceId,
            city = mSelectedCityId,
            area = mSelectedDistrictId,
            address = address,
            zipcode = binding.etZipCode.text.toString(),
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // After a successful save, the member data is requested again.
                        getMember()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        // The dialog cannot be cancelled, and its OK button leaves the screen
                        // through the host's onBackPressed.
                        showDialog(message)
                    }

                    override fun onError(message: String) {
                        showDialog(message)
                    }
                }
            }
        )
    }

    internal fun getMember() {
        // A successful response is parsed into EntityGetMember, and onFailed does nothing.
        serverApiRepository.getMember {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    EntityGetMember(result)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                }
            }
        }
    }

    /**
     * 顯示對話窗.
     */
    internal fun showDialog(message: String) {
        // requireContext would throw once the fragment is detached, which can happen before a
        // server callback arrives.
        if (!isAdded) return
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        // Because the dialog cannot be cancelled, its OK button is the only way out, and it always
        // calls the host's onBackPressed.
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { _, _ ->
            mListener!!.onBackPressed()
        }
        alertDialog.show()
    }

    /**
     * Show date picker.
     */
    @SuppressLint("SimpleDateFormat")
    @Suppress("DEPRECATION")
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Gives the birthday text the form yyyy-MM-dd, which updateMemberDetail sends as it
        // stands.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val dateSetListener = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                calendar.set(year, monthOfYear, dayOfMonth)
                // DatePicker months and Calendar.set are both zero-based, so picking 5 March 1990
                // passes monthOfYear 2 and writes "1990-03-05".
                binding.etBirthday.setText(format.format(calendar.time))
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Caps the choice at the current time so no future birthday can be picked; the picker
        // always opens on today, not on the existing birthday.
        dateSetListener.datePicker.maxDate = Date().time
        dateSetListener.show()
    }

    /**
     * Callbacks the host activity must provide, enforced in onAttach: setTitle names the screen
     * and onBackPressed closes it after a failed save.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)

        fun onBackPressed()
    }
}
