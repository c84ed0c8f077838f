/*
 * Binds the fragment_favorite_seller layout, whose root is a RelativeLayout holding a data area, a
 * sort row with two texts, a list inside a swipe refresh container, and the shared error, loading
 * and no-data sections. The inflate overloads create the tree unattached, optionally add it to a
 * parent, and delegate to bind. bind resolves nine views in a fixed order, binds the three
 * included sections separately, and hands everything to the private constructor. A missing view
 * makes bind throw with that view's resource name, so no instance exists with an unresolved field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Instances exist only through bind, and every field is final, so the same views stay referenced
 * for the binding's lifetime.
 */
public final class FragmentFavoriteSellerBinding implements ViewBinding {
  /**
   * The view passed to bind is cast to RelativeLayout, and this field is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first in bind, so it is the one reported when the whole layout is wrong.
   */
  @NonNull
  public final LinearLayout llDataArea;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvFavoriteSellerList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentFavoriteSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDataArea, @NonNull LinearLayout llSort,
      @NonNull RecyclerView rvFavoriteSellerList, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvSort, @NonNull TextView tvSortTitle,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.llDataArea = llDataArea;
    this.llSort = llSort;
    this.rvFavoriteSellerList = rvFavoriteSellerList;
    this.swipe = swipe;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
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
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so it returns the layout root; attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_favorite_seller, parent, false);
    // parent must be non-null whenever attachToParent is true, since it receives the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable with any view built from this layout. A layout that lacks several of these ids produces
   * one error, for the first missing view in the order below.
   */
  @NonNull
  public static FragmentFavoriteSellerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id tracks the current lookup so the code after the block can name the view that was not
      // found.
      id = R.id.llDataArea;
      LinearLayout llDataArea = ViewBindings.findChildViewById(rootView, id);
      if (llDataArea == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rvFavoriteSellerList;
      RecyclerView rvFavoriteSellerList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteSellerList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSortTitle;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, so it never receives null.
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

      // Reached only when all nine lookups have succeeded.
      return new FragmentFavoriteSellerBinding((RelativeLayout) rootView, llDataArea, llSort,
          rvFavoriteSellerList, swipe, tvSort, tvSortTitle, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // Resolves the failing id to a name such as package:id/swipe, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
