/*
 * Runs a search-entry screen. The user types a keyword or picks one from the history or popular
 * lists, the view model's searchRule decides what the word leads to, and searchRuleStateObserver
 * opens either an item detail page or the search result page. onCreate builds the binding,
 * listeners and LiveData observers, then calls init on the view model with the word and translate
 * flag from the launching intent; onNewIntent repeats that init when the instance is reused. The
 * history adapter is created once with an empty list and later fed new lists, while the
 * popular-keyword adapter is rebuilt on every emission. The keywordOperate state switches the
 * history list between copy and delete modes.
 */
package com.pelredor.cn.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.data.local.entity.SearchKeyword
import com.pelredor.cn.databinding.ActivitySearchKeywordBinding
import com.pelredor.cn.enumeration.KeywordOperate
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.viewmodel.SearchKeywordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchKeywordActivity : com.pelredor.cn.view.activity.BaseActivity() {

    companion object {
        /**
         * Intent extra keys read by both onCreate and onNewIntent; a missing word becomes an empty
         * string and a missing flag becomes false.
         */
        const val EXTRA_SEARCH_TRANSLATE = "EXTRA_SEARCH_TRANSLATE"
        const val EXTRA_SEARCH_WORD = "EXTRA_SEARCH_WORD"
    }

    private lateinit var binding: ActivitySearchKeywordBinding

    private val searchKeywordViewModel: SearchKeywordViewModel by viewModel()
    /**
     * Set in onCreate before any observer is registered, so the history observers always find an
     * adapter on the RecyclerView.
     */
    private var searchKeywordRecordRecyclerViewAdapter: com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter? =
        null

    private val onItemListenerBySearchKeywordRecordRecyclerViewAdapter =
        object : com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter.OnItemListener {
            // Tapping a history record searches for it at once.
            override fun onClickItem(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                toSearchResult(keyword)

            }

            // Copies the record into the edit box without searching, so the user can refine it
            // first.
            override fun onCopy(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                binding.edSearchText.apply {
                    setText(keyword)
                    // 移動遊標至最後
                    setSelection(keyword.length)
                }

            }

            // Removes only this one keyword from the saved records; the list refreshes when the
            // view model emits searchKeywords again.
            override fun onDelete(position: Int, keyword: String) {
                Timber.d("position: $position, keyword: $keyword")
                searchKeywordViewModel.clearSearchKeyword(keyword)
            }
        }

    private val onItemListenerByPopularKeywordsRecyclerViewAdapter =
        object : com.pelredor.cn.view.adapter.PopularKeywordsRecyclerViewAdapter.OnItemListener {
            override fun onClick(position: Int) {
                // The position indexes the list currently held by the view model, which is the
                // same list handed to the adapter in popularKeywordEntityObserver; if the LiveData
                // has no value the click does nothing.
                searchKeywordViewModel.popularKeywordEntity.value?.apply {
                    val keyword = popularKeywords[position].name
                    Timber.d("position: $position, keyword: $keyword")
                    toSearchResult(keyword)

                }
            }

        }

    /**
     * Asks for confirmation first: cancel only closes the dialog, and only the positive button
     * clears every record.
     */
    private fun showDeleteAllKeywordDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(com.pelredor.cn.R.string.search_delete_content)
        builder.setNegativeButton(com.pelredor.cn.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.setPositiveButton(com.pelredor.cn.R.string.search_record_remove_all) { _, _ ->
            searchKeywordViewModel.clearAllSearchKeyword()
        }
        val dialog = builder.create()
        dialog.show()
        // The positive button is looked up after show(), once the dialog's buttons exist, and then
        // tinted.
        val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        btn.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000))
    }

    /**
     * Handles only the keyboard's search action. Text is trimmed first, so an input of "  "
     * becomes "" and returns false, leaving the event unconsumed and nothing searched.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val searchStr = v.text.toString().trim()
                if (searchStr.isNotEmpty()) {
                    toSearchResult(searchStr)
                    return@OnEditorActionListener true
                }
                false
            }

            else -> false
        }
    }
    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Shows the clear button whenever the field holds any character, including spaces, since
        // this check does not trim.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.imgClearText.visibility = View.VISIBLE
            } else {
                binding.imgClearText.visibility = View.GONE
            }
        }
    }

    /**
     * Shared exit point for every search trigger. It hides the keyboard and passes the word to the
     * view model with the platform fixed to YAHOO_AUCTION; navigation happens later in
     * searchRuleStateObserver.
     */
    private fun toSearchResult(searchStr: String) {
        ToolsUtil.hideSoftKeyboard(this)
        searchKeywordViewModel.searchRule(PlatformType.YAHOO_AUCTION, searchStr)
    }

    /**
     * One listener serves six views and picks the branch by comparing the clicked view with the
     * binding's views.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.imageViewClose -> {
                finish()
            }

            binding.imgClearText -> {
                // Emptying the text fires afterTextChanged, which hides this clear button again.
                binding.edSearchText.setText("")
            }

            binding.tvSearchType -> {
                searchKeywordViewModel.changeTranslateState()
            }

            // Uses the same trim-and-skip-empty rule as the keyboard search action.
            binding.textViewSearch -> {
                val searchStr = binding.edSearchText.text.toString().trim()
                if (searchStr.isNotEmpty()) {
                    toSearchResult(searchStr)
                }

            }

            binding.textViewSearchKeywordState -> {
                searchKeywordViewModel.switchKeywordOperate()
            }

            binding.buttonRemoveAllSearchKeywordRecord -> {
                showDeleteAllKeywordDialog()
            }
        }
    }

    /**
     * Fills the edit box whenever the view model publishes a word, such as the one from the
     * launching intent, without starting a search.
     */
    private val searchWordObserver = Observer<String> { keyword ->
        binding.edSearchText.apply {
            setText(keyword)
            // 移動遊標至最後
            setSelection(keyword.length)
        }

    }

    private val isTranslateObserver = Observer<Boolean> { isTranslate ->
        binding.tvSearchType.text = if (isTranslate) {
            getString(R.string.search_translate)
        } else {
            getString(R.string.search_original)
        }
    }

    /**
     * Hides the whole hot-keyword section when the list is empty.
     */
    private val popularKeywordEntityObserver =
        Observer<com.pelredor.cn.data.remote.entity.PopularKeywordEntity> { popularKeywordEntity ->
            binding.viewHotKeyword.visibility = if (popularKeywordEntity.popularKeywords.isNotEmpty()) {
                View.VISIBLE
            } else {
                // 隱藏View
                View.GONE
            }
            binding.recyclerViewPopularKeyword.apply {
                // A new chips layout manager and adapter are built on each emission, placing at
                // most 6 chips per row, each centred.
                val manager = ChipsLayoutManager.newBuilder(this@SearchKeywordActivity)
                    .setMaxViewsInRow(6)
                    .setGravityResolver {
                        Gravity.CENTER
                    }
                    .build()
                layoutManager = manager
                adapter = com.pelredor.cn.view.adapter.PopularKeywordsRecyclerViewAdapter(
                    popularKeywordEntity.popularKeywords,
                    onItemListenerByPopularKeywordsRecyclerViewAdapter
                )
            }
        }

    private val searchKeywordsObserver = Observer<List<SearchKeyword>> { searchKeywords ->
        binding.viewSearchKeyword.visibility = if (searchKeywords.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The non-null cast depends on onCreate having set this adapter before the observer was
        // attached.
        val adapter =
            binding.recyclerViewSearKeywordRecord.adapter as com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter
        adapter.searchKeywords = searchKeywords
    }

    /**
     * The label text and the adapter's record mode change together: EDIT gives COPY mode with the
     * delete-all view hidden, FINISH gives DELETE mode with it shown.
     */
    private val keywordOperateObserver = Observer<KeywordOperate> { keywordOperate ->
        val adapter =
            binding.recyclerViewSearKeywordRecord.adapter as com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter?
        when (keywordOperate) {
            KeywordOperate.EDIT -> {
                binding.textViewSearchKeywordState.text =
                    getString(R.string.search_record_edit)
                adapter?.searchKeywordRecordState = com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.COPY
                binding.viewKeywordDelete.visibility = View.GONE
            }

            KeywordOperate.FINISH -> {
                binding.textViewSearchKeywordState.text =
                    getString(R.string.search_record_save)
                adapter?.searchKeywordRecordState = com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter.SearchKeywordRecordState.DELETE
                binding.viewKeywordDelete.visibility = View.VISIBLE
            }
        }
    }

    private val searchRuleStateObserver =
        Observer<SearchKeywordViewModel.SearchRuleState> { searchRuleState ->
            if (searchRuleState.hasItemIdToDetailPage) {
                when (searchRuleState.platformType) {
                    PlatformType.YAHOO_AUCTION -> {
                        ActivityShopItemDetailStarter.start(
                            this,
                            searchRuleState.word,
                            true,
                            false,
                            false
                        )
                    }

                    else -> {
                        Timber.w("Not match platformType: ${searchRuleState.platformType}")
                    }
                }
            } else {
                // Otherwise the result page gets the word and the current translate flag;
                // isTranslate must already hold a value here or the !! throws.
                val bundle = Bundle()
                bundle.putString("KEY_SEARCH_STR", searchRuleState.word)
                bundle.putBoolean(
                    "KEY_SEARCH_TRANSLATE",
                    searchKeywordViewModel.isTranslate.value!!
                )
                val intent = Intent(this, ActivitySearchResult::class.java)
                    .putExtras(bundle)
                startActivity(intent)
            }

        }

    /**
     * Order matters: the adapter and listeners are attached before the observers, and init runs
     * last, so every value the view model emits finds its observer in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySearchKeywordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        var searchWord = intent.getStringExtra(EXTRA_SEARCH_WORD) ?: ""
        var isTranslate = intent.getBooleanExtra(EXTRA_SEARCH_TRANSLATE, false)
        Timber.d("searchWord: $searchWord, isTranslate: $isTranslate")

        // History records are listed vertically, starting empty until searchKeywordsObserver
        // supplies data.
        binding.recyclerViewSearKeywordRecord.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            searchKeywordRecordRecyclerViewAdapter =
                com.pelredor.cn.view.adapter.SearchKeywordRecordRecyclerViewAdapter(
                    searchKeywords = emptyList()
                    , onItemListenerBySearchKeywordRecordRecyclerViewAdapter
                )
            adapter = searchKeywordRecordRecyclerViewAdapter
        }
        binding.edSearchText.apply {
            setOnEditorActionListener(onEditorActionListener)
            addTextChangedListener(textChangedListener)
            // Focus goes to the edit box so the keyboard shown just after types into it.
            requestFocus()
        }

        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        binding.imageViewClose.setOnClickListener(onClickListener)
        binding.imgClearText.setOnClickListener(onClickListener)
        binding.tvSearchType.setOnClickListener(onClickListener)
        binding.textViewSearch.setOnClickListener(onClickListener)
        binding.textViewSearchKeywordState.setOnClickListener(onClickListener)
        binding.buttonRemoveAllSearchKeywordRecord.setOnClickListener(onClickListener)
        searchKeywordViewModel.apply {
            // Registers the view model as an observer of this activity's lifecycle, so its
            // lifecycle callbacks follow the activity's.
            lifecycle.addObserver(this)
            this.searchWord.observe(this@SearchKeywordActivity, searchWordObserver)
            this.isTranslate.observe(this@SearchKeywordActivity, isTranslateObserver)
            popularKeywordEntity.observe(this@SearchKeywordActivity, popularKeywordEntityObserver)
            searchKeywords.observe(this@SearchKeywordActivity, searchKeywordsObserver)
            keywordOperate.observe(this@SearchKeywordActivity, keywordOperateObserver)
            searchRuleState.observe(this@SearchKeywordActivity, searchRuleStateObserver)
            // Uses the local extras, not the view model's LiveData of the same names, which the
            // this. prefix above distinguishes.
            init(searchWord, isTranslate)
        }
    }

    /**
     * For a reused instance, the new extras are applied by re-running init; any exception is
     * logged and not rethrown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            var searchWord = intent.getStringExtra(EXTRA_SEARCH_WORD) ?: ""
            var isTranslate = intent.getBooleanExtra(EXTRA_SEARCH_TRANSLATE, false)
            Timber.d("searchWord: $searchWord, isTranslate: $isTranslate")
            searchKeywordViewModel.init(searchWord, isTranslate)
        } catch (exception: Exception) {
            Timber.e(exception)
        }

    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Hides the keyboard opened in onCreate before the activity is torn down.
        com.pelredor.cn.utiliy.ToolsUtil.hideSoftKeyboard(this)
        super.onDestroy()
    }


}
