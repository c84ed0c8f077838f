/*
 * Inflates or wraps the activity_seller_store layout and exposes its 15 required views as typed,
 * non-null fields. The inflate overloads funnel into bind, which checks each of the 15 IDs under
 * the root in a fixed order. bind also wraps the viewLoading and viewNoData includes in their own
 * binding types and builds the object only if everything is found. A missing view stops the lookup
 * and raises an exception naming that ID, so a returned instance never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySellerStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLise;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout searchlayout;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvSort;

  /**
   * Both include fields, viewLoading and viewNoData, hold nested bindings rather than raw Views,
   * so their children are reached through those objects.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private, so instances exist only through bind; it just stores its 16 arguments without
   * checking them.
   */
  private ActivitySellerStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivFilter, @NonNull ImageView ivLike,
      @NonNull ImageView ivLise, @NonNull LinearLayout llSort, @NonNull RecyclerView rvList,
      @NonNull LinearLayout searchlayout, @NonNull TextView sortTitle,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvItemAmount, @NonNull TextView tvSort,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivFilter = ivFilter;
    this.ivLike = ivLike;
    this.ivLise = ivLise;
    this.llSort = llSort;
    this.rvList = rvList;
    this.searchlayout = searchlayout;
    this.sortTitle = sortTitle;
    this.swipe = swipe;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvItemAmount = tvItemAmount;
    this.tvSort = tvSort;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySellerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_seller_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent above stays there.
    return bind(root);
  }

  @NonNull
  public static ActivitySellerStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // Any null lookup breaks to the throw after this block, so when several views are absent only
    // the first in this order is named, for example ivFilter before ivLike.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLise;
      ImageView ivLise = ViewBindings.findChildViewById(rootView, id);
      if (ivLise == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      LinearLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      // The resource ID here is sort_title while the field is sortTitle, so a missing-view message
      // shows sort_title.
      id = R.id.sort_title;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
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

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The include is null-checked as a plain View before wrapping, so its absence is reported
      // here under the viewLoading ID; viewNoData below follows the same order.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // The cast to RelativeLayout assumes the layout root type; any other root would fail here
      // with ClassCastException instead of the missing-view exception.
      return new ActivitySellerStoreBinding((RelativeLayout) rootView, appBarLayout, ivFilter,
          ivLike, ivLise, llSort, rvList, searchlayout, sortTitle, swipe, textViewTitle, toolbar,
          tvItemAmount, tvSort, binding_viewLoading, binding_viewNoData);
    }
    // Only reached via a break; getResourceName renders the failed ID in the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
