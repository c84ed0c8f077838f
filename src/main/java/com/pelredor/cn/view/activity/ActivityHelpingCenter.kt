/*
 * Hosts help screens in one fragment container and swaps them as the fragments ask through their
 * listener interfaces. onCreate picks the first fragment from the intent extra PARAMS_GOTOPAGE,
 * and toFragment stacks later ones with slide animations so Back returns through them.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityHelpingCenterBinding
import com.pelredor.cn.view.fragment.FragmentHelping
import com.pelredor.cn.view.fragment.FragmentOnlineService
import com.pelredor.cn.view.fragment.FragmentServicePhone
import timber.log.Timber

class ActivityHelpingCenter : BaseActivity(), FragmentHelping.OnFragmentInteractionListener, FragmentOnlineService.OnFragmentInteractionListener, FragmentServicePhone.OnFragmentInteractionListener {

    companion object {
        /**
         * A caller puts this value under PARAMS_GOTOPAGE to open on the service-phone page instead
         * of the help page.
         */
        const val GOTO_SERVICEPHONE = 100
        const val PARAMS_GOTOPAGE = "GOTOPAGE"
    }

    private lateinit var binding: ActivityHelpingCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityHelpingCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Calls the override below, which writes to binding.textViewTitle, so it has to run after
        // binding is assigned.
        setTitle("")
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        // A missing extra reads as 0, so any value other than 100 opens FragmentHelping. This
        // first fragment is not put on the back stack, so Back from it leaves the activity.
        if (intent.getIntExtra(PARAMS_GOTOPAGE,0)== GOTO_SERVICEPHONE) {
            supportFragmentManager.beginTransaction().replace(R.id.frame_container, FragmentServicePhone.newInstance()).commitAllowingStateLoss()
        }else {
            supportFragmentManager.beginTransaction().replace(R.id.frame_container, FragmentHelping.newInstance()).commitAllowingStateLoss()
        }

    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    private fun toFragment(fragment: Fragment) {
        var transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.pop_enter,
            R.anim.pop_exit
        )
        transaction.replace(R.id.frame_container, fragment)
        // Adding to the back stack lets Back undo this replace and play the pop animations.
        transaction.addToBackStack(null)
        // commitAllowingStateLoss still commits after the activity state is saved, instead of
        // throwing.
        transaction.commitAllowingStateLoss()
    }

    override fun setTitle(title:String) {
        binding.textViewTitle.setText(title)
    }

    override fun toOnlineServiceFragment() {
        toFragment(FragmentOnlineService.newInstance())
    }

    override fun toServicePhoneFragment() {
        toFragment(FragmentServicePhone.newInstance())
    }

    override fun toFAQFragment() {

    }


}
