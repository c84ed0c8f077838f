/*
 * Shows a scrolling list of question items fed entirely by QuestionListViewModel's LiveData.
 * onCreate inflates the binding and wires the toolbar, swipe-to-refresh and the RecyclerView. It
 * then registers the view model as a lifecycle observer and subscribes four observers.
 * Pull-to-refresh and the error view's retry button both call refreshData. Scrolling passes the
 * range reported by the reloadData extension to the view model. Results reach the adapter only
 * through the observers: new items are appended, and the list is cleared only when clearAllItem
 * emits true.
 */
package com.pelredor.cn.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.data.remote.entity.EntityGetDeputyQuestionByMember
import com.pelredor.cn.databinding.ActivityQuestionListBinding
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.adapter.QuestionsListRecyclerViewAdapter
import com.pelredor.cn.viewmodel.QuestionListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ActivityQuestionList : BaseActivity() {
    private lateinit var binding: ActivityQuestionListBinding
    private val questionListViewModel: QuestionListViewModel by viewModel()
    private lateinit var questionsListRecyclerViewAdapter: QuestionsListRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivityQuestionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.setTitle("")
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.color_action_bar))
        }

        // The spinner is stopped at once inside the listener, so loading progress is shown only by
        // viewLoading through isLoadingObserver, not by the refresh indicator.
        binding.swipeRefreshLayout.let {
            it.setColorSchemeResources(R.color.colorPrimary)
            it.setOnRefreshListener {
                it.isRefreshing = false
                questionListViewModel.refreshData()
            }
        }

        binding.recyclerView.let{
            it.layoutManager = LinearLayoutManager(it.context,RecyclerView.VERTICAL,false)
            this.questionsListRecyclerViewAdapter = QuestionsListRecyclerViewAdapter()
            it.adapter = this.questionsListRecyclerViewAdapter
            it.addOnScrollListener(this.onScrollListener)
        }

        // The view model is added as a lifecycle observer before its LiveData is observed, so it
        // receives this activity's lifecycle events for as long as the activity lives.
        lifecycle.addObserver(questionListViewModel)
        questionListViewModel.let{
            it.isLoading.observe(this,this.isLoadingObserver)
            it.failedMessage.observe(this,this.failedMessageObserver)
            it.entityGetDeputyQuestionByMember.observe(this,this.entityGetDeputyQuestionByMemberObserver)
            it.clearAllItem.observe(this,clearAllItemObserver)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Built as a property initializer during construction, so it already exists when onCreate
     * attaches it; scroll callbacks only arrive after onCreate has set binding.
     */
    private val onScrollListener = object: RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.recyclerView.reloadData{ start, end ->
                questionListViewModel.reloadData(start, end)
            }
        }
    }

    private val isLoadingObserver:Observer<Boolean> = Observer { loading->
        binding.viewLoading.root.visibility = when{
            // The overlay appears only for a load into an empty list. For example, loading=true
            // with 20 items gives GONE, so paging never covers visible rows. A null adapter yields
            // null == 0, which is false, so the overlay is also GONE.
            loading && binding.recyclerView.adapter?.itemCount == 0 -> View.VISIBLE
            else -> View.GONE
        }
        // Every loading change, true or false, hides a previously shown error.
        binding.viewError.root.visibility = View.GONE
    }

    private val failedMessageObserver:Observer<String?> = Observer{ message ->
        binding.viewError.run {
            this.root.visibility = View.VISIBLE
            // A null message falls back to the generic system-error string; the retry listener is
            // replaced on each emission rather than stacked.
            this.tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            this.btnDoRetry.setOnClickListener {
                questionListViewModel.refreshData()
            }
        }
    }

    private val entityGetDeputyQuestionByMemberObserver:Observer<EntityGetDeputyQuestionByMember?> = Observer {
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = when{
            // A null result shows the empty-list message; a non-null result appends its itemList
            // to what the adapter already holds, so replacing the list depends on clearAllItem
            // firing first.
            it == null -> {
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.ask_for_user_question_empty)
                View.VISIBLE
            }
            else -> {
                this.questionsListRecyclerViewAdapter.add(it.itemList)
                View.GONE
            }
        }
    }

    private val clearAllItemObserver:Observer<Boolean> = Observer {
        // Only true clears the adapter; false is ignored.
        if(it) {
            this.questionsListRecyclerViewAdapter.clear()
        }
    }
}
