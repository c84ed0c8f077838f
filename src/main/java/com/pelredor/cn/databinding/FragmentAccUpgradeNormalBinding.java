/*
 * Ties the fragment_acc_upgrade_normal layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor. The error and loading sections are wrapped in their
 * own binding objects instead of being exposed as raw views, so callers reach every view through
 * this object without repeating id lookups.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentAccUpgradeNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNormalDepositCommit;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvNormalDepositList;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvDepositJPY;

  @NonNull
  public final TextView tvDepositLevel;

  @NonNull
  public final TextView tvDepositUSD;

  /**
   * Nested binding for the included error section; its inner views are reached through this
   * object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances only come from bind, after every required view has been found.
   */
  private FragmentAccUpgradeNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNormalDepositCommit, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvNormalDepositList, @NonNull TextView tvBidCount,
      @NonNull TextView tvDepositJPY, @NonNull TextView tvDepositLevel,
      @NonNull TextView tvDepositUSD, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnNormalDepositCommit = btnNormalDepositCommit;
    this.llRoot = llRoot;
    this.rvNormalDepositList = rvNormalDepositList;
    this.tvBidCount = tvBidCount;
    this.tvDepositJPY = tvDepositJPY;
    this.tvDepositLevel = tvDepositLevel;
    this.tvDepositUSD = tvDepositUSD;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccUpgradeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccUpgradeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent's layout params still apply while
    // attaching is left to the check below. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_acc_upgrade_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccUpgradeNormalBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Lookups run in a fixed order, so when several views are missing
    // only the first is named; for example, tvBidCount is reported before viewLoading.
    missingId: {
      id = R.id.btnNormalDepositCommit;
      Button btnNormalDepositCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalDepositCommit == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rvNormalDepositList;
      RecyclerView rvNormalDepositList = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalDepositList == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvDepositJPY;
      TextView tvDepositJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositJPY == null) {
        break missingId;
      }

      id = R.id.tvDepositLevel;
      TextView tvDepositLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositLevel == null) {
        break missingId;
      }

      id = R.id.tvDepositUSD;
      TextView tvDepositUSD = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUSD == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The included layout's root is found as a plain View and then handed to the nested binding,
      // which resolves its own children.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragmentAccUpgradeNormalBinding((RelativeLayout) rootView, btnNormalDepositCommit,
          llRoot, rvNormalDepositList, tvBidCount, tvDepositJPY, tvDepositLevel, tvDepositUSD,
          binding_viewError, binding_viewLoading);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
