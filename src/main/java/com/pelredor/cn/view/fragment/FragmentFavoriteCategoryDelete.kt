/*
 * Lists the user's favorite categories so some can be picked and deleted together in one request.
 * onViewCreated binds a RecyclerView adapter to mList and this fragment, then getCategoryList
 * fetches the categories and setView copies them into mList. setDeleteList keeps mSelectedList and
 * the delete menu title in step. The delete action opens a confirm dialog that joins the selected
 * items and calls removeCategory; on success it clears the selection and reloads with isDoDelete
 * true. mIsCallAPI is shared between the request callbacks and the delayed loading-view check.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetCategoryList
import com.pelredor.cn.databinding.FragmentFavoriteCategoryDeleteBinding
import com.pelredor.cn.enumeration.PlatformType
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.FavoriteCategoryDeleteRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 收藏分類刪除
 */
class FragmentFavoriteCategoryDelete : BaseFragment() {
    /**
     * Assigned in onCreateView; the request callbacks use it, so they must not run before the view
     * exists.
     */
    lateinit var binding: FragmentFavoriteCategoryDeleteBinding

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated and setView dereference it with !!.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Read from ARG_SORT_TYPE in onCreate; stays null when no arguments were given.
     */
    private var mSortType: String? = null
    /**
     * Created in onViewCreated over mList; setView calls notifyDataSetChanged on it after
     * refilling the list.
     */
    private lateinit var mFavoriteCategoryDeleteRecyclerViewAdapter: FavoriteCategoryDeleteRecyclerViewAdapter
    /**
     * Backing list handed to the adapter; setView clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing current data.
     */
    private val mList: ArrayList<EntityGetCategoryList.ListItem> =
        ArrayList<EntityGetCategoryList.ListItem>()
    //Declare API instance interface by using lazy()
    private val serverApiRepository: ServerApiRepository by inject()

    /**
     * Set only in the category request's onSuccessful, just before setView reads it; calling
     * setView earlier would throw.
     */
    lateinit var mEntityGetCategoryList: EntityGetCategoryList
    private var mDialog: ProgressDialog? = null

    //選取要刪除的列表
    val mSelectedList: ArrayList<EntityGetCategoryList.ListItem> =
        ArrayList<EntityGetCategoryList.ListItem>()

    //刪除選單
    private var mDeleteMenu: MenuItem? = null
    /**
     * True while the category request is in flight; the 600 ms delayed check reads it, so a
     * request that ends sooner never shows the loading view.
     */
    var mIsCallAPI: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching fails immediately with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // Closes the page record opened in onCreate under the same label.
        BaiduUtil.recordPageEnd(requireContext(), "刪除：收藏分類")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cached on every menu preparation; updateMenuItemText dereferences it with !!, so it
        // fails if called before the menu is prepared.
        mDeleteMenu = menu.findItem(R.id.action_delete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when {
            id == R.id.action_delete -> {
                // With nothing selected, only a toast is shown and no dialog opens.
                if (mSelectedList.size <= 0) {
                    Toast.makeText(
                        context,
                        R.string.favorite_delete_selection_empty,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showConfirmDialog()
                }
            }
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        BaiduUtil.recordPageStart(requireContext(), "刪除：收藏分類")
        arguments?.let {
            // Arguments are optional; without them mSortType stays null.
            mSortType = it.getString(ARG_SORT_TYPE)
        }
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.loading_delete))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = FragmentFavoriteCategoryDeleteBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.favorite_delete_category_title))
        //設定列表
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvFavoriteCategoryList.layoutManager = layoutManager
        binding.rvFavoriteCategoryList.setHasFixedSize(true)
        mFavoriteCategoryDeleteRecyclerViewAdapter =
            FavoriteCategoryDeleteRecyclerViewAdapter(view.context, mList, this)
        binding.rvFavoriteCategoryList.adapter = mFavoriteCategoryDeleteRecyclerViewAdapter
        // Initial load passes false so setView shows no "deleted" toast.
        getCategoryList(false)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * 取得全部分類
     */
    fun getCategoryList(isDoDelete: Boolean) {
        // The listener is supplied through a lambda that builds a new OnCallServerListener.
        serverApiRepository.getCategoryList(
            "", PlatformType.YAHOO_AUCTION.id, "1", "1",
            {
                object : OnCallServerListener {
                    override fun onStart() {
                        mIsCallAPI = true
                        // 請求超過 600ms 才顯示載入畫面
                        binding.viewLoading.root.postDelayed({
                            if (isAdded && mIsCallAPI) {
                                binding.viewLoading.root.visibility = VISIBLE
                            }
                        }, 600)
                    }

                    override fun onSuccessful(result: JSONObject) {
                        if (isAdded) {
                            // Parses the raw JSON into the entity that setView reads.
                            mEntityGetCategoryList = EntityGetCategoryList(result)
                            setView(isDoDelete)
                        }
                    }

                    /**
                     * A failure only toasts; the list keeps whatever it showed before.
                     */
                    override fun onFailed(message: String, statusCode: StatusCode) {
                        if (isAdded) {
                            mIsCallAPI = false
                            ToolsUtil.showToast(context!!, message)
                        }
                    }

                    override fun onError(message: String) {
                        if (isAdded) {
                            // An error hides the list and shows the error view, whose retry button
                            // reloads.
                            binding.rvFavoriteCategoryList.visibility = GONE
                            setError(message)
                        }
                    }

                    override fun onFinish() {
                        if (isAdded) {
                            // Clears the flag and hides the loading view whether the request
                            // succeeded or not.
                            mIsCallAPI = false
                            binding.viewLoading.root.visibility = GONE
                        }
                    }
                }
            }
        )
    }

    /**
     * 刷新
     */
    override fun retryClick() {
        getCategoryList(false)
    }


    /**
     * Shows the message and wires retry to retryClick, which repeats the first load.
     */
    fun setError(errorMsg: String) {
        binding.viewError.root.visibility = VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    /**
     * 刪除
     */
    private fun removeCategory(category: String, platform: String, platform_id: String) {
        // The three arguments are "||"-joined strings built by showConfirmDialog, one part per
        // selected item.
        serverApiRepository.removeCategory(category, platform, platform_id,
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        if (isAdded) {
                            // Selection and menu title are reset before the reload, and passing
                            // true makes setView toast completion.
                            mSelectedList.clear()
                            updateMenuItemText(mSelectedList.size)
                            getCategoryList(true)
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        if (isAdded) {
                            mIsCallAPI = false
                            // On failure the selection is kept, so the user can confirm again.
                            val errMsg = String.format(getString(R.string.favorite_delete_failed), message)
                            showSimpleDialog(errMsg)
                        }
                    }

                    override fun onError(message: String) {
                        if (isAdded) {
                            mIsCallAPI = false
                            ToolsUtil.showToast(context!!, getString(R.string.common_system_err))
                        }
                    }

                    /**
                     * Delete shows no loading view; its callbacks only react to the outcome.
                     */
                    override fun onFinish() {}

                    override fun onStart() {}
                }
            }
        )
    }

    /**
     * 設定分類列表
     */
    fun setView(isDoDelete: Boolean) {
        mIsCallAPI = false
        binding.viewError.root.visibility = GONE

        // Empty result: shows the no-data view and calls the listener's finish, which also happens
        // after deleting the last categories.
        if (mEntityGetCategoryList.itemList.size <= 0) {
            binding.rvFavoriteCategoryList.visibility = GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_category)
            binding.viewNoData.root.visibility = VISIBLE
            mListener!!.finish()
            return
        }

        //設定列表
        mList.clear()
        mList.addAll(mEntityGetCategoryList.itemList)
        mFavoriteCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()
        binding.rvFavoriteCategoryList.visibility = VISIBLE
        // Returns to the top, since the list contents may have shifted after a delete.
        binding.rvFavoriteCategoryList.scrollToPosition(0)
        binding.viewNoData.root.visibility = GONE
        if (isDoDelete) {
            // Only a reload triggered by removeCategory reaches this toast.
            Toast.makeText(context, R.string.favorite_delete_done, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 更新刪除按鈕
     */
    fun updateMenuItemText(count: Int) {
        // For example, a count of 3 formats favorite_delete_count with 3; a count of 0 restores
        // the plain delete label.
        if (count > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * 加入或移除要刪除的分類
     */
    fun setDeleteList(item: EntityGetCategoryList.ListItem, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            // ArrayList.remove drops only the first element equal to item; if the same item was
            // added twice, one copy stays.
            mSelectedList.remove(item)
        }
        // Refreshes the menu title after every add or remove so it always shows the current count.
        updateMenuItemText(mSelectedList.size)
    }

    /**
     * 顯示確認刪除對話框
     */
    private fun showConfirmDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.common_delete)
        builder.setMessage(R.string.favorite_delete_confirm)
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialog, which -> dialog.cancel() }
        // The button label repeats the number of selected items.
        builder.setPositiveButton(
            String.format(getString(R.string.favorite_delete_count), mSelectedList.size)
        ) { dialog, which ->
            var category: StringBuilder = StringBuilder()
            var platform: StringBuilder = StringBuilder()
            var platform_id: StringBuilder = StringBuilder()
            // Items with ids A, B and C give "A||B||C"; the three strings are built in the same
            // loop, so their i-th parts belong to the same item.
            for (i in 0 until mSelectedList.size) {
                if (i == mSelectedList.size - 1) {
                    category.append(mSelectedList.get(i).id)
                    platform.append(mSelectedList.get(i).platform)
                    platform_id.append(mSelectedList.get(i).platform_id)
                } else {
                    category.append(mSelectedList.get(i).id).append("||")
                    platform.append(mSelectedList.get(i).platform).append("||")
                    platform_id.append(mSelectedList.get(i).platform_id).append("||")
                }
            }
            removeCategory(category.toString(), platform.toString(), platform_id.toString())
        }
        val dialog: AlertDialog? = builder.create()
        dialog!!.show()
        // Dialog buttons exist only after show(), so the color is applied here rather than on the
        // builder.
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF0000))
    }

    /**
     * Implemented by the host activity, as onAttach checks.
     */
    interface OnFragmentInteractionListener {
        fun finish()
        fun setTitle(title: String)
    }

    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"

        /**
         * Puts the sort string into the arguments, where onCreate reads it back.
         */
        fun newInstance(sort: String): FragmentFavoriteCategoryDelete =
            FragmentFavoriteCategoryDelete().apply {
                arguments = Bundle().apply {
                    putString(ARG_SORT_TYPE, sort)
                }
            }
    }
}
