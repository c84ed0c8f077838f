/*
 * A screen that lists the user's favorite items, lets them mark some and deletes the marked ones
 * in one batch request. onCreate reads the sort and bidding arguments, onViewCreated wires the
 * RecyclerView to an adapter that shares mList, and getWishList loads the items into it through
 * setView. setDeleteList keeps mSelectedList and the delete menu title in step; the delete menu
 * opens a confirm dialog whose positive button joins the selected ids and calls
 * batchDeleteWishList. A successful delete clears the selection and reloads with isDoDelete true,
 * so setView shows a done toast. The hosting context must implement OnFragmentInteractionListener
 * or onAttach throws.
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.utiliy.ApiUtil
import com.pelredor.cn.utiliy.ToolsUtil
import com.pelredor.cn.view.adapter.FavoriteItemDeleteRecyclerViewAdapter

import org.json.JSONObject

import timber.log.Timber

class FragmentFavoriteItemDelete : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated and setView dereference it with !!,
     * so they rely on the fragment being attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mDialog: ProgressDialog


    private lateinit var mFavoriteItemDeleteRecyclerViewAdapter: FavoriteItemDeleteRecyclerViewAdapter
    /**
     * Captured in onPrepareOptionsMenu; updateMenuItemText uses it with !!, so it relies on the
     * menu having been prepared first.
     */
    private var mDeleteMenu:MenuItem? = null

    /**
     * The same list instance is handed to the adapter, so setView clears and refills it in place
     * rather than assigning a new list.
     */
    private val mList = ArrayList<EntityFavoriteItem.ListItem>()
    /**
     * Kept in the order items were marked; that order decides the order of ids in the joined
     * strings sent to the server.
     */
    private var mSelectedList = ArrayList<EntityFavoriteItem.ListItem>()

    internal lateinit var mEntityFavoriteItem: EntityFavoriteItem
    /**
     * True while the wish list request runs; the delayed runnable in onStart reads it, and
     * setView, the failed-result branch and onFinish reset it.
     */
    internal var mIsCallAPI: Boolean = false
    internal var mSortType: String? = null
    internal var mBidingType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Starts page timing under the same label that onDetach passes to recordPageEnd.
        BaiduUtil.recordPageStart(context!!,"刪除：收藏商品")
        // Both values come from newInstance; getWishList later reads them with !!, so the fragment
        // needs to be built through that factory.
        arguments?.let {
            mSortType  = it.getString(ARG_SORT_TYPE)
            mBidingType  = it.getString(ARG_BIDING_TYPE)
        }
        //set menu
        setHasOptionsMenu(true)

        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_delete))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        mDeleteMenu = menu.findItem(R.id.action_delete)
    }

    /**
     * Every item returns true, so every menu click is treated as handled; with nothing selected,
     * delete shows a toast instead of the dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                if(mSelectedList.size > 0){
                    showConfirmDialog()
                }else{
                    val strMsg = R.string.favorite_delete_selection_empty
                    Toast.makeText(context,strMsg,Toast.LENGTH_SHORT).show()
                }
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorite_item_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set Title
        val strTitle = getString(R.string.favorite_delete_item_title)
        mListener!!.setTitle(strTitle)
        //set list
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).setHasFixedSize(true)
        // The adapter receives this fragment along with mList.
        mFavoriteItemDeleteRecyclerViewAdapter = FavoriteItemDeleteRecyclerViewAdapter(
            view.context,
            mList,
            this
        )
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).adapter = mFavoriteItemDeleteRecyclerViewAdapter

        // The first load passes false so setView shows no deletion toast.
        getWishList(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        BaiduUtil.recordPageEnd(context!!,"刪除：收藏商品")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    /**
     * Builds an anonymous ServerCallback and runs it; execute hands the same callback to
     * ApiUtil.getWishList, and isDoDelete is only passed through to setView.
     */
    private fun getWishList(isDoDelete:Boolean) {
        object : ApiUtil.ServerCallback {
            override fun execute() {
                ApiUtil.getWishList(
                    mBidingType!!,
                    mSortType!!,
                    this
                )
            }

            override fun onStart() {
                mIsCallAPI = true
                // show the loading view only if the call is still running after the delay
                requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed(Runnable {
                    if (isAdded && mIsCallAPI) requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                }, 600L)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {
                if (isAdded) {
                    // A result code of 1 is taken as success and parsed; any other code shows the
                    // server's message as a toast.
                    if (resultCode == 1) {
                        mEntityFavoriteItem = EntityFavoriteItem(result)
                        setView(isDoDelete)
                    } else {
                        mIsCallAPI = false
                        val strMsg = result.getString("message")
                        ToolsUtil.showToast(context!!, strMsg)
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    // Hides the list and hands the message to setError; retryClick reloads from
                    // there.
                    requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).visibility = View.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Reset here as well as in setView and the failure branch, so the delayed
                    // runnable never shows the loading view after the request ends.
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }.execute()
    }

    /**
     * Both arguments are "||"-joined strings built in the same order, so the item id and platform
     * id at each position belong to the same item.
     */
    private fun batchDeleteWishList(itemIdStr:String, platFormIdStr:String) {
        object : ApiUtil.ServerCallback {
            override fun execute() {
                ApiUtil.batchDeleteWishList(itemIdStr, platFormIdStr,this)
            }

            override fun onSuccess(resultCode: Int, result: JSONObject) {
                if(isAdded){
                    try {
                        if (resultCode == 1) {
                            //set list
                            mSelectedList.clear()
                            updateMenuItemText(mSelectedList.size)
                            getWishList(true)
                        } else {
                            val strMsg = String.format(getString(R.string.favorite_delete_failed), result.getString("message").toString())
                            showSimpleDialog(strMsg)
                        }
                    }catch(ex:Exception){
                        Toast.makeText(context,R.string.common_system_err,Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) Toast.makeText(context,R.string.common_system_err,Toast.LENGTH_SHORT).show()
            }
        }.execute()
    }

    /**
     * With an empty list it shows the no-data view and asks the host to finish, which also covers
     * deleting the last remaining items; otherwise it refills the shared list and returns to the
     * top.
     */
    internal fun setView(isDoDelete:Boolean){
        mIsCallAPI = false

        if (mEntityFavoriteItem.itemList.size <= 0) {
            val strNoData = getString(R.string.no_data_favorite_item)
            requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = strNoData
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
            mListener!!.finish()
        }else{
            mList.clear()
            mList.addAll(mEntityFavoriteItem.itemList)
            //set list
            mFavoriteItemDeleteRecyclerViewAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).scrollToPosition(0)
            requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE

            if(isDoDelete){
                Toast.makeText(context,R.string.favorite_delete_done,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * For example, 3 selected formats favorite_delete_count with 3; at 0 the title falls back to
     * common_delete.
     */
    private fun updateMenuItemText(itemCount: Int){
        if(itemCount > 0){
            //menu:delete({0})
            val deleteMenuStr = getString(R.string.favorite_delete_count)
            mDeleteMenu!!.setTitle(String.format(deleteMenuStr,itemCount))
        }else{
            mDeleteMenu!!.setTitle(getString(R.string.common_delete))
        }
    }

    /**
     * isAdd true appends the item, so the same item added twice is held twice; false removes the
     * first equal element only.
     */
    fun setDeleteList(item:EntityFavoriteItem.ListItem, isAdd:Boolean) {
        if(isAdd){
            mSelectedList.add(item)
        }else{
            mSelectedList.remove(item)
        }
        updateMenuItemText(mSelectedList.size)
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(R.string.common_delete)
        builder.setMessage(R.string.favorite_delete_confirm)
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        // The positive button label carries the current selected count, using the same format as
        // the menu title.
        val strDelete = String.format(getString(R.string.favorite_delete_count), mSelectedList.size)
        builder.setPositiveButton(strDelete) { _, _ ->

            // ids are joined with "||"
            val itemIdStr = StringBuilder()
            val platFormIdStr = StringBuilder()

            // For selected items with ids A, B and C the loop yields "A||B||C", with no separator
            // after the last entry; platform ids are joined the same way.
            for (i in 0 until mSelectedList.size) {
                if (i == mSelectedList.size - 1) {
                    itemIdStr.append(mSelectedList[i].aucorder_itemid)
                    platFormIdStr.append(mSelectedList[i].aucorder_platform_id)
                } else {
                    itemIdStr.append(mSelectedList[i].aucorder_itemid)
                    itemIdStr.append("||")

                    platFormIdStr.append(mSelectedList[i].aucorder_platform_id)
                    platFormIdStr.append("||")
                }
            }

            batchDeleteWishList(itemIdStr.toString(), platFormIdStr.toString())
        }

        val alertDialog = builder.create()
        alertDialog.show()
        // The button is fetched after show because the dialog creates its buttons only then.
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF0000))
    }


    /**
     * Retry repeats the initial load without the deletion toast.
     */
    override fun retryClick() {
        getWishList(false)
    }

    /**
     * The host supplies the screen title and closes the screen when the list is empty.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title:String)
        fun finish()
    }

    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"
        private const val ARG_BIDING_TYPE = "ARG_BIDING_TYPE"

        /**
         * Stores both values in the arguments bundle that onCreate reads back.
         */
        fun newInstance(sort: String,biding: String) = FragmentFavoriteItemDelete().apply {
            arguments = Bundle().apply {
                putString(ARG_SORT_TYPE, sort)
                putString(ARG_BIDING_TYPE, biding)
            }
        }
    }
}
