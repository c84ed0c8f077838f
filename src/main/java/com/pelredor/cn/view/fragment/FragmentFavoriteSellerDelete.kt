/*
 * Shows the host's favorite sellers, fetched from the server with the sort type given to
 * newInstance, and lets the user pick some of them for deletion. Selection changes go through
 * setDeleteList into mSelectedList, which also renames the delete menu item to show the count.
 * Picking the delete action opens a confirm dialog. On confirm, the chosen ids are sent to
 * removeSeller, and a successful removal reloads the list through getSellerList(true). If the
 * reloaded list is empty, the host is told to finish. The host context must implement
 * OnFragmentInteractionListener, and the menu must be prepared before any selection change renames
 * it.
 */
package com.pelredor.cn.view.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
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
import com.pelredor.cn.data.remote.entity.EntityGetSellerList
import com.pelredor.cn.databinding.FragmentFavoriteSellerDeleteBinding
import com.pelredor.cn.enumeration.StatusCode
import com.pelredor.cn.listener.OnCallServerListener
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.FavoriteSellerDeleteRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentFavoriteSellerDelete : BaseFragment() {

    /**
     * Resolved through Koin on first use, not when the fragment is built.
     */
    private val serverApiRepository by inject<ServerApiRepository>()
    /**
     * Set in onAttach and cleared in onDetach; server callbacks reach it only after checking
     * isAdded.
     */
    var mListener: OnFragmentInteractionListener? = null
    lateinit var binding: FragmentFavoriteSellerDeleteBinding

    /**
     * Read from the arguments in onCreate; getSellerList dereferences it with !!, so the fragment
     * must be created through newInstance.
     */
    private var mSortType: String? = null
    /**
     * Assigned in each successful list response just before setView reads it.
     */
    lateinit var mEntityGetSellerList: EntityGetSellerList
    /**
     * Captured in onPrepareOptionsMenu; updateMenuItemText uses it with !!, so selection changes
     * before the menu is prepared would throw.
     */
    private var mDeleteMenu: MenuItem? = null
    /**
     * The same list object is handed to the adapter, so setView refills it in place instead of
     * replacing it.
     */
    private val mList = ArrayList<EntityGetSellerList.ListItem>()
    /**
     * Items chosen for deletion; removal relies on ListItem equality, and the list is cleared only
     * after the server confirms removal.
     */
    val mSelectedList = ArrayList<EntityGetSellerList.ListItem>()
    private lateinit var mFavoriteSellerDeleteRecyclerViewAdapter: FavoriteSellerDeleteRecyclerViewAdapter
    /**
     * True from a list request's onStart until its success, failure or finish; the delayed loading
     * view checks it before appearing.
     */
    var mIsCallAPI = false
    private var mDialog: ProgressDialog? = null

    interface OnFragmentInteractionListener {
        fun finish()

        fun setTitle(title: String)
    }

    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"

        fun newInstance(sortType: String): FragmentFavoriteSellerDelete {
            val fragment = FragmentFavoriteSellerDelete()
            val args = Bundle()
            args.putString(ARG_SORT_TYPE, sortType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails immediately with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        val context = requireContext()
        BaiduUtil.recordPageStart(context, "刪除：收藏賣家")
        // With no arguments mSortType stays null and the first list request throws.
        if (arguments != null) {
            mSortType = arguments!!.getString(ARG_SORT_TYPE)
        }

        // Needed so the fragment receives the options menu callbacks below.
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context).apply {
            setMessage(getString(R.string.loading_delete))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteSellerDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.favorite_delete_seller_title))

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvFavoriteSellerList.layoutManager = mLayoutManager
        binding.rvFavoriteSellerList.setHasFixedSize(true)
        // The adapter gets the backing list and this fragment.
        mFavoriteSellerDeleteRecyclerViewAdapter = FavoriteSellerDeleteRecyclerViewAdapter(view.context, mList, this)
        binding.rvFavoriteSellerList.adapter = mFavoriteSellerDeleteRecyclerViewAdapter

        // First load passes false so no deletion-done toast appears.
        getSellerList(false)
    }

    fun getSellerList(isDoDelete: Boolean) {
        serverApiRepository.getSellerList(mSortType!!, "0") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The loading view appears only if the request is still running after 600 ms;
                    // a response at 300 ms clears mIsCallAPI first, so the view never shows.
                    binding.viewLoading.root.postDelayed({
                        if (isAdded && mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }, 600)
                }

                @Throws(JSONException::class)
                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        mEntityGetSellerList = EntityGetSellerList(result)
                        setView(isDoDelete)
                    }
                }

                /**
                 * The current list is left as it was; only a toast reports the failure.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                /**
                 * Hides the list and shows the error view, whose retry button reloads the list.
                 */
                override fun onError(message: String) {
                    if (isAdded) {
                        mListener!!.setTitle(getString(R.string.error_title))
                        binding.rvFavoriteSellerList.visibility = View.GONE
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }

            }
        }
    }

    override fun retryClick() {
        getSellerList(false)
    }

    fun setError(errorMsg: String) {
        // The retry listener is attached again on each error; it calls retryClick, which reloads
        // with isDoDelete false.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        // Pairs with the page-start record in onCreate using the same label.
        BaiduUtil.recordPageEnd(requireContext(), "刪除：收藏賣家")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        mDeleteMenu = menu.findItem(R.id.action_delete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_delete) {
            // With nothing selected a toast is shown instead of the dialog.
            if (mSelectedList.size <= 0) {
                Toast.makeText(context, R.string.favorite_delete_selection_empty,
                    Toast.LENGTH_SHORT).show()
            } else {
                showConfirmDialog()
            }
        }
        return true
    }

    /**
     * Receives the "||"-joined ids from showConfirmDialog; onStart and onFinish are empty, so no
     * loading view appears during removal.
     */
    private fun removeSeller(itemIdStr: String, platFormIdStr: String) {
        serverApiRepository.removeSeller(itemIdStr, platFormIdStr) {
            object : OnCallServerListener {
                override fun onStart() {

                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        try {
                            // The selection is cleared and the menu title reset before reloading,
                            // and true makes setView show the done toast.
                            mSelectedList.clear()
                            updateMenuItemText(mSelectedList.size)
                            getSellerList(true)

                        } catch (e: Exception) {
                            Toast.makeText(context, R.string.common_system_err,
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // The selection is kept, so the user can confirm the same items again.
                        showSimpleDialog(String.format(getString(
                            R.string.favorite_delete_failed), message))
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, R.string.common_system_err,
                            Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFinish() {

                }
            }
        }
    }

    /**
     * A non-empty result replaces mList's contents and scrolls to the top. An empty result shows
     * the no-data view and finishes the host. For example, deleting the last remaining seller
     * reloads an empty list, so the host finishes and the done toast is skipped.
     */
    fun setView(isDoDelete: Boolean) {
        mIsCallAPI = false
        mListener!!.setTitle(getString(R.string.favorite_delete_seller_title))
        binding.viewError.root.visibility = View.GONE
        if (mEntityGetSellerList.itemList.size > 0) {
            mList.clear()
            mList.addAll(mEntityGetSellerList.itemList)
            mFavoriteSellerDeleteRecyclerViewAdapter.notifyDataSetChanged()
            binding.rvFavoriteSellerList.visibility = View.VISIBLE
            binding.rvFavoriteSellerList.scrollToPosition(0)
            binding.viewNoData.root.visibility = View.GONE

            if (isDoDelete) {
                Toast.makeText(context, R.string.favorite_delete_done, Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
            binding.viewNoData.root.visibility = View.VISIBLE
            mListener!!.finish()
        }
    }

    /**
     * A count of 3 gives the favorite_delete_count text formatted with 3; 0 or less falls back to
     * the plain delete label.
     */
    fun updateMenuItemText(count: Int) {
        if (count > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * true adds the item and false removes it; the menu title is then recomputed from the new
     * size.
     */
    fun setDeleteList(item: EntityGetSellerList.ListItem, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            mSelectedList.remove(item)
        }
        updateMenuItemText(mSelectedList.size)
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.common_delete)

        builder.setMessage(R.string.favorite_delete_confirm)
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        // The confirm button label repeats the selected count through the same format string as
        // the menu item.
        builder.setPositiveButton(String.format(getString(R.string.favorite_delete_count), mSelectedList.size)) { _, _ ->
            // Ids and platform ids of the selected sellers, joined with "||"
            val itemId = StringBuilder()
            val platFormId = StringBuilder()
            // For ids 5, 8, 9 this builds "5||8||9", with no separator after the last one.
            // Platform ids are joined in the same order, so positions in the two strings match.
            for (i in 0 until mSelectedList.size) {
                if (i == mSelectedList.size - 1) {
                    itemId.append(mSelectedList[i].id)
                    platFormId.append(mSelectedList[i].platform_id)
                } else {
                    itemId.append(mSelectedList[i].id).append("||")
                    platFormId.append(mSelectedList[i].platform_id).append("||")
                }
            }
            removeSeller(itemId.toString(), platFormId.toString())
        }

        val dialog = builder.create()
        dialog.show()
        // Done after show(), because the dialog's buttons are created only when it is shown.
        with(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
            setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
        }
    }
}
