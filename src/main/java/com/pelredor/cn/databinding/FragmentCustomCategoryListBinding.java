/*
 * Gives typed access to the fragment_custom_category_list layout, rooted in a RelativeLayout.
 * inflate builds the layout and hands its root to bind. bind finds seven plain child views and
 * three included sub-layouts by id, wraps each include in that sub-layout's binding class, then
 * passes everything to the private constructor. The first id that cannot be found ends binding
 * with a NullPointerException naming it, so callers only receive fully populated instances.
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

public final class FragmentCustomCategoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout root must keep
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateCustomCategory;

  /**
   * A CoordinatorLayout found inside the root, not the root itself; getRoot returns the
   * RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout cdlRoot;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout rlCreateBlock;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Kept as a plain View because the lookup asks for no narrower type, so a view of any class
   * under this id binds, and only its absence can fail.
   */
  @NonNull
  public final View vGap;

  /**
   * These three fields hold bindings built from the included views, not the views themselves.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentCustomCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateCustomCategory, @NonNull CoordinatorLayout cdlRoot,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout rlCreateBlock,
      @NonNull RecyclerView rvCategoryList, @NonNull SwipeRefreshLayout swipe, @NonNull View vGap,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCreateCustomCategory = btnCreateCustomCategory;
    this.cdlRoot = cdlRoot;
    this.fabAdd = fabAdd;
    this.rlCreateBlock = rlCreateBlock;
    this.rvCategoryList = rvCategoryList;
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
  public static FragmentCustomCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout parameters; when attachToParent is true
    // the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_custom_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCreateCustomCategory;
      Button btnCreateCustomCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomCategory == null) {
        break missingId;
      }

      id = R.id.cdlRoot;
      CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, id);
      if (cdlRoot == null) {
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

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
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
      // Each include is found as a plain View and null-checked, and only then passed to its
      // binding's bind, so that call never receives null and the later lookups run only after it
      // returns.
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

      // Reached only after all ten lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentCustomCategoryListBinding((RelativeLayout) rootView,
          btnCreateCustomCategory, cdlRoot, fabAdd, rlCreateBlock, rvCategoryList, swipe, vGap,
          binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // id still holds the failed entry. For example, if rvCategoryList and viewNoData are both
    // absent, the message names rvCategoryList, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
