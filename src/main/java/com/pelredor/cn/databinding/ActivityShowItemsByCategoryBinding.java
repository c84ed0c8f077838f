/*
 * Binds activity_show_items_by_category, a ConstraintLayout screen, to final fields. These cover
 * its app bar and toolbar, a floating button, image icons, category and sort rows, two
 * RecyclerViews, a swipe container, several text views, and the error, loading and no-data
 * includes. bind walks the children in a fixed order, stores each one, and wraps the three
 * includes in their nested binding types. It passes them to the private constructor only when
 * nothing was missing. The first missing view ends the walk, and its resource name goes into a
 * NullPointerException, so a partly bound object is never returned.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityShowItemsByCategoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabToTop;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivShowList;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llCategoryCollect;

  /**
   * Looked up by ID like any other child, so it is a separate field from rootView, which holds the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlItemCount;

  /**
   * Both RecyclerView fields are matched only by ID. Since they share a type, the lookup cannot
   * tell them apart if the layout assigns their IDs the other way round.
   */
  @NonNull
  public final RecyclerView rvCategoryItemList;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * The three include fields hold nested binding objects built inside bind, not raw views.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Arguments are positional and many share a type, so the call in bind must keep this exact
   * order. Swapping two ImageView, LinearLayout or TextView arguments would still compile but
   * store the wrong views.
   */
  private ActivityShowItemsByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabToTop,
      @NonNull ImageView imgFavorite, @NonNull ImageView ivFilter, @NonNull ImageView ivShowList,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llCategoryCollect,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSort, @NonNull RelativeLayout rlDataArea,
      @NonNull RelativeLayout rlItemCount, @NonNull RecyclerView rvCategoryItemList,
      @NonNull RecyclerView rvCategoryList, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvItemAmount,
      @NonNull TextView tvOnlineService, @NonNull TextView tvSort, @NonNull TextView tvSortTitle,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabToTop = fabToTop;
    this.imgFavorite = imgFavorite;
    this.ivFilter = ivFilter;
    this.ivShowList = ivShowList;
    this.llCategories = llCategories;
    this.llCategoryCollect = llCategoryCollect;
    this.llRoot = llRoot;
    this.llSort = llSort;
    this.rlDataArea = rlDataArea;
    this.rlItemCount = rlItemCount;
    this.rvCategoryItemList = rvCategoryItemList;
    this.rvCategoryList = rvCategoryList;
    this.swipe = swipe;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvItemAmount = tvItemAmount;
    this.tvOnlineService = tvOnlineService;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowItemsByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowItemsByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_show_items_by_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from activity_show_items_by_category. Each lookup sets id first, so
   * the failure path below always knows which view it was looking for.
   */
  @NonNull
  public static ActivityShowItemsByCategoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabToTop;
      // findChildViewById returns the type inferred from the variable. A view of another class
      // under this ID therefore fails with a ClassCastException at this assignment rather than
      // with the missing-view error.
      FloatingActionButton fabToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabToTop == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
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

      id = R.id.llCategoryCollect;
      LinearLayout llCategoryCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCollect == null) {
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

      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlItemCount;
      RelativeLayout rlItemCount = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCount == null) {
        break missingId;
      }

      id = R.id.rvCategoryItemList;
      RecyclerView rvCategoryItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryItemList == null) {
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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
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
      // The include root passed the null check before CommonApiErrorBinding.bind wraps it.
      // viewLoading and viewNoData below follow the same two steps.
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

      // The root is cast once more here. A root that is not a ConstraintLayout throws a
      // ClassCastException at this point, after all child lookups succeeded.
      return new ActivityShowItemsByCategoryBinding((ConstraintLayout) rootView, appBarLayout,
          fabToTop, imgFavorite, ivFilter, ivShowList, llCategories, llCategoryCollect, llRoot,
          llSort, rlDataArea, rlItemCount, rvCategoryItemList, rvCategoryList, swipe, textViewTitle,
          toolbar, tvItemAmount, tvOnlineService, tvSort, tvSortTitle, binding_viewError,
          binding_viewLoading, binding_viewNoData);
    }
    // id still names the last view tried. For example, a missing tvSort yields a resource name of
    // the form package:id/tvSort in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
