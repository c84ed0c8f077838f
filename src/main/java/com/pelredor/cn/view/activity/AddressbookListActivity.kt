/*
 * Hosts the address book screens in one fragment container: the list fragment, or the editor
 * opened directly when the launching intent asks for it. Both fragments report back through their
 * listener interfaces, which this activity implements. toEditAddress pushes the editor onto the
 * back stack with slide animations, so Back returns to the list. Every exit sets the same result
 * code for the caller.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityAddressBook
import com.pelredor.cn.databinding.ActivityAddressBooklistBinding
import com.pelredor.cn.view.fragment.FragmentMemAddressEdit
import com.pelredor.cn.view.fragment.FragmentMemAddressList
import timber.log.Timber

class AddressbookListActivity : BaseActivity(), FragmentMemAddressList.OnFragmentInteractionListener, FragmentMemAddressEdit.OnFragmentInteractionListener {
    private lateinit var binding: ActivityAddressBooklistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityAddressBooklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)//用來顯示android.R.id.home
            setBackgroundDrawable(ContextCompat.getDrawable(this@AddressbookListActivity, R.drawable.color_action_bar))
        }

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // current fragment and adding another would duplicate it. GOTO_EDIT opens the editor in
        // add mode with no item; any other value, including the default 0, opens the list.
        if (savedInstanceState == null && intent.getIntExtra(PARAMS_GOTOPAGE, 0) == GOTO_EDIT) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, FragmentMemAddressEdit.newInstance(false, null))
                .commitAllowingStateLoss()
        } else if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, FragmentMemAddressList.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        // Every exit reports this code with an empty intent, whether or not an address was
        // changed.
        setResult(REQUEST_CODE_EDIT_ADDRESS_FINISH, Intent())
        super.finish()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }

    private fun toFragment(fragment: Fragment) {
        // The back stack entry lets Back pop the editor; the last two animations run on that pop.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?) {
        toFragment(FragmentMemAddressEdit.newInstance(isEditMode, addressItem))
    }

    companion object {
        const val PARAMS_GOTOPAGE = "GOTOPAGE"
        const val GOTO_EDIT = 100

        const val REQUEST_CODE_EDIT_ADDRESS_FINISH = 1001
    }
}
