/*
 * Binds the question list layout for an item detail page, whose LinearLayout root holds a data
 * area, a RecyclerView inside a SwipeRefreshLayout field, and three embedded sub-layouts for
 * error, loading and no-data states. Both inflate overloads feed bind, which looks up each
 * required id in a fixed order and stops at the first miss. Each embedded view is found as a plain
 * View and immediately wrapped in its own binding type. A missing id aborts with a
 * NullPointerException naming it, so an instance always has all six fields set.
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

public final class FragmentItemDetailQnaByItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Receives the three nested bindings rather than raw views; bind null-checks every argument
   * before calling it.
   */
  private FragmentItemDetailQnaByItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDataArea, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipe, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rlDataArea = rlDataArea;
    this.rvList = rvList;
    this.swipe = swipe;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailQnaByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailQnaByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; when attachToParent is true,
    // addView attaches the root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_item_detail_qna_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailQnaByItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a break leaves it holding the missing id; if viewNoData were
    // absent, the five earlier lookups would pass, the error and loading bindings would already be
    // built but then discarded, and the exception would name viewNoData.
    int id;
    missingId: {
      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wraps the found view only after the null check, so CommonApiErrorBinding.bind never
      // receives null.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException once all lookups
      // have passed.
      return new FragmentItemDetailQnaByItemBinding((LinearLayout) rootView, rlDataArea, rvList,
          swipe, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Converts the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
