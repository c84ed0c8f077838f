/*
 * Shows a ship-order list from DeliverNoticedStep1ViewModel inside a single pager fragment, with a
 * select-all action in the menu. Observers on the view model's loading, failure and list LiveData
 * switch the loading, error and no-data overlays. A non-null list builds the pager through
 * setViews. The menu action asks the fragment whether everything is selected, then flips both the
 * fragment's selection and the menu title through updateSelectAllMenu, which also implements the
 * fragment's listener. A RESULT_OK result for request code 200 closes this screen with RESULT_OK
 * as well.
 */
package com.pelredor.cn.view.activity

import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityShipOrderList
import com.pelredor.cn.databinding.ActivityDeliverNoticedStep1Binding
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import com.pelredor.cn.view.fragment.FragmentDeliverNoticed_Japan
import com.pelredor.cn.viewmodel.DeliverNoticedStep1ViewModel
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * includeStartForResult lets callers start this screen for a result, which onActivityResult later
 * returns through setResult.
 */
@MakeActivityStarter(includeStartForResult = true)
class ActivityDeliverNoticedStep1 : BaseActivity(), FragmentDeliverNoticed_Japan.OnFragmentInteractionListener {

    private lateinit var binding: ActivityDeliverNoticedStep1Binding

    private val deliverNoticedStep1ViewModel: DeliverNoticedStep1ViewModel by viewModel()

    /**
     * Created once at construction, and each run of setViews adds one more page to it.
     */
    private var adapter: ViewPagerAdapter

    /**
     * Set only in setViews, so before the list arrives any use of it throws, which the try block
     * in onOptionsItemSelected catches.
     */
    private lateinit var mFragmentDeliverNoticedJapan: FragmentDeliverNoticed_Japan

    /**
     * Stays null until onCreateOptionsMenu runs, and updateSelectAllMenu does nothing while it is
     * null.
     */
    private var mMenu: Menu? = null

    init {
        adapter = ViewPagerAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityDeliverNoticedStep1Binding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        this.title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setHomeButtonEnabled(false)
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // Registers the view model for this activity's lifecycle events. The observers below use
        // this activity as owner, so they stop delivering once it is destroyed.
        lifecycle.addObserver(deliverNoticedStep1ViewModel)

        deliverNoticedStep1ViewModel.isLoading.observe(this, isLoadingObserver)
        deliverNoticedStep1ViewModel.failedMessage.observe(this, failedMessageObserver)
        deliverNoticedStep1ViewModel.entityShipOrderList.observe(this, entityShipOrderListObserver)
    }

    /**
     * Any loading change also hides the error overlay, so a retry clears the previous error as
     * soon as loading starts.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * A null message falls back to the generic system error text. The retry listener is replaced
     * on each failure and asks the view model to refresh.
     */
    private val failedMessageObserver = Observer<String?> { msg ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = msg ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            deliverNoticedStep1ViewModel.refreshData()
        }
    }

    /**
     * A non-null list builds the pager and hides the no-data view, while null shows the no-data
     * view with its message.
     */
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> {
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = if (it != null) {
            setViews(it)
            View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_oversea_received)
            View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        // All three conditions must hold, and the returned Intent is empty, so nothing from data
        // is passed back to the caller.
        if (resultCode == Activity.RESULT_OK && requestCode == 200 && data != null) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_selectall_text, menu)
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If the fragment reports that all items are selected, selection is cleared and the title
        // goes back to "select all"; otherwise everything is selected and the title changes to the
        // cancel text. Either way the item counts as handled, even when an exception is logged.
        when (item.itemId) {
            R.id.action_select_all -> {
                try {
                    if (mFragmentDeliverNoticedJapan.checkSelectAll()) {
                        updateSelectAllMenu(false)
                        mFragmentDeliverNoticedJapan.selectAll(false)
                    } else {
                        updateSelectAllMenu(true)
                        mFragmentDeliverNoticedJapan.selectAll(true)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * initData [EntityShipOrderList]
     *
     */
    private fun setViews(entityShipOrderList: EntityShipOrderList) {
        // The cancel icon closes the screen without setting a result.
        binding.ivCancel.setOnClickListener {
            finish()
        }

        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // The tab strip is linked but hidden, since only one page is added here.
        binding.tabLayout.visibility = View.GONE
        mFragmentDeliverNoticedJapan = FragmentDeliverNoticed_Japan.getInstance(entityShipOrderList)
        adapter.addFrag(mFragmentDeliverNoticedJapan, getString(R.string.japan))
        adapter.notifyDataSetChanged()
    }


    /**
     * Passing true shows the cancel-select-all title, and false shows the select-all title.
     */
    override fun updateSelectAllMenu(selectall: Boolean) {
        if (mMenu != null) {
            val selectItem = mMenu!!.findItem(R.id.action_select_all)
            if (selectall) {
                selectItem.title = getString(R.string.cancel_select_all)
            } else
                selectItem.title = getString(R.string.select_all)
        }
    }

}
