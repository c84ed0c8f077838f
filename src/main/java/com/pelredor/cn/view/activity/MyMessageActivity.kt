/*
 * Shows the user's message list with a send box. Layout, toolbar, list and input are set up in
 * onCreate, then five view-model LiveData streams are observed, which drive the loading, error and
 * no-data overlays, the adapter contents and the outcome of a send. Scrolling passes paging values
 * to the view model, and the send button passes the trimmed input text. The adapter is shared by
 * the observers: entity results append to it, a clear signal empties it, and its item count
 * decides which overlay is shown.
 */
package com.pelredor.cn.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.MyMessageEntity
import com.pelredor.cn.databinding.ActivityMyMessageBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.MyMessageRecyclerViewAdapter
import com.pelredor.cn.viewmodel.MyMessageViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class MyMessageActivity : BaseActivity() {

    private lateinit var binding: ActivityMyMessageBinding

    private val myMessageViewModel: MyMessageViewModel by viewModel()

    private val myMessageRecyclerViewAdapter = MyMessageRecyclerViewAdapter()

    // Rejects input containing surrogate characters (emoji)
    private val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end - 1) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt()) {
                // Returning an empty string drops the whole inserted chunk rather than just the
                // surrogate characters; returning null keeps the input unchanged.
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityMyMessageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // 對 actionbar 的設定
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        //RecyclerView
        binding.recyclerView.apply {
            // The third argument reverses the layout, so item zero sits at the bottom and the list
            // grows upward.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            addOnScrollListener(onScrollListener)
            adapter = myMessageRecyclerViewAdapter
        }

        // SendMessage
        binding.buttonSendMessage.setOnClickListener(onClickListener)
        binding.editTextSendMessage.apply {
            // Assigning the array replaces any filters the layout set on this field, so the emoji
            // filter is the only one left.
            filters = arrayOf(emojiFilter)
            addTextChangedListener(textWatcherBySendMessage)
        }

        // The view model is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(myMessageViewModel)

        // view model
        myMessageViewModel.isLoading.observe(this, isLoadingObserver)
        myMessageViewModel.failedMessage.observe(this, failedMessageObserver)
        myMessageViewModel.myMessageEntity.observe(this, myMessageEntityObserver)
        myMessageViewModel.clearAllItem.observe(this, clearAllItemObserver)
        myMessageViewModel.sendMessageState.observe(this, sendMessageStateObserver)

        // Paired with recordPageEnd in onDestroy, using the same page label so both calls refer to
        // one page.
        BaiduUtil.recordPageStart(this, "我的留言")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(this, "我的留言")
        super.onDestroy()
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonSendMessage -> {
                // The text is trimmed before sending, which matches the text watcher, since that
                // enables the button only for non-blank input.
                val message = binding.editTextSendMessage.text.toString().trim()
                myMessageViewModel.sendMessage(message)
            }
        }
    }

    // 捕捉 message 的 text change event
    private val textWatcherBySendMessage: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Whitespace-only text leaves the button disabled, so a blank message cannot be sent
            // from the button.
            binding.buttonSendMessage.isEnabled = s.trim().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The extension is given a callback that forwards its page and total values unchanged
            // to the view model.
            recyclerView.reloadData { page, total ->
                myMessageViewModel.reloadData(page, total)
            }
        }
    }

    // 網路連線狀況
    private val isLoadingObserver = Observer<Boolean> {
        // The loading view appears only while loading with an empty list, so a later page load
        // does not cover items already shown.
        binding.viewLoading.root.isVisible = (it && binding.recyclerView.adapter?.itemCount == 0)
    }

    // 網路連線錯誤訊息
    private val failedMessageObserver = Observer<String> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // Any text from the stream is shown; the generic system error string is the fallback
            // for null.
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                myMessageViewModel.refreshData()
            }
        }
    }

    // 留言資料
    private val myMessageEntityObserver = Observer<MyMessageEntity> {
        // A fresh result hides any earlier error view before the list is updated.
        binding.viewError.root.isVisible = false
        if (it.items.isNotEmpty()) {
            myMessageRecyclerViewAdapter.add(it.items)
        }
        // The no-data check uses the adapter's accumulated items, not this batch, so an empty
        // later page does not show it.
        if (myMessageRecyclerViewAdapter.items.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.my_message_not_data)
        }
        binding.viewNoData.root.isVisible = myMessageRecyclerViewAdapter.items.isEmpty()
    }

    private val clearAllItemObserver = Observer<Boolean> {
        if (it) {
            // A false value is ignored, so only true clears the list.
            myMessageRecyclerViewAdapter.clear()
        }
    }

    private val sendMessageStateObserver = Observer<MyMessageViewModel.SendMessageState> {
        if (it.isSuccess) {
            // Clearing the field fires the text watcher, which disables the send button again.
            binding.editTextSendMessage.setText("")
        } else {
            val message = it.failedMessage ?: getString(R.string.common_system_err)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}
