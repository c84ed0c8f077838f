/*
 * Shows one order in tabs and lets the user cancel its delivery. The order fields arrive as intent
 * extras read through argExtra properties, and type chooses both the first tab and whether the
 * cancel menu item shows. Choosing cancel opens a confirm dialog. Confirming shows the progress
 * dialog created in onCreate and calls backReceived with the order id. The listener then closes
 * the activity on success or shows a toast on failure.
 */
package com.pelredor.cn.view.activity

import activitystarter.Arg
import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.cn.R
import com.pelredor.cn.databinding.ActivityOrderDetailBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import com.pelredor.cn.view.fragment.FragmentCommodity
import com.pelredor.cn.view.fragment.FragmentOrderDetail
import com.pelredor.cn.view.fragment.FragmentPackageDetail
import com.google.android.material.tabs.TabLayout
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityOrderDetail : BaseActivity() {

    private lateinit var binding: ActivityOrderDetailBinding

    private lateinit var adapter: ViewPagerAdapter

    /**
     * Expected to be 1 or 2. Other values add only the detail tab and leave the cancel item as the
     * menu resource defines it.
     */
    @Arg
    var type: Int by argExtra()

    /**
     * Order id passed to every tab fragment and to the cancel request.
     */
    @Arg
    var aucshiporder_oocid: String by argExtra()

    @Arg
    var aucshiporder_packingid: String by argExtra()

    @Arg
    var aucshiporder_enhancecharge: String by argExtra()

    @Arg
    var aucshiporder_receivertransportoversea: String by argExtra()

    @Arg
    var aucshiporder_mmsmemo: String by argExtra()

    private val serverApiRepository: ServerApiRepository by inject()

    @Arg
    var shiptolocal_confirm: String by argExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up here, before any menu action can reach showConfirmDialog, which shows it. It is
        // not cancelable, so the user cannot dismiss it while a request runs.
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(getString(R.string.loading_update))

        setTitle("")
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setHomeButtonEnabled(false)
            actionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        setViews()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel_notice_deliver, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is used without a null check, and so is the found item, so the menu resource
        // must contain action_cancel_deliver.
        val item = menu!!.findItem(R.id.action_cancel_deliver)
        // Cancelling the delivery is only offered for type 1 orders
        when(type) {
            1 -> {
                item.setVisible(true)
            }
            2 -> {
                item.setVisible(false)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_cancel_deliver-> {
                showConfirmDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    fun setViews() {
        adapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        // Linking the tabs to the pager before any pages exist works because notifyDataSetChanged
        // at the end makes the TabLayout rebuild its tabs from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        // Type 1 shows the items tab, type 2 the packing tab; the detail tab is always added
        when (type) {
            1-> {
                adapter.addFrag(FragmentCommodity.newInstance(aucshiporder_oocid),getString(R.string.favorite_item))
            }
            2-> {
                adapter.addFrag(FragmentPackageDetail.newInstance(aucshiporder_oocid, aucshiporder_packingid),getString(R.string.packing))
            }
        }
        // Tab order example: type 1 gives items then detail, and type 2 gives packing then detail.
        adapter.addFrag(FragmentOrderDetail.newInstance(type,aucshiporder_oocid,aucshiporder_enhancecharge,aucshiporder_receivertransportoversea,aucshiporder_mmsmemo),getString(R.string.detail))

        adapter.notifyDataSetChanged()
    }


    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.cancel_deliver_confirm)
        // Cancel only closes the dialog; no request is sent.
        builder.setNegativeButton(R.string.cancel) { di, i -> di.cancel() }
        builder.setPositiveButton(R.string.common_str_ok) { di, i ->
            di.dismiss()
            // Progress is shown before the request starts and is hidden in onSuccessful or
            // onFinish.
            progressDialog.show()
            doCancelDeliver()
        }
        builder.show()
    }

    private fun doCancelDeliver() {
        // The trailing lambda returns the listener object that receives the request's callbacks.
        serverApiRepository.backReceived(aucshiporder_oocid) {
            object : OnCallServerListener {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isFinishing guards keep callbacks that arrive after the activity starts
                    // closing from touching its dialog or showing toasts.
                    if (!isFinishing) {
                        progressDialog.dismiss()
                        // On success the activity closes and returns the user to the screen that
                        // opened it.
                        finish()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        // A failure shows the message from the server, while onError below shows a
                        // fixed system-error string instead.
                        ToolsUtil.showToast(this@ActivityOrderDetail, message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        ToolsUtil.showToast(this@ActivityOrderDetail, getString(R.string.common_system_err))
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        // Hides the progress dialog here too, because onFailed and onError leave
                        // it showing.
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }
}
