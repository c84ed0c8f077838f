/*
 * Shows favorite items in a deletable list, lets the user tick items and sends the ticked ones for
 * deletion through DeleteFavoriteItemViewModel. onCreate reads the sort and biding-type arguments.
 * onViewCreated attaches four LiveData observers to the view model and then calls init, so nothing
 * loads unless both arguments are set. The adapter reports each tick through setDeleteList, which
 * keeps selectedDeleteItems and the delete menu title in step. The menu action opens a confirm
 * dialog that joins the selected ids and calls deleteItem, and a successful deleteState empties
 * the selection.
 */
package com.pelredor.cn.view.fragment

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.baidu.BaiduUtil
import com.pelredor.cn.data.remote.entity.EntityFavoriteItem
import com.pelredor.cn.databinding.FragmentFavoriteItemDeleteBinding
import com.pelredor.cn.enumeration.BidingType
import com.pelredor.cn.view.adapter.FavoriteItemDeleteRecyclerViewAdapter
import com.pelredor.cn.viewmodel.DeleteFavoriteItemViewModel

import org.koin.android.ext.android.getKoinScope

import timber.log.Timber

class DeleteFavoriteItemFragment : BaseFragment() {

    private var sortType: String? = null
    private var bidingType: BidingType? = null
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Resolves the view model from this fragment's Koin scope on the first
     * getDeleteFavoriteItemViewModel call and returns that same instance afterwards.
     */
    private val deleteFavoriteItemViewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // getting object back from current scope
        val scope = getKoinScope()
        scope.get<DeleteFavoriteItemViewModel>()
    }
    private lateinit var binding: FragmentFavoriteItemDeleteBinding
    /**
     * Items ticked in the adapter, kept in tick order, which is also the order of the joined id
     * strings built in showConfirmDialog.
     */
    private val selectedDeleteItems: ArrayList<EntityFavoriteItem.ListItem> = arrayListOf()
    /**
     * Stays null until onPrepareOptionsMenu runs, so updateMenuItemText changes nothing before the
     * menu exists.
     */
    private var mDeleteMenu: MenuItem? = null

    /**
     * Any loading change hides the error view first, so starting a retry clears the previous
     * error.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewError.root.visibility = View.GONE
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }
    /**
     * A null message falls back to common_system_err. The retry click listener is set again on
     * every emission and calls refreshData.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = if (it != null) it else getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            getDeleteFavoriteItemViewModel().refreshData()
        }
    }
    /**
     * An empty list shows the no-data view. Otherwise each emission installs a new layout manager
     * and adapter, and passes this fragment so the adapter can call setDeleteList.
     */
    private val entityFavoriteItemObserver = Observer<List<EntityFavoriteItem.ListItem>> {
        binding.viewNoData.root.visibility = if (it.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_item)
            View.VISIBLE
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context,
                    RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = FavoriteItemDeleteRecyclerViewAdapter(it, this)
            View.GONE
        }
    }

    /**
     * On success the selection is emptied and the title goes back to the plain delete text. On
     * failure the message is formatted into favorite_delete_failed, or common_system_err is used
     * when the message is null.
     */
    private val deleteStateObserver = Observer<DeleteFavoriteItemViewModel.DeleteState> {
        if (it.isSuccess) {
            selectedDeleteItems.clear()
            updateMenuItemText(selectedDeleteItems.size)
            Toast.makeText(context, getString(R.string.favorite_delete_done), Toast.LENGTH_SHORT).show()
            return@Observer
        }
        val msg = if (it.failedMessage != null) String.format(getString(R.string.favorite_delete_failed), it.failedMessage) else getString(R.string.common_system_err)
        showSimpleDialog(msg)
    }

    private fun getDeleteFavoriteItemViewModel(): DeleteFavoriteItemViewModel {
        return deleteFavoriteItemViewModelDelegate.value
    }

    /**
     * The host must implement OnFragmentInteractionListener, otherwise attaching throws a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Starts analytics page tracking under a fixed page label, and onDetach ends it under the
        // same label.
        BaiduUtil.recordPageStart(requireContext(), "刪除：收藏商品")
        arguments?.also {
            sortType = it.getString(ARG_SORT_TYPE)
            val bType = it.getString(ARG_BIDING_TYPE)
            // Only the exact string "12" selects BID_TIME_OVER, and any other or missing value
            // gives TIME_NOT_OVER. If the arguments bundle itself is null, both fields stay null.
            bidingType = if (bType != null) if (bType == "12") BidingType.BID_TIME_OVER else BidingType.TIME_NOT_OVER else BidingType.TIME_NOT_OVER
        }
        // Required for onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected to be
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoriteItemDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener?.setTitle(getString(R.string.favorite_delete_item_title))
        Timber.d("sortType: $sortType, bidingType: $bidingType")
        if (sortType != null && bidingType != null) {
            getDeleteFavoriteItemViewModel().apply {
                // The view model observes the fragment lifecycle, while the LiveData observers are
                // tied to viewLifecycleOwner and stop when the view is destroyed. init runs after
                // all observers are attached, so its first emissions reach them.
                lifecycle.addObserver(this)
                isLoading().observe(viewLifecycleOwner, isLoadingObserver)
                failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
                favoriteItems.observe(viewLifecycleOwner, entityFavoriteItemObserver)
                deleteState.observe(viewLifecycleOwner, deleteStateObserver)
                init(sortType!!, bidingType!!)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onFragmentInteractionListener = null
        BaiduUtil.recordPageEnd(requireContext(), "刪除：收藏商品")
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
        when (item.itemId) {
            R.id.action_delete -> {
                // With nothing ticked, a toast replaces the confirm dialog.
                if (selectedDeleteItems.size <= 0) {
                    Toast.makeText(context, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT).show()
                } else {
                    showConfirmDialog()
                }
            }
        }
        // Returns true for every item, including ids other than action_delete.
        return true
    }

    /**
     * For example, a count of 3 formats favorite_delete_count with 3, and a count of 0 restores
     * the common_delete title.
     */
    private fun updateMenuItemText(count: Int) {
        if (count > 0) {
            mDeleteMenu?.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu?.title = getString(R.string.common_delete)
        }
    }

    /**
     * Called by the adapter on each tick change. remove drops the first element equal to item and
     * does nothing if there is no match.
     */
    fun setDeleteList(item: EntityFavoriteItem.ListItem, isAdd: Boolean) {
        if (isAdd)
            selectedDeleteItems.add(item)
        else
            selectedDeleteItems.remove(item)
        updateMenuItemText(selectedDeleteItems.size)
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.common_delete)
        builder.setMessage(R.string.favorite_delete_confirm)
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        // AlertDialogボタン（削除）
        builder.setPositiveButton(String.format(getString(R.string.favorite_delete_count), selectedDeleteItems.size)) { _, _ ->
            val builderIds = java.lang.StringBuilder()
            val builderPIds = java.lang.StringBuilder()
            // For selected items A, B and C, the ids become "A||B||C" with no trailing separator.
            // The platform ids are built in the same order, so positions pair up.
            for (i in selectedDeleteItems.indices) {
                if (i == selectedDeleteItems.size - 1) {
                    builderIds.append(selectedDeleteItems[i].aucorder_itemid)
                    builderPIds.append(selectedDeleteItems[i].aucorder_platform_id)
                } else {
                    builderIds.append(selectedDeleteItems[i].aucorder_itemid).append("||")
                    builderPIds.append(selectedDeleteItems[i].aucorder_platform_id).append("||")
                }
            }
            getDeleteFavoriteItemViewModel().deleteItem(builderIds.toString(), builderPIds.toString())
        }
        val dialog = builder.create()
        // ダイアログ表示
        dialog.show()

        // ボタン色設定
        val btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The positive button is recolored only after show(), because the dialog's buttons are
        // created when it is shown.
        btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF0000))
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun finish()
    }


    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"
        private const val ARG_BIDING_TYPE = "ARG_BIDING_TYPE"

        /**
         * Both values are stored as strings, and the biding string is later compared with "12" in
         * onCreate.
         */
        fun newInstance(sort: String, biding: String): DeleteFavoriteItemFragment {
            return DeleteFavoriteItemFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SORT_TYPE, sort)
                    putString(ARG_BIDING_TYPE, biding)
                }
            }
        }
    }

    /**
     * Reloads through refreshData, the same call the error view's retry button makes.
     */
    override fun retryClick() {
        getDeleteFavoriteItemViewModel().refreshData()
    }
}
