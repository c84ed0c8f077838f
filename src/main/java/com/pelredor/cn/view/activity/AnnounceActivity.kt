/*
 * Shows a paged list of announcements and opens each one in a dialog when tapped.
 * AnnounceViewModel owns the data and exposes LiveData for loading, failure messages, new pages
 * and a clear signal; the observers below turn these into visibility changes and adapter updates.
 * Swipe-to-refresh and the error view's retry button both call refreshData(), while scrolling
 * hands the list position to reloadData(). BaiduUtil page tracking starts in onCreate and ends in
 * finish, and each announcement dialog records its own start and end.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityAnnounce
import com.pelredor.cn.databinding.ActivityAnnounceBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.AnnounceRecyclerViewAdapter
import com.pelredor.cn.viewmodel.AnnounceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AnnounceActivity : BaseActivity() {
    private lateinit var binding: ActivityAnnounceBinding
    private val announceViewModel: AnnounceViewModel by viewModel()
    private lateinit var announceRecyclerViewAdapter: AnnounceRecyclerViewAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityAnnounceBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        BaiduUtil.recordPageStart(this,"公告資訊列表頁")
        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this,
                    R.drawable.color_action_bar))
        }

        //下拉更新事件
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The spinner is hidden at once, so feedback during a refresh comes only from the
                // loading view.
                isRefreshing = false //先取消動畫
                announceViewModel.refreshData()
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Property initializers run when the activity is constructed, before onCreate, so this
            // listener and the observers declared below are already set here.
            addOnScrollListener(onScrollListener) //監聽RecyclerView 滾動位置
            announceRecyclerViewAdapter = AnnounceRecyclerViewAdapter(onItemListener)
            adapter = announceRecyclerViewAdapter
        }

        with(announceViewModel){
            // Registering the ViewModel as a lifecycle observer lets it react to this activity's
            // lifecycle events.
            lifecycle.addObserver(this) //dispatcher LifecycleEvent to viewModel
            //loading
            isLoading.observe(this@AnnounceActivity, isLoadingObserver)
            //failedMessage
            failedMessage.observe(this@AnnounceActivity, failedMessageObserver)
            //announce item
            entityAnnounce.observe(this@AnnounceActivity, entityAnnounceObserver)
            //回到第一頁需要清空所有列表
            clearAllItem.observe(this@AnnounceActivity, clearAllItemObserver)
        }
    }

    //監聽是否需要取得更多資料
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The extension works out two values from the RecyclerView and passes them to the
            // ViewModel, which decides whether another page is fetched.
            binding.recyclerView.reloadData { first, second ->
                announceViewModel.reloadData(first, second)
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean>{loading ->
        //loading
        with(binding.viewLoading.root){
            visibility = when{
                // The full-screen loading view appears only while nothing is listed. A later page
                // loading with 10 items already shown keeps it GONE, and a null adapter gives null
                // == 0, which is false.
                binding.recyclerView.adapter?.itemCount == 0 && loading -> View.VISIBLE
                else -> View.GONE
            }
        }
        //failed layout
        binding.viewError.root.visibility = View.GONE

    }

    private val failedMessageObserver = Observer<String?>{message ->
        with(binding.viewError){
            //visibility
            with(root){
                visibility = View.VISIBLE
            }
            //message
            with(tvErrorMsg){
                // A null message falls back to the generic system error string.
                text = message ?: getString(R.string.common_system_err)
            }
            //onClick
            with(btnDoRetry){
                // Each failure sets this listener again, replacing the one from the previous
                // failure.
                setOnClickListener {
                    announceViewModel.refreshData() //重新取得資料
                }
            }
        }
    }

    private val entityAnnounceObserver = Observer<EntityAnnounce?>{entity ->
        if (entity != null) {
            // New items are appended, so pages build up until clearAllItem empties the list; a
            // null entity is ignored.
            announceRecyclerViewAdapter.add(entity.itemList)
        }
    }

    private val clearAllItemObserver = Observer<Boolean>{isSuccess ->
        if(isSuccess){
            // Only a true value clears the list; false leaves it unchanged.
            announceRecyclerViewAdapter.clear()
        }
    }

    private val onItemListener = object : AnnounceRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")
            BaiduUtil.recordPageStart(this@AnnounceActivity,"公告資訊內容")
            val openAnnounceContentDialog = AlertDialog.Builder(this@AnnounceActivity).create()
            // The adapter's items are cast to ListItem, so the position must point to an entry of
            // that type.
            openAnnounceContentDialog.setTitle((announceRecyclerViewAdapter.announceItems[position] as EntityAnnounce.ListItem).notice_title)
            openAnnounceContentDialog.setMessage((announceRecyclerViewAdapter.announceItems[position] as EntityAnnounce.ListItem).notice_content)
            // The dialog's page end is recorded only from the OK button.
            openAnnounceContentDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.common_str_ok)) { _, _ ->
                BaiduUtil.recordPageEnd(this@AnnounceActivity,"公告資訊內容")
            }
            openAnnounceContentDialog.show()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Pairs with the recordPageStart call in onCreate for the list page.
        BaiduUtil.recordPageEnd(this,"公告資訊列表頁")
    }
}
