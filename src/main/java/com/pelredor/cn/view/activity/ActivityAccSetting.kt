/*
 * Hosts the account settings screens as fragments in one container, starting with
 * FragmentAccSettingMain. The activity implements each fragment's listener, so fragments call back
 * into it to set the toolbar title and to navigate. Sub-screens replace the container through
 * toFragment with slide animations and go on the back stack, so Back returns to the previous
 * screen. Account verification opens ActivityAccVerify as a separate activity instead.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.databinding.ActivityAccSettingBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.fragment.FragmentAccData
import com.pelredor.cn.view.fragment.FragmentAccSettingMain
import com.pelredor.cn.view.fragment.FragmentMemAddressEdit
import com.pelredor.cn.view.fragment.FragmentMemAddressList
import timber.log.Timber

class ActivityAccSetting : BaseActivity(),
	FragmentAccSettingMain.OnFragmentInteractionListener,
	FragmentAccData.OnFragmentInteractionListener,
	FragmentMemAddressList.OnFragmentInteractionListener,
	FragmentMemAddressEdit.OnFragmentInteractionListener {

	private lateinit var binding: ActivityAccSettingBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("onCreate()")
		binding = ActivityAccSettingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The visible title is binding.textViewTitle, which fragments set through setTitle.
		title = ""
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityAccSetting, R.drawable.color_action_bar))
		}

		// The first screen is not added to the back stack, so Back from it finishes the activity.
		supportFragmentManager.beginTransaction()
			.replace(R.id.frame_container, FragmentAccSettingMain.newInstance())
			.commitAllowingStateLoss()
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")

		super.onDestroy()
	}

	/**
	 * commitAllowingStateLoss lets navigation run even after the state is saved, though such a
	 * transaction can be lost if the activity is restored.
	 */
	private fun toFragment(fragment: Fragment) {
		val fragmentTransaction = supportFragmentManager.beginTransaction()
		fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
		fragmentTransaction.replace(R.id.frame_container, fragment)
		fragmentTransaction.addToBackStack(null)
		fragmentTransaction.commitAllowingStateLoss()
	}

	override fun setTitle(title: String) {
		binding.textViewTitle.text = title
	}

	override fun toMemData() {
		toFragment(FragmentAccData.newInstance())
	}

	override fun toMemAddress() {
		toFragment(FragmentMemAddressList.newInstance())
	}

	override fun toMemVerify() {
		ToolsUtil.ChangeActivity(this, ActivityAccVerify::class.java, null)
	}

	/**
	 * addressItem may be null and is passed to the edit fragment unchanged along with the mode
	 * flag.
	 */
	override fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?) {
		toFragment(FragmentMemAddressEdit.newInstance(isEditMode, addressItem))
	}
}
