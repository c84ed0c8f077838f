/*
 * Drives the home screen: onViewCreated wires one shared click listener and three RecyclerViews,
 * each backed by a list this fragment owns, then callApi asks ServerApiRepository for the app
 * index and the announcements. Each request gets a listener object built with this fragment.
 * setView and updateAnnounceUi copy results into the lists and views, and setError shows a retry
 * overlay. setView and setBanner read mEntityAppIndex with !!, so it must be assigned before they
 * run. Two observers added in onCreate and removed in onDestroy change wish-list flags in place
 * and reload data after login.
 */
package com.pelredor.cn.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.CustomCategoryChangedInfo
import com.pelredor.cn.data.local.sharedpreferences.HasViewItemInfo
import com.pelredor.cn.data.remote.entity.EntityAnnounce
import com.pelredor.cn.data.remote.entity.EntityAppIndex
import com.pelredor.cn.databinding.FragmentHomeBinding
import com.pelredor.cn.helper.LoginStatusChange
import com.pelredor.cn.helper.LoginStatusWatcher
import com.pelredor.cn.helper.WishListChange
import com.pelredor.cn.helper.WishListWatcher
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityChooseCategoryStarter
import com.pelredor.cn.view.activity.ActivityCustomCategory
import com.pelredor.cn.view.activity.ActivityShowRecentReview
import com.pelredor.cn.view.activity.ActivityViewLog
import com.pelredor.cn.view.activity.AnnounceActivity
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MyMessageActivity
import com.pelredor.cn.view.activity.SearchKeywordActivity
import com.pelredor.cn.view.activity.WebActivityStarter
import com.pelredor.cn.view.adapter.HomeBidingRecyclerViewAdapter
import com.pelredor.cn.view.adapter.HomeCustomCategoryRecyclerViewAdapter
import com.pelredor.cn.view.adapter.HomeViewLogRecyclerViewAdapter
import com.pelredor.cn.view.customer.WrapDefaultSliderView
import com.pelredor.cn.viewmodel.MainViewModel
import com.daimajia.slider.library.SliderTypes.BaseSliderView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Observable

import timber.log.Timber

class FragmentHome : BaseFragment(), BaseSliderView.OnSliderClickListener {
    /**
     * Assigned in onCreateView. Every use in onStart, onStop, setView and the click handlers
     * assumes the view exists.
     */
    lateinit var binding: FragmentHomeBinding

    private lateinit var mHomeBidingRecyclerViewAdapter: HomeBidingRecyclerViewAdapter
    private lateinit var mHomeViewLogRecyclerViewAdapter: HomeViewLogRecyclerViewAdapter
    private lateinit var mHomeCustomCategoryRecyclerViewAdapter: HomeCustomCategoryRecyclerViewAdapter
    var mIsCallAPI = false
    /**
     * Only read in this file. setView and setBanner dereference it with !!, and the wish-list
     * watcher checks it for null.
     */
    var mEntityAppIndex: EntityAppIndex? = null
    /**
     * Scoped to the host activity, so this fragment shares the same MainViewModel instance with
     * the activity.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val serverApiRepository by inject<ServerApiRepository>()

    /**
     * The adapter gets this same list object, so setView clears and refills it in place and then
     * notifies the adapter. It holds at most two entries.
     */
    private val mRecentReviewLogList: ArrayList<EntityAppIndex.RecentReviewLog> =
        ArrayList<EntityAppIndex.RecentReviewLog>()
    /**
     * Filled the same way as the review list, but capped at three entries.
     */
    private val mViewLogsList: ArrayList<EntityAppIndex.ViewLogs> =
        ArrayList<EntityAppIndex.ViewLogs>()
    /**
     * Filled with every custom category, with no cap.
     */
    private val mCustomCategoryList: ArrayList<EntityAppIndex.CustomCategory> =
        ArrayList<EntityAppIndex.CustomCategory>()

    /**
     * The red dot shows while any message is unread.
     */
    private val myMessageStateObserver = Observer<MainViewModel.MyMessageState> {
        binding.imageViewChatRed.isVisible = !it.isAllRead
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // Makes onPrepareOptionsMenu run for this fragment, which then clears the menu.
        setHasOptionsMenu(true)

        requireContext().apply {
            // Paired with recordPageEnd under the same page name in onDestroy.
            BaiduUtil.recordPageStart(this, "首頁")
        }

        // Registered for the whole fragment lifetime, not the view lifetime. The matching
        // deleteObserver calls are in onDestroy.
        WishListChange.instance.addObserver(mWishListWatcher)
        LoginStatusChange.instance.addObserver(mLoginStatusWatcher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            imageViewChat.setOnClickListener(onClickListener)
            imvCategory.setOnClickListener(onClickListener)
            llSearch.setOnClickListener(onClickListener)
            viewAnnounce.setOnClickListener(onClickListener)
            imageViewCloseAnnounce.setOnClickListener(onClickListener)
            btnCustomCategory.setOnClickListener(onClickListener)
            llShowRecentReview.setOnClickListener(onClickListener)
            llViewItems.setOnClickListener(onClickListener)

            //競標listview
            rvBidingList.apply {
                // Two columns, which matches the two-item cap setView puts on this list.
                layoutManager = GridLayoutManager(context, 2)
                setHasFixedSize(true)
                mHomeBidingRecyclerViewAdapter =
                    HomeBidingRecyclerViewAdapter(
                        requireContext(),
                        mRecentReviewLogList,
                        this@FragmentHome
                    )
                adapter = mHomeBidingRecyclerViewAdapter
                isNestedScrollingEnabled = false
            }

            //瀏覽商品listview
            rvViewLogList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                mHomeViewLogRecyclerViewAdapter =
                    HomeViewLogRecyclerViewAdapter(
                        requireContext(),
                        mViewLogsList
                    )
                adapter = mHomeViewLogRecyclerViewAdapter
                isNestedScrollingEnabled = false
            }

            //自訂類別listview
            rvCustomCategoryList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                mHomeCustomCategoryRecyclerViewAdapter =
                    HomeCustomCategoryRecyclerViewAdapter(
                        requireContext(),
                        mCustomCategoryList,
                        this@FragmentHome
                    )
                adapter = mHomeCustomCategoryRecyclerViewAdapter
                isNestedScrollingEnabled = false
            }

            bannerSlider.apply {
                // Clears slides left from a previous view. The 3000 ms duration sets the time
                // between auto-advances.
                removeAllSliders()
                setDuration(3000)
            }

            // Called after all three adapters are assigned, because setView notifies them when the
            // data arrives.
            callApi()

            mainViewModel.apply {
                // Observing with viewLifecycleOwner stops updates once the view is destroyed.
                // getMyMessage then asks for a fresh message state.
                myMessageState.observe(viewLifecycleOwner, myMessageStateObserver)
                getMyMessage()
            }
        }
    }

    override fun onStart() {
        // Auto-cycling runs only between onStart and onStop, so the slider does not advance while
        // the fragment is stopped.
        binding.bannerSlider.startAutoCycle()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        //戶類別更動有更新
        if (CustomCategoryChangedInfo.custom_category_changed || HasViewItemInfo.has_view_item) {
            ToolsUtil.hasCustomCategoryChanged(false)
            ToolsUtil.hasViewItem(false)

            callApi()
        }
    }

    override fun onStop() {
        binding.bannerSlider.stopAutoCycle()
        super.onStop()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        requireContext().apply {
            BaiduUtil.recordPageEnd(this, "首頁")
        }

        WishListChange.instance.deleteObserver(mWishListWatcher)
        LoginStatusChange.instance.deleteObserver(mLoginStatusWatcher)

        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu means no options items show while this fragment is active.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The two requests are independent. Each updates only its own section.
     */
    private fun callApi() {
        getAppIndex()
        getAnnounces()
    }

    private fun getAppIndex() {
        serverApiRepository.appIndex { FragmentHomeAppIndexListener(this) }
    }

    /**
     * Shows the error overlay with the message. Its retry button goes through retryClick.
     */
    fun setError(errorMsg: String) {
        binding.viewError.apply {
            root.isVisible = true
            tvErrorMsg.text = errorMsg
            btnDoRetry.setOnClickListener {
                retryClick()
            }
        }
    }

    private fun getAnnounces() {
        serverApiRepository.getNotice(
            1,
            "1",
            3
        ) { FragmentHomeAnnounceListener(this) }
    }

    override fun retryClick() {
        callApi()
        // The overlay hides right away, before the new results arrive. It reappears only if
        // setError is called again.
        binding.viewError.root.isVisible = false
    }

    fun setView() {
        // The banner is rebuilt before the lists.
        setBanner()

        binding.apply {
            tvExchangeJPY.text = mEntityAppIndex!!.exchangeRateJPY
            tvExchangeUSD.text = mEntityAppIndex!!.exchangeRateUSD

            mRecentReviewLogList.clear()
            // With five reviews, only indices 0 and 1 are copied. With none, the block hides. When
            // there are reviews, AppSetting.enableRecommendedProductsOnHomePage decides
            // visibility, and the list is filled even if that setting is false.
            llBidingArea.isVisible = if (mEntityAppIndex!!.recentReviewLog.isNotEmpty()) {
                if (mEntityAppIndex!!.recentReviewLog.size <= 2) {
                    mRecentReviewLogList.addAll(mEntityAppIndex!!.recentReviewLog)
                } else {
                    for (i in 0..1) {
                        mRecentReviewLogList.add(mEntityAppIndex!!.recentReviewLog[i])
                    }
                }
                AppSetting.enableRecommendedProductsOnHomePage
            } else {
                false
            }
            // A notify is needed because the adapter holds this same list, which was just
            // refilled.
            mHomeBidingRecyclerViewAdapter.notifyDataSetChanged()

            //瀏覽商品
            mViewLogsList.clear()
            // With seven view logs, indices 0 to 2 are copied. With zero, the list stays empty and
            // the section hides.
            if (mEntityAppIndex!!.viewLogs.size > 0) {
                llViewLog.isVisible = true
                if (mEntityAppIndex!!.viewLogs.size <= 3) {
                    mViewLogsList.addAll(mEntityAppIndex!!.viewLogs)
                } else {
                    for (i in 0..2) {
                        mViewLogsList.add(mEntityAppIndex!!.viewLogs[i])
                    }
                }
            } else {
                //沒有瀏覽商品
                llViewLog.isVisible = false
            }
            mHomeViewLogRecyclerViewAdapter.notifyDataSetChanged()

            //自訂類別區
            mCustomCategoryList.clear()
            // The block is shown only when the list has items.
            if (mEntityAppIndex!!.customCategory.size > 0) {
                llCustomCategoryBlock.isVisible = true
                // addAll copies references, so these entries are the same objects as in
                // mEntityAppIndex.customCategory. The wish-list watcher relies on that.
                mCustomCategoryList.addAll(mEntityAppIndex!!.customCategory)
            } else {
                llCustomCategoryBlock.isVisible = false
            }
            mHomeCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    private fun setBanner() {
        // Removing old slides first keeps repeated loads from stacking duplicate banners.
        binding.bannerSlider.removeAllSliders()

        for (i in 0 until mEntityAppIndex!!.bannerList.size) {
            Timber.d("image_url: ${mEntityAppIndex!!.bannerList[i].image_url}, link_url: ${mEntityAppIndex!!.bannerList[i].link_url}")

            val slider = WrapDefaultSliderView(requireContext()).apply {
                // Shows a transparent placeholder until the image loads. Images are
                // center-cropped.
                empty(android.R.color.transparent)
                    .image(mEntityAppIndex!!.bannerList[i].image_url)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                // The link is stored in the slide's own bundle and read back under the same
                // "linkUrl" key in onSliderClick.
                bundle(Bundle())
                bundle.putString("linkUrl", mEntityAppIndex!!.bannerList[i].link_url)
                setOnSliderClickListener(this@FragmentHome)
            }

            binding.bannerSlider.addSlider(slider)
        }

        //是否有設定ViewPager，沒有的話要隱藏，否則會佔著不消失
        if (mEntityAppIndex!!.bannerList.isEmpty()) {
            binding.rlBanner.isVisible = false
        } else {
            binding.rlBanner.isVisible = true
        }
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        // Opens the slide's link in a web screen, titled with the app name.
        WebActivityStarter.start(context, slider!!.bundle.getString("linkUrl"), getString(R.string.app_name))
    }

    fun updateAnnounceUi(entityAnnounce: EntityAnnounce) {
        // A TextView set to marquee ellipsizing scrolls only while selected.
        binding.textViewAnnounce.isSelected = true
        var announceString = ""

        entityAnnounce.itemList.apply {
            binding.viewAnnounce.isVisible = if(isEmpty()){
                false
            }else {
                // Each item becomes "MM/dd" plus its title. An item with a null createDate becomes
                // an empty string but still gets a separator. For example, two items dated 03/05
                // and 03/07 with titles A and B give "03/05A     03/07B", with five spaces
                // between.
                this.map { item ->
                    var shortString = ""
                    item.createDate?.let{ createDate ->
                        val formatter = SimpleDateFormat("MM/dd", Locale.getDefault())
                        shortString = formatter.format(createDate) + item.notice_title
                    }

                    shortString
                }.forEachIndexed { index, s ->
                    announceString += s
                    if (index != this.lastIndex) {
                        announceString += "     "
                    }
                }
                binding.textViewAnnounce.text = announceString

                // Non-empty announcements show only if they were not dismissed today.
                !isTodayCancel()
            }
        }
    }

    /**
     * 是否在今天已經關閉該公告了，否則每次打開APP都會顯示
     */
    private fun isTodayCancel(): Boolean {
        // Compares calendar dates in the default locale, not times. A dismissal at 23:59 yesterday
        // gives a different date string, so the bar shows again. Any exception returns true, which
        // hides the bar.
        return try {
            val cancelAnnounceTimeOfMilliseconds = AppInfo.cancelAnnounceTimeOfMilliseconds
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = formatter.format(Calendar.getInstance().time)
            val cancelAnnounceDate = formatter.format(Date(cancelAnnounceTimeOfMilliseconds))

            Timber.d("today: $today, cancelAnnounceDate: $cancelAnnounceDate")

            cancelAnnounceDate == today
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
    }

    /**
     * A single listener dispatches on which view was clicked. Every target except the two
     * announcement views goes through checkLogin.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.imageViewChat -> {
                checkLogin {
                    val intent = Intent(it.context, MyMessageActivity::class.java)
                    startActivity(intent)
                }
            }
            binding.imvCategory -> {
                checkLogin {
                    ActivityChooseCategoryStarter.start(
                        it.context,
                        false,
                        false
                    )
                }
            }
            binding.llSearch -> {
                checkLogin {
                    ToolsUtil.ChangeActivity(it.context, SearchKeywordActivity::class.java, null)
                }
            }
            binding.viewAnnounce -> {
                ToolsUtil.ChangeActivity(it.context, AnnounceActivity::class.java, null)
            }
            binding.imageViewCloseAnnounce -> {
                // Stores the current time as the dismissal time. The recheck then returns true,
                // which hides the bar until the date changes.
                AppInfo.cancelAnnounceTimeOfMilliseconds = Calendar.getInstance().timeInMillis
                binding.viewAnnounce.isVisible = !isTodayCancel()
            }
            binding.btnCustomCategory -> {
                checkLogin {
                    ToolsUtil.ChangeActivity(it.context, ActivityCustomCategory::class.java, null)
                }
            }
            binding.llShowRecentReview -> {
                checkLogin {
                    ToolsUtil.ChangeActivity(it.context, ActivityShowRecentReview::class.java,null)
                }
            }
            binding.llViewItems -> {
                checkLogin {
                    ToolsUtil.ChangeActivity(it.context, ActivityViewLog::class.java, null)
                }
            }
        }
    }

    private val mWishListWatcher: WishListWatcher = object : WishListWatcher() {
        override fun update(o: Observable?, arg: Any?) {
            super.update(o, arg)
            // The arg is cast without a check, so any other payload type throws here.
            val wishListStatus: WishListChange.WishListStatus =
                arg as WishListChange.WishListStatus

            // Marks every matching product id in the review list. The adapter reads this same
            // list, so a notify is enough to redraw.
            mRecentReviewLogList.indices
                .filter { mRecentReviewLogList[it].prodId == wishListStatus.itemId }
                .forEach {
                    mRecentReviewLogList[it].isFavorite = wishListStatus.isAdd
                }
            mHomeBidingRecyclerViewAdapter.notifyDataSetChanged()

            // mEntityAppIndex is null until the first index is assigned. Before that, only the
            // review list is updated.
            if (mEntityAppIndex != null) {
                for (i in 0 until mEntityAppIndex!!.customCategory.size) {
                    (0 until mEntityAppIndex!!.customCategory[i].customCategoryProducts.size)
                        .filter { mEntityAppIndex!!.customCategory[i].customCategoryProducts[it].auctionID == wishListStatus.itemId }
                        .forEach {
                            // Changes the product objects shared with mCustomCategoryList, so the
                            // custom category adapter sees the new flag.
                            mEntityAppIndex!!.customCategory[i].customCategoryProducts[it].in_wishlist =
                                wishListStatus.isAdd
                        }
                }
                mHomeCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
            }
        }
    }

    private val mLoginStatusWatcher = object : LoginStatusWatcher() {
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)
            val loginStatus = data as LoginStatusChange.LoginStatus
            // Only a login triggers a reload. A logout leaves the current data on screen.
            if (loginStatus.isLogin) {
                callApi()
            }
        }
    }

    private fun checkLogin(func: () -> Unit) {
        // When logged out, the action is dropped and the login screen opens. The action is not
        // replayed after login.
        if (AuthInfo.isLogin()) {
            func()
        } else {
            ToolsUtil.ChangeActivity(binding.root.context, LoginActivity::class.java, null)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = FragmentHome()
    }
}
