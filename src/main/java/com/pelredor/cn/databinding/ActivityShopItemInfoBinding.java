/*
 * Wraps the activity_shop_item_info layout in a binding object whose final fields give typed
 * access to its app bar, toolbar, title and item detail text views. Either inflate overload
 * creates the view tree and passes it to bind. bind resolves every child by ID and only then calls
 * the private constructor, so an instance exists only when every required view was found. getRoot
 * returns the same RelativeLayout that was bound, which is also stored in drawerLayout.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShopItemInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutoExtension;

  @NonNull
  public final TextView tvEarlyClosing;

  @NonNull
  public final TextView tvEndTimeLocal;

  @NonNull
  public final TextView tvHighestBidders;

  @NonNull
  public final TextView tvInitprice;

  @NonNull
  public final TextView tvItemReturnable;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * and does no checks of its own, relying on bind to pass only non-null views.
   */
  private ActivityShopItemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout drawerLayout,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvAutoExtension,
      @NonNull TextView tvEarlyClosing, @NonNull TextView tvEndTimeLocal,
      @NonNull TextView tvHighestBidders, @NonNull TextView tvInitprice,
      @NonNull TextView tvItemReturnable, @NonNull TextView tvItemStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvQuantity, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvAutoExtension = tvAutoExtension;
    this.tvEarlyClosing = tvEarlyClosing;
    this.tvEndTimeLocal = tvEndTimeLocal;
    this.tvHighestBidders = tvHighestBidders;
    this.tvInitprice = tvInitprice;
    this.tvItemReturnable = tvItemReturnable;
    this.tvItemStatus = tvItemStatus;
    this.tvLocation = tvLocation;
    this.tvQuantity = tvQuantity;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_shop_item_info, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_shop_item_info. Children are checked in the order below,
   * and the first one that cannot be found ends the search.
   */
  @NonNull
  public static ActivityShopItemInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-view error.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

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

      id = R.id.tvAutoExtension;
      TextView tvAutoExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoExtension == null) {
        break missingId;
      }

      id = R.id.tvEarlyClosing;
      TextView tvEarlyClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyClosing == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLocal;
      TextView tvEndTimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLocal == null) {
        break missingId;
      }

      id = R.id.tvHighestBidders;
      TextView tvHighestBidders = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBidders == null) {
        break missingId;
      }

      id = R.id.tvInitprice;
      TextView tvInitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitprice == null) {
        break missingId;
      }

      id = R.id.tvItemReturnable;
      TextView tvItemReturnable = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReturnable == null) {
        break missingId;
      }

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The second cast of the root gives the same
      // object already held in drawerLayout.
      return new ActivityShopItemInfoBinding((RelativeLayout) rootView, appBarLayout, drawerLayout,
          textViewTitle, toolbar, tvAutoExtension, tvEarlyClosing, tvEndTimeLocal, tvHighestBidders,
          tvInitprice, tvItemReturnable, tvItemStatus, tvLocation, tvQuantity, tvStartTime);
    }
    // id still holds the last ID that was tried, so the message names exactly the view that
    // failed. For example, a missing tvLocation yields a resource name of the form
    // package:id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
