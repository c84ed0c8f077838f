/*
 * Binds the fragment_search_result layout to typed final fields so callers reach its views without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind, and both paths end in bind, which resolves every required
 * child in a fixed order and hands them to the private constructor. The three included sections
 * for error, loading and no-data states are stored as their own binding objects rather than as raw
 * views. If any required view is absent, nothing is built and a NullPointerException names the
 * first ID that was not found.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances exist only through bind, so every field is set once and is non-null for the lifetime
 * of the object.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabToTop;

  @NonNull
  public final AppCompatImageView imageViewFavorite;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivShowList;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llDataBlock;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final ConstraintLayout rlItemCount;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textFavoriteKeyword;

  @NonNull
  public final TextView tvAllCategory;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvSearchYahooAuction;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * Holds the wrapper binding for the included layout, not the included view; its root is reached
   * through that binding's getRoot.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewFavoriteKeyword;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabToTop, @NonNull AppCompatImageView imageViewFavorite,
      @NonNull ImageView ivFilter, @NonNull ImageView ivShowList,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llDataBlock,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSort,
      @NonNull ConstraintLayout rlItemCount, @NonNull RecyclerView rvItemList,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView textFavoriteKeyword,
      @NonNull TextView tvAllCategory, @NonNull TextView tvItemAmount,
      @NonNull TextView tvSearchYahooAuction, @NonNull TextView tvSort, @NonNull TextView tvSortTitle,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewFavoriteKeyword,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    // Only stores what it is given; all presence checks have already been made in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.fabToTop = fabToTop;
    this.imageViewFavorite = imageViewFavorite;
    this.ivFilter = ivFilter;
    this.ivShowList = ivShowList;
    this.llCategories = llCategories;
    this.llDataBlock = llDataBlock;
    this.llRoot = llRoot;
    this.llSort = llSort;
    this.rlItemCount = rlItemCount;
    this.rvItemList = rvItemList;
    this.swipe = swipe;
    this.textFavoriteKeyword = textFavoriteKeyword;
    this.tvAllCategory = tvAllCategory;
    this.tvItemAmount = tvItemAmount;
    this.tvSearchYahooAuction = tvSearchYahooAuction;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewError = viewError;
    this.viewFavoriteKeyword = viewFavoriteKeyword;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container; use the three-argument overload when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params; attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when the block is left early it still holds the ID that
    // was being searched, which the failure path reports.
    int id;
    // Each lookup breaks out of this labeled block on the first null; reaching the return means
    // all twenty-one required views were found.
    missingId: {
      id = R.id.fabToTop;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID.
      FloatingActionButton fabToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabToTop == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      AppCompatImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivShowList;
      ImageView ivShowList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowList == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llDataBlock;
      LinearLayout llDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDataBlock == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rlItemCount;
      ConstraintLayout rlItemCount = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCount == null) {
        break missingId;
      }

      id = R.id.rvItemList;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textFavoriteKeyword;
      TextView textFavoriteKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteKeyword == null) {
        break missingId;
      }

      id = R.id.tvAllCategory;
      TextView tvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategory == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvSearchYahooAuction;
      TextView tvSearchYahooAuction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchYahooAuction == null) {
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
      // Looked up as a plain View because only the included layout's own binding needs its
      // concrete type.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wraps the included root in its binding type, which is what the viewError field stores;
      // viewLoading and viewNoData below follow the same pattern.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewFavoriteKeyword;
      ConstraintLayout viewFavoriteKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteKeyword == null) {
        break missingId;
      }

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

      // The cast requires rootView to be a ConstraintLayout; a root of another type fails here
      // with ClassCastException even after every child was found.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, fabToTop,
          imageViewFavorite, ivFilter, ivShowList, llCategories, llDataBlock, llRoot, llSort,
          rlItemCount, rvItemList, swipe, textFavoriteKeyword, tvAllCategory, tvItemAmount,
          tvSearchYahooAuction, tvSort, tvSortTitle, binding_viewError, viewFavoriteKeyword,
          binding_viewLoading, binding_viewNoData);
    }
    // Example: if tvSort is missing, id still holds R.id.tvSort and the message ends with a
    // resource name of the form package:id/tvSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
