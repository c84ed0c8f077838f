/*
 * Shows search results for a keyword passed in the launching intent, in a ViewPager holding one
 * FragmentSearchResult page for a single PlatformType. onCreate reads the keyword and translate
 * flag from the extras, records the search, and builds the pager. Tapping the type label flips
 * mIsTranslate, and searchKeyword then pushes the keyword and flag into each page before querying
 * again from 0. Tapping the keyword sends it back to SearchKeywordActivity and closes this screen.
 * onResume shows, places and wires a draggable service button from AppSetting values.
 */
package com.pelredor.cn.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelredor.cn.R
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.databinding.ActivitySearchResultBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.extension.dragView
import com.pelredor.cn.extension.move
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.ViewPagerAdapter
import com.pelredor.cn.view.fragment.FragmentSearchResult
import timber.log.Timber

class ActivitySearchResult : BaseActivity(), FragmentSearchResult.OnFragmentInteractionListener {

    companion object {
        const val KEY_SEARCH_STR = "KEY_SEARCH_STR"
        const val KEY_SEARCH_TRANSLATE = "KEY_SEARCH_TRANSLATE"
    }

    /**
     * Keyword from the intent extras; it is also the text handed back to SearchKeywordActivity
     * when the keyword is tapped.
     */
    var mSearchStr: String = ""
    var mSearchType: Int = 0
    /**
     * Starts from the intent extra and flips on each tap of tvSearchType; searchKeyword copies it
     * into every page.
     */
    private var mIsTranslate: Boolean = false
    private lateinit var adapter: ViewPagerAdapter
    private lateinit var binding: ActivitySearchResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        binding = ActivitySearchResultBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        title = ""

        // The non-null assertion throws if the activity starts without extras; missing keys fall
        // back to an empty keyword and an untranslated search.
        intent.extras!!.apply {
            mSearchStr = getString(KEY_SEARCH_STR, "")
            mIsTranslate = getBoolean(KEY_SEARCH_TRANSLATE, false)
            Timber.d("mSearchStr: $mSearchStr, mIsTranslate: $mIsTranslate")
        }
        binding.textViewSearch.text = mSearchStr

        // Recorded here without the blank check that searchKeyword applies, so an empty keyword is
        // still passed to addSearchRecord.
        ToolsUtil.addSearchRecord(binding.textViewSearch.text.toString())

        with(binding) {
            if (mIsTranslate) {
                tvSearchType.text = getString(R.string.search_translate)
            } else {
                tvSearchType.text = getString(R.string.search_original)
            }
        }

        // Only one page is added, so the tab strip is hidden even though setupWithViewPager links
        // it to the pager.
        binding.tabLayout.visibility = View.GONE

        adapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val arrayFragmentSearchResult = arrayListOf<FragmentSearchResult>()

        val yahooFragment = FragmentSearchResult.newInstance(mSearchStr, PlatformType.YAHOO_AUCTION.id, mIsTranslate)
        adapter.addFrag(yahooFragment, getString(R.string.search_yahoo_auction))
        arrayFragmentSearchResult.add(yahooFragment)

        // Refreshes the pager after addFrag so it picks up the added page.
        adapter.notifyDataSetChanged()

        binding.imageViewClose.setOnClickListener {
            finish()
        }

        // Toggle between translated and original search, then search again
        binding.tvSearchType.setOnClickListener {
            with(binding) {
                // The flag is flipped before searchKeyword runs, because that method reads
                // mIsTranslate into each fragment.
                if (mIsTranslate) {
                    tvSearchType.text = getString(R.string.search_original)
                    mIsTranslate = false
                } else {
                    tvSearchType.text = getString(R.string.search_translate)
                    mIsTranslate = true
                }
                searchKeyword(textViewSearch.text.toString())
            }
        }

        binding.textViewSearch.setOnClickListener {

            val intent = Intent(this, SearchKeywordActivity::class.java)
            intent.putExtra("EXTRA_SEARCH_WORD", mSearchStr)
            intent.putExtra("EXTRA_SEARCH_TRANSLATE", mIsTranslate)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        binding.tvOnlineService.visibility = if (AppSetting.enableUseFloatingViewByService) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Moves the button to the saved coordinates when isDefaultPositionOfFloatingViewByService
        // returns true.
        if (AppSetting.isDefaultPositionOfFloatingViewByService()) {
            binding.tvOnlineService.move(
                AppSetting.lastPositionXOfFloatingViewByService,
                AppSetting.lastPositionYOfFloatingViewByService
            )
        }

        // Each drag saves the new coordinates through moveAt so the next onResume can restore
        // them, and a tap is routed to performClick, which reaches the listener set below.
        binding.tvOnlineService.dragView(
            rootView = binding.root,
            onClickAction = { binding.tvOnlineService.performClick() },
            moveAt = { x, y -> AppSetting.setLastPositionOfFloatingViewByService(x, y) })

        // Set again on each resume, replacing the listener from the previous resume.
        binding.tvOnlineService.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("GOTOPAGE", 100)
            ToolsUtil.ChangeActivity(it.context, ActivityHelpingCenter::class.java, bundle)
        }
    }

    /**
     * Whitespace-only input does nothing. Otherwise each page gets the keyword and the current
     * flag, clears its old results with resetSearchData, and queries from 0; for example, keyword
     * "bag" with mIsTranslate now true re-queries every page for translated "bag".
     */
    private fun searchKeyword(searchKeyword: String) {
        if (searchKeyword.trim().isNotEmpty()) {
            ToolsUtil.hideSoftKeyboard(this)
            with(ToolsUtil) {
                addSearchRecord(searchKeyword)
            }

            val count: Int = adapter.count
            for (i in 0 until count) {
                // The cast holds because addFrag is only ever given FragmentSearchResult pages
                // here.
                val temp = (adapter.getItem(i) as FragmentSearchResult)
                temp.mSearchText = searchKeyword
                temp.isTranslate = mIsTranslate
                temp.resetSearchData()
                temp.getItemByKeyword(0)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
