/*
 * Binds the activity_biding_top layout, a LinearLayout root holding two RecyclerViews
 * (recyclerView and rvList), two SwipeRefreshLayouts (swipe and swipeRefreshLayout), a Toolbar and
 * three included sub-layouts. Inflation and binding share one path: the inflate methods build the
 * tree, then bind resolves each of the eight required IDs in order. bind calls the private
 * constructor only if all eight are found. Fields are final, so the instance is tied to one view
 * tree for its lifetime.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ActivityBidingTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rvList is a second list, separate from recyclerView; both IDs must exist in the layout or
   * binding fails.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Likewise swipeRefreshLayout is separate from swipe, and each is looked up by its own ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private ActivityBidingTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipe, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar, @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvList = rvList;
    this.swipe = swipe;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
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
  public static ActivityBidingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when a parent is given, the root still gets LayoutParams from it. The
    // root joins the parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_biding_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingTopBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id holding the ID that was missing. For example, a layout
    // lacking rvList stops right after recyclerView succeeds, leaving id equal to R.id.rvList.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewError;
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

      return new ActivityBidingTopBinding((LinearLayout) rootView, recyclerView, rvList, swipe, swipeRefreshLayout, toolbar, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Turns the numeric ID into its resource name so the message names the view, for example a
    // name ending in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
