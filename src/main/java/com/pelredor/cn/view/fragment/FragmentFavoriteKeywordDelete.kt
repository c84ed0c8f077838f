/*
 * Shows the user's saved search keywords and lets them pick some and delete them. onViewCreated
 * hands mList to FavoriteKeywordDeleteRecyclerViewAdapter and calls getSearchList; a successful
 * response is parsed into mEntityGetSearchList, and setView copies it into mList. Check changes
 * come in through setDeleteList, which keeps mSelectedList and the delete menu title in step. The
 * delete menu opens a confirm dialog, and its positive button calls removeCategory with the
 * selected ids joined by "||". A successful delete clears the selection and reloads with
 * isDoDelete true, and the host activity must implement OnFragmentInteractionListener.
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
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityGetSearchList
import com.pelredor.cn.databinding.FragmentFavoriteKeywordDeleteBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.view.adapter.FavoriteKeywordDeleteRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentFavoriteKeywordDelete : BaseFragment() {

    ///////////////////////////////////////////////////////////////////////////
    // convert parameter
    ///////////////////////////////////////////////////////////////////////////
    private var mListener: OnFragmentInteractionListener? = null

    ///////////////////////////////////////////////////////////////////////////
    // local variable
    ///////////////////////////////////////////////////////////////////////////
    lateinit var binding: FragmentFavoriteKeywordDeleteBinding
    /**
     * True from onStart of a list request until setView, onFailed or onFinish clears it; the
     * delayed loading-view check reads it, so a fast response never shows the loading view.
     */
    var mIsCallAPI = false
    /**
     * Filled only through setDeleteList and cleared after a successful delete; its size drives the
     * menu title, the empty-selection toast and the confirm button label.
     */
    var mSelectedList = ArrayList<EntityGetSearchList.ListItem>()
    /**
     * This same instance is passed to the adapter, so setView refills it in place rather than
     * assigning a new list.
     */
    private var mList = ArrayList<EntityGetSearchList.ListItem>()
    private lateinit var mFavoriteKeywordDeleteRecyclerViewAdapter: FavoriteKeywordDeleteRecyclerViewAdapter
    lateinit var mEntityGetSearchList: EntityGetSearchList
    lateinit var mDialog: ProgressDialog
    /**
     * Stays null until onPrepareOptionsMenu runs; updateMenuItemText does nothing while it is
     * null.
     */
    private var mDeleteMenu: MenuItem? = null
    private var mIsSelectAll: Boolean = false

    ///////////////////////////////////////////////////////////////////////////
    // Dependency injection
    ///////////////////////////////////////////////////////////////////////////
    private val serverApiRepository by inject<ServerApiRepository>()

    /**
     * Throwing here means the mListener!! calls in onViewCreated and setView can rely on a host
     * that implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // 設定可以使用Fragment 的menu
        setHasOptionsMenu(true)

        // 初始化dialog
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_delete))

        // Uses the same label string as recordPageEnd in onDestroy, so the start and end records
        // pair up.
        BaiduUtil.recordPageStart(requireContext(), "刪除：收藏關鍵字")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteKeywordDeleteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The item is cached so that updateMenuItemText can later rewrite its title with the
        // selection count.
        mDeleteMenu = menu.findItem(R.id.action_delete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {

                // With nothing selected, only a toast is shown and no confirm dialog opens.
                if (mSelectedList.size > 0) {
                    showConfirmDialog()
                } else {
                    Toast.makeText(context, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Returns true for every item id, including ones the when block does not handle.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.favorite_delete_keyword_title))

        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.setHasFixedSize(true)

        // set adapter
        mFavoriteKeywordDeleteRecyclerViewAdapter = FavoriteKeywordDeleteRecyclerViewAdapter(view.context, mList, this)
        binding.rvList.adapter = mFavoriteKeywordDeleteRecyclerViewAdapter

        // Passes false so the first load never shows the "delete done" toast.
        getSearchList(false)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        BaiduUtil.recordPageEnd(requireContext(), "刪除：收藏關鍵字")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // Dismisses the progress dialog in case a delete request is still showing it when the
        // fragment leaves its host.
        mDialog.dismiss()
    }


    internal fun getSearchList(isDoDelete: Boolean) {
        // Each callback checks isAdded because a response can arrive after the fragment is
        // detached, when binding and context should not be touched.
        serverApiRepository.getSearchList({ object : OnCallServerListener {

            override fun onStart() {
                mIsCallAPI = true
                // The loading view appears only if the request is still pending after 600 ms and
                // the fragment is still added.
                binding.viewLoading.root.postDelayed({
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    mEntityGetSearchList = EntityGetSearchList(result)
                    setView(isDoDelete)
                }
            }

            /**
             * A failed response only shows a toast; the list and panels keep their current state.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    mIsCallAPI = false
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }

            /**
             * Hides the list and shows the error panel, whose retry button reloads through
             * retryClick.
             */
            override fun onError(message: String) {
                if (isAdded) {
                    binding.rvList.visibility = View.GONE
                    setError(message)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        } })
    }

    /**
     * Reloads with isDoDelete false, so no "done" toast follows a retry.
     */
    override fun retryClick() {
        getSearchList(false)
    }

    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // The click listener is replaced each time the error panel is shown, not added to.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    /**
     * idStr holds the selected ids joined by "||", as built in showConfirmDialog.
     */
    private fun removeCategory(idStr: String) {
        serverApiRepository.removeSearch(idStr, { object : OnCallServerListener {

            override fun onStart() {
                mDialog.show()
            }

            /**
             * Clears the selection, resets the menu title to the plain delete text, and reloads;
             * the done toast appears only after that reload succeeds.
             */
            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    mSelectedList.clear()
                    updateMenuItemText(mSelectedList.size)
                    getSearchList(true)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    mIsCallAPI = false
                    // This local shadows the callback parameter and wraps the server message in
                    // the favorite_delete_failed format.
                    val message = String.format(getString(R.string.favorite_delete_failed), message)
                    showSimpleDialog(message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                }
            }
        } })
    }

    internal fun setView(isDoDelete: Boolean) {
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE
        // An empty result shows the no-data panel and asks the host to finish, so deleting the
        // last keyword closes this screen.
        if (mEntityGetSearchList.itemList.size <= 0) {
            binding.rvList.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_category)
            binding.viewNoData.root.visibility = View.VISIBLE

            mListener!!.finish()
        } else {
            // The list is refilled in place, then notifyDataSetChanged redraws it, because the
            // adapter holds this same instance.
            mList.clear()
            mList.addAll(mEntityGetSearchList.itemList)
            // 更新adapter
            mFavoriteKeywordDeleteRecyclerViewAdapter.notifyDataSetChanged()
            binding.rvList.visibility = View.VISIBLE
            binding.rvList.scrollToPosition(0)
            binding.viewNoData.root.visibility = View.GONE

            // isDoDelete is true only when the reload comes from removeCategory, so the done toast
            // confirms a finished delete.
            if (isDoDelete) {
                Toast.makeText(context, R.string.favorite_delete_done, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 更新Menu 上的文字
     */
    internal fun updateMenuItemText(count: Int) {
        if (mDeleteMenu == null) return
        // For example, a count of 3 sets the title to favorite_delete_count formatted with 3, and
        // a count of 0 brings back common_delete.
        if (count > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * 設定選擇刪除的list
     */
    fun setDeleteList(item: EntityGetSearchList.ListItem, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            // remove drops the first entry that equals item; if no entry matches, the list is
            // unchanged.
            mSelectedList.remove(item)
        }

        updateMenuItemText(mSelectedList.size)
    }

    /**
     * 顯示刪除確認對話框
     */
    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.common_delete)
        builder.setMessage(R.string.favorite_delete_confirm)
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialogInterface, i -> dialogInterface.cancel() }
        // The label is built once with the selection size at the time the dialog opens.
        builder.setPositiveButton(
            String.format(getString(R.string.favorite_delete_count), mSelectedList.size)
        ) { dialog, which ->
            var idString = StringBuilder()
            val platformString = StringBuilder()
            val platformIdString = StringBuilder()
            // For ids 5, 8 and 9 the loop appends "||" after every item except the last, giving
            // "5||8||9".
            for (i in 0 until mSelectedList.size) {
                if (i == mSelectedList.size - 1) {
                    idString.append(mSelectedList[i].id)
                    platformString.append(mSelectedList[i].platform)
                    platformIdString.append(mSelectedList[i].platform_id)
                } else {
                    idString.append(mSelectedList[i].id).append("||")
                    platformString.append(mSelectedList[i].platform).append("||")
                    platformIdString.append(mSelectedList[i].platform_id).append("||")
                }
            }

            // Only the id string is sent to the server.
            removeCategory(idString.toString())
        }
        val dialog = builder.create()
        dialog.show()

        // change the positive button text color
        val positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The button is fetched after dialog.show(), because AlertDialog creates its buttons only
        // when it is shown.
        positiveBtn.setTextColor(ContextCompat.getColor(positiveBtn.context, R.color.color_FF0000))
    }

    /**
     * The host uses this to set the screen title and to close the screen when no keywords remain.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun finish()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance(): FragmentFavoriteKeywordDelete = FragmentFavoriteKeywordDelete()
    }
}
