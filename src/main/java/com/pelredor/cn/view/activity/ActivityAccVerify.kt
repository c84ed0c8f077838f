/*
 * Runs a two-step verification flow in one container: FragmentVerifyPhone first, then
 * FragmentVerifyCode with the phone, passwords and country values collected in the first step.
 * Both fragments call back through their listener interfaces to set the toolbar title and to
 * switch the home indicator between a close icon and a back arrow.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityAccVerifyBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.fragment.FragmentVerifyCode
import com.pelredor.cn.view.fragment.FragmentVerifyPhone
import timber.log.Timber

class ActivityAccVerify : BaseActivity(),
	FragmentVerifyPhone.OnFragmentInteractionListener,
	FragmentVerifyCode.OnFragmentInteractionListener {

	private lateinit var binding: ActivityAccVerifyBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
		binding = ActivityAccVerifyBinding.inflate(layoutInflater)
		setContentView(binding.root)
		title = ""
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityAccVerify, R.drawable.color_action_bar))
		}
		// The phone step is not put on the back stack, so Back from it leaves the activity.
		supportFragmentManager.beginTransaction()
			.replace(R.id.frame_container, FragmentVerifyPhone.newInstance())
			.commitAllowingStateLoss()
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")
		super.onDestroy()
	}

	private fun toFragment(fragment: Fragment) {
		// The keyboard is hidden before switching so it does not stay open over the next step.
		ToolsUtil.hideSoftKeyboard(this)
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
		fragmentTransaction.replace(R.id.frame_container, fragment)
		fragmentTransaction.addToBackStack(null)
		fragmentTransaction.commitAllowingStateLoss()
	}

	/**
	 * The values are passed unchanged to the code step, which goes on the back stack.
	 */
	override fun toInputCodeFragment(phone: String, oldPwd: String, pwd2: String, countryId: String, countryCode: String) {
		toFragment(FragmentVerifyCode.newInstance(phone, oldPwd, pwd2, countryId, countryCode))
	}

	// region OnFragmentInteractionListener
	override fun setTitle(title: String) {
		binding.textViewTitle.text = title
	}

	override fun setCloseIcon() {
		// The !! needs the action bar installed by setSupportActionBar in onCreate, so these calls
		// must come after it.
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
	}

	override fun setNormalBackIcon() {
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.leftarrow)
	}
	// endregion
}
