package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.databinding.ActivityDeliverManagementBinding
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import com.pelredor.cn.view.fragment.FragmentCaseClosed
import com.pelredor.cn.view.fragment.FragmentDeliverReady
import com.pelredor.cn.view.fragment.FragmentNoticedShip
import com.pelredor.cn.view.fragment.FragmentOverSeaDelivered
import com.pelredor.cn.view.fragment.FragmentOverSeaReceived
import com.pelredor.cn.view.fragment.FragmentSecondPayment
import com.pelredor.cn.viewmodel.DeliverManagementViewModel
import com.google.android.material.tabs.TabLayout
import com.marcinmoskala.activitystarter.argExtra
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ActivityDeliverManagement : BaseActivity()
    , FragmentOverSeaReceived.OnFragmentInteractionListener
    , FragmentNoticedShip.OnFragmentInteractionListener
    , FragmentSecondPayment.OnFragmentInteractionListener
    , FragmentDeliverReady.OnFragmentInteractionListener
    , FragmentOverSeaDelivered.OnFragmentInteractionListener
    , FragmentCaseClosed.OnFragmentInteractionListener {

    private lateinit var binding: ActivityDeliverManagementBinding

    private val deliverManagementViewModel by viewModel<DeliverManagementViewModel>()
    private val adapter = ViewPagerAdapter(supportFragmentManager)
    private lateinit var mFragmentCaseClosed: FragmentCaseClosed

    @Arg
    var deliver: Int by argExtra()

    private val myMessageStateObserver = Observer<DeliverManagementViewModel.MyMessageState> {
        binding.imageViewChatRed.visibility = if (it.isAllRead) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityDeliverManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityDeliverManagement, R.drawable.color_action_bar))
        }
        lifecycle.addObserver(deliverManagementViewModel)
        deliverManagementViewModel.myMessageState.observe(this, myMessageStateObserver)
        binding.imageViewChat.setOnClickListener { view ->
            if(AuthInfo.isLogin()){
                Intent(view.context, MyMessageActivity::class.java).apply {
                    startActivity(this)
                }
            }else {
                ToolsUtil.ChangeActivity(view.context, LoginActivity::class.java, null)
            }
        }

        setViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun setViews() {
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        mFragmentCaseClosed = FragmentCaseClosed().newInstance()
        adapter.addFrag(FragmentOverSeaReceived().newInstance(), "${getString(R.string.gavel_oversea_received)}")
        adapter.addFrag(FragmentNoticedShip().newInstance(), "${getString(R.string.gavel_deliver_notified)}")
        adapter.addFrag(FragmentSecondPayment().newInstance(), "${getString(R.string.gavel_second_payment)}")
        adapter.addFrag(FragmentDeliverReady().newInstance(), "${getString(R.string.gavel_deliver_ready)}")
        adapter.addFrag(FragmentOverSeaDelivered().newInstance(), "${getString(R.string.gavel_oversea_delivered)}")
        adapter.addFrag(mFragmentCaseClosed, "${getString(R.string.gavel_biding_done)}")
        adapter.notifyDataSetChanged()
        binding.viewPager.currentItem = deliver
    }

    override fun refreshCaseClosed(){
        mFragmentCaseClosed.refreshData()
    }
}
