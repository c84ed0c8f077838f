/*
 * Gives typed access to the twenty-three named views of the activity_filter layout. These include
 * an app bar, a toolbar, a button, two EditTexts, a RangeBar, and several image, linear-layout,
 * relative-layout and text views. The inflate overloads create the tree and pass its root to bind.
 * bind looks up every view in field order and builds the holder only when all are present. The
 * first absent view stops the search and raises an exception naming it, so callers receive either
 * a complete holder or none.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDoFilter;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ImageView imgNewItem;

  @NonNull
  public final ImageView imgPriceBuyNow;

  @NonNull
  public final ImageView imgPriceNegotiate;

  @NonNull
  public final LinearLayout llNewItem;

  @NonNull
  public final LinearLayout llPriceBuyNow;

  @NonNull
  public final LinearLayout llPriceNegotiate;

  /**
   * Held as a RelativeLayout; the element with this id must be a RelativeLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvChooseCategory;

  /**
   * RangeBar comes from the com.appyvet.materialrangebar library; the element at this id must be
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final RangeBar sbPriceRange;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvChooseCategory;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvItemAll;

  @NonNull
  public final TextView tvItemNew;

  @NonNull
  public final TextView tvItemUsed;

  @NonNull
  public final TextView tvPublisherAll;

  @NonNull
  public final TextView tvPublisherPersonal;

  @NonNull
  public final TextView tvPublisherStore;

  /**
   * Parameters follow the field declaration order. The ten TextView parameters share one type, so
   * swapping two of them here or in the call in bind would still compile but bind the wrong views
   * to fields.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDoFilter,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice, @NonNull ImageView imgNewItem,
      @NonNull ImageView imgPriceBuyNow, @NonNull ImageView imgPriceNegotiate,
      @NonNull LinearLayout llNewItem, @NonNull LinearLayout llPriceBuyNow,
      @NonNull LinearLayout llPriceNegotiate, @NonNull RelativeLayout rvChooseCategory,
      @NonNull RangeBar sbPriceRange, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvBuyNow, @NonNull TextView tvChooseCategory,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvItemAll, @NonNull TextView tvItemNew,
      @NonNull TextView tvItemUsed, @NonNull TextView tvPublisherAll,
      @NonNull TextView tvPublisherPersonal, @NonNull TextView tvPublisherStore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDoFilter = btnDoFilter;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.imgNewItem = imgNewItem;
    this.imgPriceBuyNow = imgPriceBuyNow;
    this.imgPriceNegotiate = imgPriceNegotiate;
    this.llNewItem = llNewItem;
    this.llPriceBuyNow = llPriceBuyNow;
    this.llPriceNegotiate = llPriceNegotiate;
    this.rvChooseCategory = rvChooseCategory;
    this.sbPriceRange = sbPriceRange;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvChooseCategory = tvChooseCategory;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvItemAll = tvItemAll;
    this.tvItemNew = tvItemNew;
    this.tvItemUsed = tvItemUsed;
    this.tvPublisherAll = tvPublisherAll;
    this.tvPublisherPersonal = tvPublisherPersonal;
    this.tvPublisherStore = tvPublisherStore;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and attaches nothing; the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that adding to parent is done only by addView, which makes a non-null
    // parent a precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, whatever inflated it, and checks that every required
   * view is beneath it. Nothing is inflated here, and calling it again on the same root yields a
   * second holder pointing at the same views.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDoFilter;
      // findChildViewById is generic, so the target type comes from the declared variable. A view
      // of another type under this id throws ClassCastException here instead of returning null.
      Button btnDoFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDoFilter == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.imgNewItem;
      ImageView imgNewItem = ViewBindings.findChildViewById(rootView, id);
      if (imgNewItem == null) {
        break missingId;
      }

      id = R.id.imgPriceBuyNow;
      ImageView imgPriceBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceBuyNow == null) {
        break missingId;
      }

      id = R.id.imgPriceNegotiate;
      ImageView imgPriceNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceNegotiate == null) {
        break missingId;
      }

      id = R.id.llNewItem;
      LinearLayout llNewItem = ViewBindings.findChildViewById(rootView, id);
      if (llNewItem == null) {
        break missingId;
      }

      id = R.id.llPriceBuyNow;
      LinearLayout llPriceBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBuyNow == null) {
        break missingId;
      }

      id = R.id.llPriceNegotiate;
      LinearLayout llPriceNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (llPriceNegotiate == null) {
        break missingId;
      }

      id = R.id.rvChooseCategory;
      RelativeLayout rvChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseCategory == null) {
        break missingId;
      }

      id = R.id.sbPriceRange;
      // The library view is looked up like the built-in ones; it only has to be a RangeBar found
      // beneath rootView under this id.
      RangeBar sbPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (sbPriceRange == null) {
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

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvChooseCategory;
      TextView tvChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCategory == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvItemAll;
      TextView tvItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAll == null) {
        break missingId;
      }

      id = R.id.tvItemNew;
      TextView tvItemNew = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNew == null) {
        break missingId;
      }

      id = R.id.tvItemUsed;
      TextView tvItemUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsed == null) {
        break missingId;
      }

      id = R.id.tvPublisherAll;
      TextView tvPublisherAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherAll == null) {
        break missingId;
      }

      id = R.id.tvPublisherPersonal;
      TextView tvPublisherPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherPersonal == null) {
        break missingId;
      }

      // This is the last check; passing it means all twenty-three lookups have returned views.
      id = R.id.tvPublisherStore;
      TextView tvPublisherStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherStore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the argument order must match
      // the constructor parameter by parameter.
      return new ActivityFilterBinding((LinearLayout) rootView, appBarLayout, btnDoFilter,
          etMaxPrice, etMinPrice, imgNewItem, imgPriceBuyNow, imgPriceNegotiate, llNewItem,
          llPriceBuyNow, llPriceNegotiate, rvChooseCategory, sbPriceRange, textViewTitle, toolbar,
          tvBuyNow, tvChooseCategory, tvCurrentPrice, tvItemAll, tvItemNew, tvItemUsed,
          tvPublisherAll, tvPublisherPersonal, tvPublisherStore);
    }
    // Example: if the first eleven lookups succeed and sbPriceRange is absent, id holds
    // R.id.sbPriceRange, and getResourceName turns it into its package:id/sbPriceRange form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout mismatch surfaces when bind runs, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
