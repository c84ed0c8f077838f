/*
 * Ties the fragment_balance_main layout to typed fields. The root here is a LinearLayout, and the
 * single nested section, the error include, is wrapped in its own binding. inflate builds the view
 * tree and forwards its root to bind, which finds the button, the block containers and the text
 * views by id before constructing the object. Every field is final and non-null once construction
 * succeeds, and there is no loading section in this layout.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentBalanceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToDeposit;

  @NonNull
  public final LinearLayout llNormalBlock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSpecialBlock;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvNormalBalance;

  @NonNull
  public final TextView tvNormalBidingCount;

  @NonNull
  public final TextView tvSpecialBalance;

  @NonNull
  public final TextView tvSpecialBidingCount;

  /**
   * The error include wrapped as a nested binding; its child views are accessed through it.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Private, so an instance exists only after bind has located all ten child views.
   */
  private FragmentBalanceMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnToDeposit, @NonNull LinearLayout llNormalBlock,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSpecialBlock,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvNormalBalance,
      @NonNull TextView tvNormalBidingCount, @NonNull TextView tvSpecialBalance,
      @NonNull TextView tvSpecialBidingCount, @NonNull CommonApiErrorBinding viewError) {
    this.rootView = rootView;
    this.btnToDeposit = btnToDeposit;
    this.llNormalBlock = llNormalBlock;
    this.llRoot = llRoot;
    this.llSpecialBlock = llSpecialBlock;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvNormalBalance = tvNormalBalance;
    this.tvNormalBidingCount = tvNormalBidingCount;
    this.tvSpecialBalance = tvSpecialBalance;
    this.tvSpecialBidingCount = tvSpecialBidingCount;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the parent still shapes the layout params.
    // The manual addView then attaches only on request, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceMainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, leaving that view's id in id and
    // skipping construction. Lookups run top to bottom, so if both llSpecialBlock and viewError
    // are missing, only llSpecialBlock is reported.
    missingId: {
      id = R.id.btnToDeposit;
      Button btnToDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnToDeposit == null) {
        break missingId;
      }

      id = R.id.llNormalBlock;
      LinearLayout llNormalBlock = ViewBindings.findChildViewById(rootView, id);
      if (llNormalBlock == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llSpecialBlock;
      LinearLayout llSpecialBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialBlock == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvNormalBalance;
      TextView tvNormalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBalance == null) {
        break missingId;
      }

      id = R.id.tvNormalBidingCount;
      TextView tvNormalBidingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBidingCount == null) {
        break missingId;
      }

      id = R.id.tvSpecialBalance;
      TextView tvSpecialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBalance == null) {
        break missingId;
      }

      id = R.id.tvSpecialBidingCount;
      TextView tvSpecialBidingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBidingCount == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The include's root is found as a plain View and passed to the nested binding to resolve
      // its own children.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentBalanceMainBinding((LinearLayout) rootView, btnToDeposit, llNormalBlock,
          llRoot, llSpecialBlock, tvBalanceAmount, tvNormalBalance, tvNormalBidingCount,
          tvSpecialBalance, tvSpecialBidingCount, binding_viewError);
    }
    // Reached only after a break; getResourceName maps the int id to a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
