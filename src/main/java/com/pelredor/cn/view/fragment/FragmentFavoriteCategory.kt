/*
 * Shows the user's favorite categories from the server in a swipe-to-refresh list, and lets the
 * user edit a category's memo, open its items or go to a delete screen. getCategoryList asks the
 * repository for the list. The success callback parses the JSON into mEntityGetCategoryList, and
 * setView copies those items into mList, which the adapter holds, and then notifies it. mIsCallAPI
 * is shared between the delayed loading check in onStart and the later callbacks. Memo edits go
 * through updateCategoryList, which reloads the whole list when the update succeeds.
 */
package com.pelredor.cn.view.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetCategoryList
import com.pelredor.cn.databinding.FragmentFavoriteCategoryBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.activity.ActivityFavoriteDeleteStarter
import com.pelredor.cn.view.activity.ActivityShowCategoryItemStarter
import com.pelredor.cn.view.adapter.FavoriteCategoryRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentFavoriteCategory : BaseFragment(), FragmentFavorite.OnItemClickListener {
    lateinit var binding: FragmentFavoriteCategoryBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private var mDialog: ProgressDialog? = null
    private lateinit var mFavoriteCategoryRecyclerViewAdapter: FavoriteCategoryRecyclerViewAdapter
    /**
     * True from a request's onStart until setView, onFailed or onFinish clears it; the delayed
     * loading check reads it to decide whether to show the loader.
     */
    internal var mIsCallAPI: Boolean = false
    internal lateinit var mEntityGetCategoryList: EntityGetCategoryList
    /**
     * The adapter gets this same list instance, so it is only changed in place (clear/addAll) and
     * followed by notifyDataSetChanged.
     */
    private val mList = mutableListOf<EntityGetCategoryList.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Paired with recordPageEnd in onDestroy, which uses the same page label.
        BaiduUtil.recordPageStart(requireContext(), "收藏：分類")
        mDialog = ProgressDialog(context)
        mDialog?.setMessage(getString(R.string.loading_update))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoriteCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Clearing and notifying before the fetch removes the old rows at once, so stale rows are
        // not shown while the new request runs.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            mList.clear()
            mFavoriteCategoryRecyclerViewAdapter.notifyDataSetChanged()
            getCategoryList()
        }


        //region >> RecyclerView Config
        //Linear Layout
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFavoriteCategoryList.layoutManager = layoutManager
        binding.rvFavoriteCategoryList.setHasFixedSize(true)
        // Must be set up here before onResume starts a fetch, since setView and the refresh
        // listener both notify this adapter.
        mFavoriteCategoryRecyclerViewAdapter = FavoriteCategoryRecyclerViewAdapter(view.context, mList, this)
        binding.rvFavoriteCategoryList.adapter = mFavoriteCategoryRecyclerViewAdapter
        //endregion

    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so changes made in screens opened from here appear on
        // return.
        getCategoryList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        BaiduUtil.recordPageEnd(requireContext(), "收藏：分類")

        super.onDestroy()
    }

    companion object {
        fun newInstance(): FragmentFavoriteCategory {
            return FragmentFavoriteCategory()
        }
    }

    internal fun getCategoryList() {

        // The listener handles the outcomes: success parses and renders the list, failure only
        // shows a toast and keeps the current rows, error hides the list and shows the retry
        // panel.
        serverApiRepository.getCategoryList("", PlatformType.YAHOO_AUCTION.id, "1", "1", { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after a short delay
                binding.viewLoading.root.postDelayed({
                    // Example: if the reply arrives after 300 ms, mIsCallAPI is already false and
                    // the loader never appears; if it takes 900 ms, the loader shows at 600 ms and
                    // onFinish hides it.
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // Assigning this before setView matters, because setView reads the lateinit
                    // field and would throw if it were unset.
                    mEntityGetCategoryList = EntityGetCategoryList(result)
                    binding.rvFavoriteCategoryList.visibility = View.VISIBLE
                    setView()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    mIsCallAPI = false
                    ToolsUtil.showToast(context!!, message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    binding.rvFavoriteCategoryList.visibility = View.GONE
                    setError(message)
                }
            }

            /**
             * Clears the loader and the refresh spinner whatever the outcome, including the
             * spinner started by a swipe.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            }
        } })

    }

    override fun retryClick() {
        getCategoryList()
    }

    private fun updateCategoryList(item: EntityGetCategoryList.ListItem, memo: String) {

        // No loading view is shown for this call. On success the whole list is fetched again
        // instead of patching the one item, and failures and errors only show a toast.
        serverApiRepository.updateCategory(item.id, item.platform, item.platform_id, memo, { object : OnCallServerListener {
            override fun onStart() {
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    getCategoryList()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    ToolsUtil.showToast(context!!, message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    val errorMessage = getString(R.string.common_system_err)
                    ToolsUtil.showToast(context!!, errorMessage)
                }
            }

            override fun onFinish() {
            }
        } })
    }

    /**
     * Rebuilds mList from the parsed entity. For example, zero items hides the list and shows the
     * no-data message, while three items copies all three and hides the no-data panel.
     */
    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            mList.clear()
            binding.viewError.root.visibility = View.GONE
            if (mEntityGetCategoryList.itemList.size <= 0) {
                binding.rvFavoriteCategoryList.visibility = View.GONE
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_category)
                binding.viewNoData.root.visibility = View.VISIBLE
            } else {
                mList.addAll(mEntityGetCategoryList.itemList)
                binding.rvFavoriteCategoryList.visibility = View.VISIBLE
                binding.viewNoData.root.visibility = View.GONE
            }

            mFavoriteCategoryRecyclerViewAdapter.notifyDataSetChanged()

            binding.swipe.isRefreshing = false
        }
    }

    @SuppressLint("InflateParams")
    fun showUpdateDialog(item: EntityGetCategoryList.ListItem) {

        // Inflated with a null root because the dialog supplies the parent; this is why
        // InflateParams is suppressed.
        val updateDialogLayout = View.inflate(context, R.layout.dialog_update_category_memo, null)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(updateDialogLayout)


        val etMemo = updateDialogLayout.findViewById<EditText>(R.id.etMemo)
        etMemo.setText(item.memo)
        // Places the cursor after the existing memo text so typing continues at the end.
        etMemo.setSelection(etMemo.text.toString().length)

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.setPositiveButton(R.string.common_save) { _, _ -> }
        val dialog = builder.create()
        val window = dialog.window!!
        // Asks for the soft keyboard to open together with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

        // Replace the positive button's listener after show() so the dialog is dismissed only after saving
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // A click starts the update with the current text and closes the dialog right away; the
        // list reloads later, once the server reports success.
        positiveButton.setOnClickListener {
            updateCategoryList(item, etMemo.text.toString())
            dialog.dismiss()
        }
    }

    fun showCategoryItems(item: EntityGetCategoryList.ListItem) {
        ActivityShowCategoryItemStarter.start(context, item.id, item.name, item.platform_id, "")
    }

    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The retry listener is set again on each error, replacing the previous one, so one tap
        // triggers one fetch.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    override fun onDelete() {
        // The delete screen opens only when the list has at least one item; otherwise a toast is
        // shown.
        if (mList.size <= 0) {
            Toast.makeText(context, R.string.no_data_favorite, Toast.LENGTH_SHORT).show()
        } else {
            ActivityFavoriteDeleteStarter.start(context, 2, "1", "")
        }
    }

}
