/*
 * Shows the user's favorite sellers in a swipe-to-refresh list, fetched through the injected
 * ServerApiRepository with the current pair of sort values. getSellerList runs on every resume,
 * pull-to-refresh, sort change, retry and successful memo update. Its listener parses the JSON
 * into mEntityGetSellerList, and setView copies the items into mList, the same list the adapter
 * holds, then notifies the adapter. mIsCallAPI is shared by the callbacks so the loading view
 * appears only if a request is still running after 600 ms. Memo edits go through showUpdateDialog
 * and updateSeller, and onDelete hands the current sort type to the delete screen.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.databinding.FragmentFavoriteSellerBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityFavoriteDeleteStarter
import com.pelredor.cn.view.adapter.FavoriteSellerRecyclerViewAdapter

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentFavoriteSeller : BaseFragment(), FragmentFavorite.OnItemClickListener {
    lateinit var binding: FragmentFavoriteSellerBinding
    private var mDialog: ProgressDialog? = null
    private lateinit var mFavoriteSellerRecyclerViewAdapter: FavoriteSellerRecyclerViewAdapter
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll; assigning
     * a new list would leave the adapter showing stale rows.
     */
    private val mList: ArrayList<EntityGetSellerList.ListItem> = ArrayList()
    /**
     * First of the two sort values sent by getSellerList. The default pair "4" and "0" is the one
     * showSortMenu sets for the first title in sortTypeTitle.
     */
    private var mSelectedSortType = "4"
    private var mSortType = "0"
    private lateinit var sortTypeTitle: Array<String>
    /**
     * True from onStart until onFinish, onFailed or setView. The delayed check in onStart reads
     * it, so a fast response never shows the loading view.
     */
    var mIsCallAPI = false

    /**
     * Assigned only in onSuccessful, so setView must not run before the first successful response
     * or the property access throws.
     */
    lateinit var mEntityGetSellerList: EntityGetSellerList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "收藏：商品")

        mDialog = ProgressDialog(context)
        mDialog!!.setMessage(getString(R.string.loading_update))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteSellerBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs at least two entries, because the initial label and showSortMenu read indexes 0
        // and 1.
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_seller_sort_type)

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Clears the rows before refetching, so the list is empty while loading; onFinish stops
        // the spinner again.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true

            mList.clear()
            mFavoriteSellerRecyclerViewAdapter.notifyDataSetChanged()

            getSellerList()
        }

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFavoriteSellerList.layoutManager = manager
        binding.rvFavoriteSellerList.setHasFixedSize(true)

        mFavoriteSellerRecyclerViewAdapter = FavoriteSellerRecyclerViewAdapter(view.context, mList, this)
        binding.rvFavoriteSellerList.adapter = mFavoriteSellerRecyclerViewAdapter

        // The label starts at index 0 to match the default sort pair "4" and "0".
        binding.tvSort.text = sortTypeTitle[0]
        binding.tvSort.setOnClickListener {
            BaiduUtil.recordEvent(it.context, "排序：收藏賣家", "排序：收藏賣家")
            showSortMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume also reloads the list after returning from the delete screen
        // started in onDelete.
        getSellerList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "收藏：商品")
        super.onDestroy()
    }

    private fun getSellerList() {
        serverApiRepository.getSellerList(
            mSelectedSortType,
            mSortType,
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onStart() {
                        mIsCallAPI = true

                        // After 600 ms the loading view is shown only if the fragment is still
                        // attached and the call has not ended. For example, a response at 200 ms
                        // has already set mIsCallAPI to false, so nothing is shown.
                        binding.viewLoading.root.postDelayed({
                            if (isAdded && mIsCallAPI) binding.viewLoading.root.visibility =
                                View.VISIBLE
                        }, 600)
                    }

                    /**
                     * The isAdded guard matters because the response can arrive after the fragment
                     * is detached, when binding and requireContext can no longer be used.
                     */
                    override fun onSuccessful(result: JSONObject) {
                        if (isAdded) {
                            mEntityGetSellerList = EntityGetSellerList(result)
                            setView()
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        if (isAdded) {
                            mIsCallAPI = false
                            ToolsUtil.showToast(requireContext(), message)

                        }
                    }

                    /**
                     * The data area is hidden and the error view with its retry button takes its
                     * place; setView hides the error view again after a later success.
                     */
                    override fun onError(message: String) {
                        if (isAdded) {
                            binding.llDataArea.visibility = View.GONE
                            setError(message)
                        }
                    }

                    /**
                     * Resets the loading state whatever the outcome, and also stops the
                     * pull-to-refresh spinner.
                     */
                    override fun onFinish() {
                        if (isAdded) {
                            mIsCallAPI = false
                            binding.viewLoading.root.visibility = View.GONE
                            binding.swipe.isRefreshing = false
                        }
                    }
                }
            }
        )
    }

    override fun retryClick() {
         getSellerList()
    }

    /**
     * Rebinds the retry listener on every call; tapping it refetches with the current sort values.
     */
    public fun setError(errorMsg : String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    /**
     * Sends the item's id and platform_id with the new memo. The row is not edited locally: a
     * successful update refetches the whole list, so the shown memo comes from the server.
     */
    private fun updateSeller(item: EntityGetSellerList.ListItem, memo: String) {
        serverApiRepository.updateSeller(
            item.id,
            item.platform_id,
            memo,
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onStart() {
                    }

                    override fun onSuccessful(result: JSONObject) {
                        getSellerList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        if (isAdded) {
                            ToolsUtil.showToast(requireContext(), message)
                        }
                    }

                    override fun onError(message: String) {
                        if (isAdded) {
                            ToolsUtil.showToast(
                                requireContext(), getString(R.string.common_system_err)
                            )
                        }
                    }

                    override fun onFinish() {
                    }
                }
            }
        )
    }

    /**
     * Rebuilds mList from the latest parsed response. An empty itemList hides the data area and
     * shows the no-data message; otherwise the rows are copied in. For example, 3 items leave
     * mList with 3 rows and the recycler shown.
     */
    public fun setView() {
        if (isAdded) {
            mIsCallAPI = false

            mList.clear()
            binding.viewError.root.visibility = View.GONE

            if (mEntityGetSellerList.itemList.size <= 0) {
                binding.llDataArea.visibility = View.GONE
                binding.rvFavoriteSellerList.visibility = View.GONE

                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
                binding.viewNoData.root.visibility = View.VISIBLE
            } else {
                mList.addAll(mEntityGetSellerList.itemList)
                binding.llDataArea.visibility = View.VISIBLE
                binding.rvFavoriteSellerList.visibility = View.VISIBLE

                binding.viewNoData.root.visibility = View.GONE
            }
            // Runs in both branches, so the adapter also drops old rows when the new result is
            // empty.
            mFavoriteSellerRecyclerViewAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Builds the menu from sortTypeTitle and matches the clicked item back by its title text, so
     * the titles must differ from each other.
     */
    private fun showSortMenu() {
        val popupMenu = PopupMenu(requireContext(), binding.llSort)
        val menu = popupMenu.menu
        for (item in sortTypeTitle) menu.add(item)

        popupMenu.setOnMenuItemClickListener {
            val selectedTitle: String = it.title.toString()

            // Index 0 sets "4" and "0", and index 1 sets "2" and "1". Any other title leaves the
            // sort pair and label unchanged, but the list is still refetched.
            if (selectedTitle == sortTypeTitle[0]) {
                mSelectedSortType = "4"
                mSortType = "0"
                binding.tvSort.text = sortTypeTitle[0]
            } else if (selectedTitle == sortTypeTitle[1]) {
                mSelectedSortType = "2"
                mSortType = "1"
                binding.tvSort.text = sortTypeTitle[1]
            }

            getSellerList()

            true
        }

        popupMenu.show()
    }

    /**
     * Opens a memo editor filled with item.memo, with the cursor placed at the end of the text.
     */
    fun showUpdateDialog(item: EntityGetSellerList.ListItem) {
        val dialogView = View.inflate(context, R.layout.dialog_update_category_memo, null)

        val dialog = AlertDialog.Builder(requireContext())
        dialog.setView(dialogView)

        val etMemo = dialogView.findViewById<EditText>(R.id.etMemo)
        etMemo.setText(item.memo)
        etMemo.setSelection(etMemo.text.toString().length)

        dialog.setNegativeButton(android.R.string.cancel) { d, _ -> d.cancel() }
        // getButton returns the button only after show(), so the save handler is attached after
        // the dialog is shown. It calls updateSeller and then dismisses the dialog.
        dialog.setPositiveButton(R.string.common_save, null)

        val mDialog = dialog.create()
        // Asks for the soft keyboard to open together with the dialog, so the memo can be typed at
        // once.
        mDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mDialog.show()

        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

            updateSeller(item, etMemo.text.toString())

            mDialog.dismiss()
        }
    }


    /**
     * With no rows, only a toast is shown. Otherwise the delete screen is started with 1, the
     * current mSelectedSortType and an empty string.
     */
    override fun onDelete() {
        if (mList.size <= 0) {
            Toast.makeText(context, R.string.no_data_favorite, Toast.LENGTH_SHORT).show()
            return
        }

        ActivityFavoriteDeleteStarter.start(
                context,
                1,
                mSelectedSortType,
                ""
        )
    }

    companion object {
        fun newInstance(): FragmentFavoriteSeller {
            return FragmentFavoriteSeller()
        }
    }
}
