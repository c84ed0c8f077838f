/*
 * The activity swaps pages in frame_container and serves as the navigation listener for each of
 * them. The first page goes in without a back-stack entry, so back from it leaves the screen.
 * Pages opened later through toFragment are pushed onto the back stack, so back returns to the
 * page before. Each page reports its title through setTitle, which writes the toolbar's text view.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import activitystarter.Arg
import com.marcinmoskala.activitystarter.argExtra
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityBalanceBinding
import com.pelredor.cn.view.fragment.DepositAliPayFragment
import com.pelredor.cn.view.fragment.DepositFragment
import com.pelredor.cn.view.fragment.FragmentBalanceMain
import com.pelredor.cn.view.fragment.FragmentBalanceRecord

/**
 * The member's wallet: FragmentBalanceMain in frame_container, or the deposit page first when
 * started with mIsGoDeposit. The wallet's links push the deposit and balance-record pages; the
 * membership upgrade opens ActivityAccUpgrade.
 */
class ActivityBalance : BaseActivity(),
    FragmentBalanceMain.OnFragmentInteractionListener,
    FragmentBalanceRecord.OnFragmentInteractionListener,
    DepositFragment.OnFragmentInteractionListener,
    DepositAliPayFragment.OnFragmentInteractionListener {

    /**
     * Filled from the intent by the ActivityStarter argument delegate; false when not given, so
     * the wallet opens first.
     */
    @Arg
    var mIsGoDeposit: Boolean by argExtra(false)

    private lateinit var binding: ActivityBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the activity's own title so only textViewTitle shows text in the toolbar.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBalance, R.drawable.color_action_bar))
        }
        // Replaced again on every onCreate, including recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, if (mIsGoDeposit) DepositFragment.newInstance() else FragmentBalanceMain.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * The enter and exit animations play on push, the pop ones on back. Each call adds one
     * back-stack entry, so opening deposit twice needs two backs to return.
     */
    private fun toFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.pop_enter, R.anim.pop_exit)
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }

    /**
     * The upgrade screen is a separate activity, not part of this back stack; isToNormal picks its
     * first page.
     */
    override fun toAccUpgradeFragment(isToNormal: Boolean) {
        startActivity(Intent(this, ActivityAccUpgrade::class.java).putExtra(ActivityAccUpgrade.KEY_IS_NORMAL, isToNormal))
    }

    override fun toDepositFragment() {
        toFragment(DepositFragment.newInstance())
    }

    override fun toBalanceRecordFragment() {
        toFragment(FragmentBalanceRecord.newInstance())
    }
}
