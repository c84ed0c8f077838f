/*
 * Hosts a password-recovery flow in frame_container. It starts with FragmentForgotPwd as the root
 * screen and replaces it with FragmentResetPwd when toResetPwdFragment is called. The activity is
 * the listener for both fragments. It holds the chosen phone country (id, dialing code, name) and
 * serves it back through the selected* getters. It also applies the toolbar title and icon changes
 * the fragments request. The keyboard is hidden on pause and before each fragment switch.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetCountryList
import com.pelredor.cn.databinding.ActivityResetPwdBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.fragment.FragmentForgotPwd
import com.pelredor.cn.view.fragment.FragmentResetPwd
import timber.log.Timber

class ActivityResetPwd : BaseActivity()
        ,FragmentResetPwd.OnFragmentInteractionListener
        ,FragmentForgotPwd.OnFragmentInteractionListener{
    private lateinit var binding: ActivityResetPwdBinding
    // Kept so a country picked later in setSelectedDestination can update this fragment's label.
    private lateinit var mFragmentForgotPwd: FragmentForgotPwd
    // These defaults apply until setSelectedDestination runs; the name starts empty.
    private var mSelectedPhoneCountryId = "9"
    private var mSelectedPhoneCode = "86"
    private var mSelectedPhoneCountryName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.color_action_bar))
        }

        mFragmentForgotPwd = FragmentForgotPwd.newInstance()
        // Not added to the back stack, so it is the bottom screen that Back returns to from
        // FragmentResetPwd.
        supportFragmentManager.beginTransaction().replace(R.id.frame_container,mFragmentForgotPwd).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        // Skips hiding when no input method is active or no view holds focus, since there is no
        // window token to use.
        if (imm.isActive && v != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    // The title goes into the layout's own textViewTitle; onCreate blanks the action bar's
    // built-in title through super.setTitle, so the two do not both show.
    override fun setTitle(title:String){
        binding.textViewTitle.text = title
    }

    override fun setCloseIcon() {
        // Relies on onCreate having installed the toolbar; calling it earlier would throw on the
        // !! operator.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
    }

    override fun toResetPwdFragment(mail: String, phone: String) {
        toFragment(FragmentResetPwd.newInstance(mail,phone))
    }

    override fun setNormalBackIcon() {
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.leftarrow)
    }

    private fun toFragment(fragment: Fragment){
        ToolsUtil.hideSoftKeyboard(this)
        // The first two animations run when moving forward and the pop pair when Back undoes the
        // transaction. addToBackStack(null) makes Back return to FragmentForgotPwd.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,R.anim.pop_enter, R.anim.pop_exit)
            .replace(R.id.frame_container,fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override val selectedPhoneCode: String
        get() = mSelectedPhoneCode

    override val selectedPhoneCountryName: String
        get() = mSelectedPhoneCountryName

    override val selectedPhoneCountryId: String
        get() = mSelectedPhoneCountryId

    // All three fields are updated together so the getters stay consistent. The code alone fills
    // the format, e.g. phone_code "86" is passed as the format argument, and the result is pushed
    // to the forgot-password fragment's label.
    override fun setSelectedDestination(selectedItem: EntityGetCountryList.ListItem){
        mSelectedPhoneCode = selectedItem.phone_code
        mSelectedPhoneCountryName = selectedItem.name
        mSelectedPhoneCountryId = selectedItem.id
        val format = getString(R.string.pwd_reset_by_phone_format)
        val textShow = String.format(format,selectedItem.phone_code)
        mFragmentForgotPwd.setChooseCountryText(textShow)
    }
}
