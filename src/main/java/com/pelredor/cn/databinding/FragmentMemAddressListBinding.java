/*
 * Binds layout fragment_mem_address_list, whose RelativeLayout root holds btnCreateAddress,
 * colRoot, fabAdd, rlCreateBlock, rvAddressList, swipe, vGap and three included blocks. inflate
 * always ends in bind. bind finds each required ID in turn, throws NullPointerException naming the
 * first one missing, and otherwise calls the private constructor. viewError, viewLoading and
 * viewNoData are not stored as views: each found view is passed to its own binding class's bind,
 * and that result is kept. None of the ten IDs is optional.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMemAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAddress;

  @NonNull
  public final CoordinatorLayout colRoot;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout rlCreateBlock;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * vGap is kept as a plain View, so callers get no type-specific methods, yet bind still requires
   * it.
   */
  @NonNull
  public final View vGap;

  /**
   * Holds the result of CommonApiErrorBinding.bind on the view with ID viewError, not that view
   * itself.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * rootView and rlCreateBlock share a type, so swapping them here or in the call from bind would
   * compile but bind the wrong views.
   */
  private FragmentMemAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAddress, @NonNull CoordinatorLayout colRoot,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout rlCreateBlock,
      @NonNull RecyclerView rvAddressList, @NonNull SwipeRefreshLayout swipe, @NonNull View vGap,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCreateAddress = btnCreateAddress;
    this.colRoot = colRoot;
    this.fabAdd = fabAdd;
    this.rlCreateBlock = rlCreateBlock;
    this.rvAddressList = rvAddressList;
    this.swipe = swipe;
    this.vGap = vGap;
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
  public static FragmentMemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_mem_address_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break skips the return below, and id then names the lookup that came back null.
    missingId: {
      id = R.id.btnCreateAddress;
      Button btnCreateAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAddress == null) {
        break missingId;
      }

      id = R.id.colRoot;
      CoordinatorLayout colRoot = ViewBindings.findChildViewById(rootView, id);
      if (colRoot == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rlCreateBlock;
      RelativeLayout rlCreateBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateBlock == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup, so if it
      // throws, the later IDs are never checked.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentMemAddressListBinding((RelativeLayout) rootView, btnCreateAddress, colRoot,
          fabAdd, rlCreateBlock, rvAddressList, swipe, vGap, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // Example: with only viewLoading absent, the first eight lookups succeed and viewError's
    // binding has already been built, yet id is R.id.viewLoading and the method throws, discarding
    // that binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
