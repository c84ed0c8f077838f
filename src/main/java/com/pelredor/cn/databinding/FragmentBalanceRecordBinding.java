/*
 * Ties the fragment_balance_record layout to typed fields: a list block, a RecyclerView, a
 * SwipeRefreshLayout and three nested sections for error, loading and no-data states. inflate
 * builds the tree and sends the root to bind, which finds every view by id, wraps each include in
 * its nested binding and then calls the private constructor. Because every lookup must succeed
 * first, a returned binding never holds a null field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentBalanceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llListBlock;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Nested binding for the no-data include, alongside the error and loading ones.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Callable only from bind, after all six child lookups have succeeded.
   */
  private FragmentBalanceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llListBlock, @NonNull RecyclerView rvRecords,
      @NonNull SwipeRefreshLayout swipe, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.llListBlock = llListBlock;
    this.rvRecords = rvRecords;
    this.swipe = swipe;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so parent layout params still apply and
    // attaching stays under the check below. That check needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null breaks out and leaves its id in id. Later views are not
    // searched; for example, a missing swipe is reported even if viewNoData is missing too.
    missingId: {
      id = R.id.llListBlock;
      LinearLayout llListBlock = ViewBindings.findChildViewById(rootView, id);
      if (llListBlock == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Each include is first found as a plain View and then passed to its nested binding, which
      // resolves its own children.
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

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentBalanceRecordBinding((RelativeLayout) rootView, llListBlock, rvRecords,
          swipe, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Reached only after a break; the numeric id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
