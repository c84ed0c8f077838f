/*
 * A bottom sheet listing refund types through ApplyRefundRecyclerViewAdapter. Tapping a row
 * forwards its ApplyRefundType to the OnItemListener and closes the sheet. The cancel button, and
 * any cancel of the sheet itself, both report onCancel. The listener is set only by newInstance,
 * and every call goes through a null check, so a sheet without one just closes.
 */
package com.pelredor.cn.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.cn.R
import com.pelredor.cn.databinding.BottomSheetDialogFragmentApplyRefundBinding
import com.pelredor.cn.enumeration.ApplyRefundType
import com.pelredor.cn.view.adapter.ApplyRefundRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class ApplyRefundBottomSheetDialogFragment : BottomSheetDialogFragment() {

  private var onItemListener: OnItemListener? = null
  private lateinit var binding: BottomSheetDialogFragmentApplyRefundBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.d("onCreate()")
    // setStyle has to run in onCreate, before the dialog is built, for
    // CustomCustomBottomSheetDialogTheme to take effect.
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetDialogFragmentApplyRefundBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.buttonCancel.setOnClickListener(onClickListener)
    binding.recyclerView.let {
      it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
      it.adapter = ApplyRefundRecyclerViewAdapter(onItemListenerByApplyRefund)
      it.isNestedScrollingEnabled = false
    }
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  /**
   * Runs when the sheet is cancelled, such as by back press. A plain dismiss() does not come
   * through here, so the cancel button reports onCancel itself and the listener hears it once.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    onItemListener?.onCancel()
  }

  /**
   * Compares the clicked view by identity, and only buttonCancel is handled.
   */
  private val onClickListener = View.OnClickListener { s ->
    when (s) {
      binding.buttonCancel -> {
        onItemListener?.onCancel()
        dismiss()
      }
    }
  }

  /**
   * The listener is told first and the sheet dismissed after, so the callback runs while the
   * fragment is still attached.
   */
  private val onItemListenerByApplyRefund =
    object : ApplyRefundRecyclerViewAdapter.OnItemListener {
      override fun onItemClick(position: Int, applyRefundType: ApplyRefundType) {
        Timber.d("position: $position, applyRefundType: $applyRefundType")
        onItemListener?.onItemClick(applyRefundType)
        dismiss()
      }
    }

  interface OnItemListener {
    fun onItemClick(applyRefundType: ApplyRefundType)
    fun onCancel()
  }

  companion object {
    /**
     * With the default null, picks and cancels only close the sheet.
     */
    fun newInstance(
      onItemListener: OnItemListener? = null
    ): ApplyRefundBottomSheetDialogFragment {
      val fragment = ApplyRefundBottomSheetDialogFragment()
      fragment.onItemListener = onItemListener
      return fragment
    }
  }
}
