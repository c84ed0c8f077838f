package com.pelredor.cn.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.cn.R
import com.pelredor.cn.databinding.DialogFragmentMoreItemBinding
import com.pelredor.cn.view.adapter.MoreItemRecyclerViewAdapter

import timber.log.Timber

/**
 *  More Item Dialog Fragment
 */
class MoreItemDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentMoreItemBinding

    /**
     * Set only through newInstance and not kept in arguments, so a fragment rebuilt by the system
     * has null here and every callback is skipped.
     */
    private var onItemListener: OnItemListener? = null

    /**
     * On Create View Called by System
     *
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        binding = DialogFragmentMoreItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ---------------------------------------------------------------
     *  Event
     * ---------------------------------------------------------------
     */
    /**
     * On Create Called by System
     *
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // The style has to be set here, before the dialog is built, so the full-screen theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.MoreItem_DialogFullScreen)
    }

    /**
     * On View Created by System
     *
     * @param view View
     * @param savedInstanceState savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon and the gap area share one listener and both count as a cancel.
        binding.imageViewMoreItemByClose.setOnClickListener(onClickListener)
        binding.viewGap.setOnClickListener(onClickListener)

        initRecyclerViewMoreItem()
    }

    /**
     * On Destroy called by System
     */
    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * ---------------------------------------------------------------
     *  Private Method
     * ---------------------------------------------------------------
     */

    /**
     * init recycler view item list
     */
    private fun initRecyclerViewMoreItem() {
        // The grid has four columns, filled row by row.
        binding.recyclerViewMoreItem.layoutManager = GridLayoutManager(binding.recyclerViewMoreItem.context, 4)
        binding.recyclerViewMoreItem.adapter = MoreItemRecyclerViewAdapter(onItemListenerByMoreItem)
        binding.recyclerViewMoreItem.isNestedScrollingEnabled = false
    }

    /**
     * ---------------------------------------------------------------
     *  Interface
     * ---------------------------------------------------------------
     */

    /**
     * user click event listener
     */
    interface OnItemListener {
        /**
         * user click on item
         * @param moreItem moreItem
         */
        fun onItem(moreItem: MoreItemRecyclerViewAdapter.MoreItem)

        /**
         * user click to cancel
         */
        fun onCancel()
    }

    /**
     * ---------------------------------------------------------------
     *  On Click Event Listener
     * ---------------------------------------------------------------
     */
    /**
     * User Item Click Listener
     */
    private val onClickListener = View.OnClickListener {
        // Matches the clicked view against the bound views; a click from any other view does
        // nothing.
        when (it) {
            binding.imageViewMoreItemByClose -> {
                // trigger event to listener
                onItemListener?.onCancel()
                // dismiss view
                dismiss()
            }
            binding.viewGap -> {
                // trigger event to listener
                onItemListener?.onCancel()
                // dismiss view
                dismiss()
            }
        }
    }

    /**
     * ---------------------------------------------------------------
     *  on Item Click Event Listener
     * ---------------------------------------------------------------
     */
    /**
     * On Item Click Listener
     */
    private val onItemListenerByMoreItem = object : MoreItemRecyclerViewAdapter.OnItemListener {
        /**
         * On Item Click
         */
        override fun onItemClick(position: Int, moreItem: MoreItemRecyclerViewAdapter.MoreItem) {
            // Picking an item reports it but does not dismiss, so closing after a choice is up to
            // the listener.
            Timber.d("position: $position, moreItem: $moreItem")
            // trigger event to listener
            onItemListener?.onItem(moreItem)
        }
    }

    /**
     * ---------------------------------------------------------------
     *  Companion object
     * ---------------------------------------------------------------
     */
    companion object {
        /**
         * Generate New Instance
         *
         * @param onItemListener onItemListener, to trigger event
         */
        fun newInstance(onItemListener: OnItemListener? = null): MoreItemDialogFragment {
            // With no listener passed, clicks still dismiss but nobody is told.
            val fragment = MoreItemDialogFragment()
            fragment.onItemListener = onItemListener
            return fragment
        }
    }
}
