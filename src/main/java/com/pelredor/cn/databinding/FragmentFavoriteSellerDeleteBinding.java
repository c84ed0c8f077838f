/*
 * Binds the fragment_favorite_seller_delete layout: a RelativeLayout root holding the seller list
 * and the three shared status sections. inflate builds the tree without attaching it, adds it to
 * the parent when asked, and then calls bind. bind checks four views in order, wraps the included
 * sections in their own bindings, and throws, naming the first missing id, instead of returning a
 * partial result.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Only bind can create an instance because the constructor is private, and the final fields keep
 * each view reference fixed.
 */
public final class FragmentFavoriteSellerDeleteBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, and bind's cast fails for a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFavoriteSellerList;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentFavoriteSellerDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFavoriteSellerList, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvFavoriteSellerList = rvFavoriteSellerList;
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
  public static FragmentFavoriteSellerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSellerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the new root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_seller_delete, parent, false);
    // This branch dereferences parent, so a null parent is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several views are missing, the error names only the first in lookup order:
   * rvFavoriteSellerList, viewError, viewLoading, viewNoData.
   */
  @NonNull
  public static FragmentFavoriteSellerDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it names the missing view.
      id = R.id.rvFavoriteSellerList;
      RecyclerView rvFavoriteSellerList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteSellerList == null) {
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

      // Reached only once all four views were found.
      return new FragmentFavoriteSellerDeleteBinding((RelativeLayout) rootView,
          rvFavoriteSellerList, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Maps the numeric id to its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
