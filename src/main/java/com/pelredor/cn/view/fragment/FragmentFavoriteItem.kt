/*
 * Shows the user's favorited items as a paged list that can be switched between two bidding states
 * and re-sorted. The fragment inflates the binding, wires the list and controls, then observes the
 * view model's loading, error, data and clear-all LiveData with the view lifecycle. Pages arrive
 * through the data observer and are appended to the adapter, while scrolling, pull-to-refresh,
 * retry, the type radio group and the sort menu feed changes back into the view model. Sort codes
 * and their titles are two resource arrays matched by index, so the view model and the label stay
 * in step.
 */
package com.pelredor.cn.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.databinding.FragmentFavoriteItemBinding
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.extension.reloadData
import com.pelredor.cn.view.activity.ActivityFavoriteDeleteStarter
import com.pelredor.cn.view.activity.ActivityShopItemDetailStarter
import com.pelredor.cn.view.adapter.FavoriteItemRecyclerViewAdapter
import com.pelredor.cn.viewmodel.FavoriteItemViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class FragmentFavoriteItem : BaseFragment(), FragmentFavorite.OnItemClickListener {
    private val favoriteItemViewModel: FavoriteItemViewModel by viewModel()
    private lateinit var binding: FragmentFavoriteItemBinding
    private lateinit var favoriteItemRecyclerViewAdapter: FavoriteItemRecyclerViewAdapter
    /**
     * Sort codes sent to the view model, index-aligned with sortTypeTitle; both are only filled in
     * onViewCreated, so nothing may read them earlier.
     */
    private lateinit var sortTypeArr: Array<String>
    private lateinit var sortTypeTitle: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "收藏：商品")
    }


    companion object {

        fun newInstance() = FragmentFavoriteItem()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_item_type)
        sortTypeArr = resources.getStringArray(R.array.arr_favorite_sort_type)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is cleared at once and the adapter emptied before refreshing, so the
            // loading view, shown only on an empty adapter, takes over as the progress indicator.
            setOnRefreshListener {
                this.isRefreshing = false
                favoriteItemRecyclerViewAdapter.clear()
                retryClick()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this.context, RecyclerView.VERTICAL, false
            )
            addOnScrollListener(onScrollListener)
        }

        favoriteItemRecyclerViewAdapter = FavoriteItemRecyclerViewAdapter(onItemListener)
        binding.recyclerView.adapter = favoriteItemRecyclerViewAdapter

        // Only two states exist here: the biding radio checked gives TIME_NOT_OVER, anything else
        // gives BID_TIME_OVER.
        binding.rgType.setOnCheckedChangeListener { _, _ ->
            if (binding.radioBiding.isChecked)
                favoriteItemViewModel.setBidingType(BidingType.TIME_NOT_OVER)
            else
                favoriteItemViewModel.setBidingType(BidingType.BID_TIME_OVER)
        }

        // The view model watches the fragment lifecycle, while its LiveData is bound to
        // viewLifecycleOwner so these observers are dropped when the view is destroyed.
        lifecycle.addObserver(favoriteItemViewModel)
        favoriteItemViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        favoriteItemViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        favoriteItemViewModel.entityFavoriteItem.observe(
            viewLifecycleOwner,
            entityFavoriteItemObserver
        )
        favoriteItemViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)

        // Index 6 is the default for both the sort code and the label, so each array needs at
        // least seven entries or this throws.
        favoriteItemViewModel.init(sortTypeArr[6], BidingType.TIME_NOT_OVER)

        binding.tvSort.text = sortTypeTitle[6]
        binding.tvSort.setOnClickListener {
            BaiduUtil.recordEvent(context = view.context, event_id = "排序：收藏商品", "排序：收藏商品")
            showSortMenu()
        }

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // On every scroll the extension supplies the total count and current position, which
            // are passed straight to the view model's reloadData.
            binding.recyclerView.reloadData { totalCount, currentPosition ->
                favoriteItemViewModel.reloadData(totalCount, currentPosition)
            }
        }
    }


    private val onItemListener =
        object : FavoriteItemRecyclerViewAdapter.OnItemListener {
            override fun onCheck(position: Int) {
                Timber.d("position: $position")
                // The position indexes the adapter's own list and the entry is cast to ListItem
                // before its aucorder_itemid opens the detail screen.
                val data =
                    favoriteItemRecyclerViewAdapter.entityFavoriteItemItemList[position] as EntityFavoriteItem.ListItem

                ActivityShopItemDetailStarter.start(
                    context,
                    data.aucorder_itemid,
                    true,
                    false,
                    false
                )
            }

        }
    /**
     * While loading, the loading view appears only when the adapter holds no items, so fetching a
     * further page never covers rows already shown; the error view is hidden in both cases.
     */
    private val isLoadingObserver = Observer<Boolean> { aBoolean ->
        binding.viewLoading.root.visibility = if (aBoolean) {
            if (binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
        } else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * A null message falls back to the common system error string, and the retry button reuses
     * retryClick.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.apply {
                this.setOnClickListener { retryClick() }
            }
        }
    }

    private val entityFavoriteItemObserver = Observer<EntityFavoriteItem?> {
        binding.viewError.root.visibility = View.GONE
        // A non-null page updates the total and appends its items rather than replacing them;
        // emptying the list relies on clearAllItem or pull-to-refresh.
        if (it != null) {
            favoriteItemRecyclerViewAdapter.setTotalItem(it.totalCount)
            favoriteItemRecyclerViewAdapter.add(it.itemList as List<EntityFavoriteItem.ListItem>)
            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_item)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    /**
     * Only a true value clears the adapter; false is ignored.
     */
    private val clearAllItemObserver = Observer<Boolean> {
        if (it) favoriteItemRecyclerViewAdapter.clear()
    }

    private fun showSortMenu() {
        var context: Context = this.requireContext()
        var view = binding.llSort  as View;
        var menu:PopupMenu= PopupMenu(context,view) ;
        var sortMenu = menu.menu
        // Menu entries are built from the titles in array order, so a chosen title maps back to
        // its index.
        sortTypeTitle.forEachIndexed { index, value ->
            sortMenu.add(sortTypeTitle[index])
        }
        menu.setOnMenuItemClickListener { item ->
            var title = item.title
            // The first title matching the clicked item wins, e.g. picking the entry equal to
            // sortTypeTitle[3] sends sortTypeArr[3] and shows sortTypeTitle[3]; a title matching
            // none leaves everything unchanged, and the click is still reported as handled.
            if(title==sortTypeTitle[0]){
                favoriteItemViewModel.setSortType(sortTypeArr[0])
                binding.tvSort.text = sortTypeTitle[0]
            }else if(title==sortTypeTitle[1]){
                favoriteItemViewModel.setSortType(sortTypeArr[1])
                binding.tvSort.text = sortTypeTitle[1]
            }else if(title==sortTypeTitle[2]){
                favoriteItemViewModel.setSortType(sortTypeArr[2])
                binding.tvSort.text = sortTypeTitle[2]
            }else if(title==sortTypeTitle[3]){
                favoriteItemViewModel.setSortType(sortTypeArr[3])
                binding.tvSort.text = sortTypeTitle[3]
            }else if(title==sortTypeTitle[4]){
                favoriteItemViewModel.setSortType(sortTypeArr[4])
                binding.tvSort.text = sortTypeTitle[4]
            }else if(title==sortTypeTitle[5]){
                favoriteItemViewModel.setSortType(sortTypeArr[5])
                binding.tvSort.text = sortTypeTitle[5]
            }else if(title==sortTypeTitle[6]){
                favoriteItemViewModel.setSortType(sortTypeArr[6])
                binding.tvSort.text = sortTypeTitle[6]
            }else if(title==sortTypeTitle[7]){
                favoriteItemViewModel.setSortType(sortTypeArr[7])
                binding.tvSort.text = sortTypeTitle[7]
            }
            true
        }
        menu.show()
    }

    /**
     * Shared by pull-to-refresh and the error view's retry button.
     */
    override fun retryClick() {
        favoriteItemViewModel.refreshData()
    }

    override fun onDelete() {
        // With nothing loaded a toast is shown instead of opening the delete screen; otherwise
        // that screen gets 0, the current sort code and the current bidding type's type value.
        if (favoriteItemRecyclerViewAdapter.itemCount <= 0) {
            Toast.makeText(context, R.string.no_data_favorite, Toast.LENGTH_SHORT).show()
        } else {
            ActivityFavoriteDeleteStarter.start(
                context,
                0,
                favoriteItemViewModel.getSortType(),
                favoriteItemViewModel.getBidingType().type
            )
        }
    }


}
