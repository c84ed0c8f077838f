/*
 * Inflates or wraps the activity_seller_delivered_detail layout and holds a typed, non-null
 * reference to each of its 27 required views, so callers need no findViewById calls. Both inflate
 * overloads end in bind. bind looks up every view by ID under the given root, wraps the two
 * included subtrees in their own binding types, and only then calls the private constructor. If
 * any lookup fails, bind throws instead of returning a partial object, so every public field of a
 * returned instance is set. Instances hold no other state, and getRoot returns the root view they
 * were built from.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and
 * assigned once there.
 */
public final class ActivitySellerDeliveredDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the constructor receives it as the bind argument
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llCaseContainer;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final RelativeLayout rvNotEnough;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final AppCompatTextView textViewServiceFeeDiscount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvDelayPayment;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvNotEnougnAccountBalance;

  @NonNull
  public final TextView tvNotEnougnPayable;

  @NonNull
  public final TextView tvOrderBonus;

  @NonNull
  public final TextView tvOrderFee;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSection1Payment;

  @NonNull
  public final TextView tvSection1PaymentTop;

  @NonNull
  public final TextView tvWonPriceJPY;

  @NonNull
  public final TextView tvWonPriceRMB;

  @NonNull
  public final TextView tvWonQuantity;

  /**
   * Holds the binding of the subtree with ID viewItemBid rather than the raw View, so that
   * subtree's children are reached through this object.
   */
  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBid;

  /**
   * Same pattern as viewItemBid: the wrapper binding for the viewLoading subtree, not the View
   * itself.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewServiceFeeDiscount;

  /**
   * Only stores each of its 28 arguments and performs no lookups or checks, so bind is what
   * guarantees every argument is non-null.
   */
  private ActivitySellerDeliveredDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDeposit,
      @NonNull LinearLayout llCalculation, @NonNull LinearLayout llCaseContainer,
      @NonNull LinearLayout llPayDelay, @NonNull RelativeLayout rvNotEnough,
      @NonNull ScrollView svRoot, @NonNull AppCompatTextView textViewServiceFeeDiscount,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvCaseTitle,
      @NonNull TextView tvDeclare, @NonNull TextView tvDelayPayment,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvNotEnougnAccountBalance,
      @NonNull TextView tvNotEnougnPayable, @NonNull TextView tvOrderBonus,
      @NonNull TextView tvOrderFee, @NonNull TextView tvOrderNum,
      @NonNull TextView tvSection1Payment, @NonNull TextView tvSection1PaymentTop,
      @NonNull TextView tvWonPriceJPY, @NonNull TextView tvWonPriceRMB,
      @NonNull TextView tvWonQuantity, @NonNull ItemBidedCreateshiporderBinding viewItemBid,
      @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewServiceFeeDiscount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeposit = btnDeposit;
    this.llCalculation = llCalculation;
    this.llCaseContainer = llCaseContainer;
    this.llPayDelay = llPayDelay;
    this.rvNotEnough = rvNotEnough;
    this.svRoot = svRoot;
    this.textViewServiceFeeDiscount = textViewServiceFeeDiscount;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDeclare = tvDeclare;
    this.tvDelayPayment = tvDelayPayment;
    this.tvExchangeRate = tvExchangeRate;
    this.tvNotEnougnAccountBalance = tvNotEnougnAccountBalance;
    this.tvNotEnougnPayable = tvNotEnougnPayable;
    this.tvOrderBonus = tvOrderBonus;
    this.tvOrderFee = tvOrderFee;
    this.tvOrderNum = tvOrderNum;
    this.tvSection1Payment = tvSection1Payment;
    this.tvSection1PaymentTop = tvSection1PaymentTop;
    this.tvWonPriceJPY = tvWonPriceJPY;
    this.tvWonPriceRMB = tvWonPriceRMB;
    this.tvWonQuantity = tvWonQuantity;
    this.viewItemBid = viewItemBid;
    this.viewLoading = viewLoading;
    this.viewServiceFeeDiscount = viewServiceFeeDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller displays or
    // attaches.
    return rootView;
  }

  @NonNull
  public static ActivitySellerDeliveredDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the layout root gets no parent layout params,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerDeliveredDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params and
    // attaching is done explicitly below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_seller_delivered_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySellerDeliveredDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // Every successful lookup falls through to the return at the end of this block, and any null
    // breaks out to the exception. The first missing ID in this order is therefore the one
    // reported: if both tvOrderFee and tvOrderNum were absent, the message would name tvOrderFee.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView and returns null when no view with that ID is
      // found, which is what each null check below catches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.llCalculation;
      LinearLayout llCalculation = ViewBindings.findChildViewById(rootView, id);
      if (llCalculation == null) {
        break missingId;
      }

      id = R.id.llCaseContainer;
      LinearLayout llCaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCaseContainer == null) {
        break missingId;
      }

      id = R.id.llPayDelay;
      LinearLayout llPayDelay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelay == null) {
        break missingId;
      }

      id = R.id.rvNotEnough;
      RelativeLayout rvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (rvNotEnough == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.textViewServiceFeeDiscount;
      AppCompatTextView textViewServiceFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceFeeDiscount == null) {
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

      id = R.id.tvCaseTitle;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvDelayPayment;
      TextView tvDelayPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPayment == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvNotEnougnAccountBalance;
      TextView tvNotEnougnAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnougnAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvNotEnougnPayable;
      TextView tvNotEnougnPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnougnPayable == null) {
        break missingId;
      }

      id = R.id.tvOrderBonus;
      TextView tvOrderBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBonus == null) {
        break missingId;
      }

      id = R.id.tvOrderFee;
      TextView tvOrderFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFee == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvSection1Payment;
      TextView tvSection1Payment = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1Payment == null) {
        break missingId;
      }

      id = R.id.tvSection1PaymentTop;
      TextView tvSection1PaymentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1PaymentTop == null) {
        break missingId;
      }

      id = R.id.tvWonPriceJPY;
      TextView tvWonPriceJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPriceJPY == null) {
        break missingId;
      }

      id = R.id.tvWonPriceRMB;
      TextView tvWonPriceRMB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPriceRMB == null) {
        break missingId;
      }

      id = R.id.tvWonQuantity;
      TextView tvWonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWonQuantity == null) {
        break missingId;
      }

      id = R.id.viewItemBid;
      View viewItemBid = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBid == null) {
        break missingId;
      }
      // The include is first null-checked as a plain View and only then wrapped, so a missing
      // include is reported by this method under its own ID rather than surfacing inside the
      // nested bind.
      ItemBidedCreateshiporderBinding binding_viewItemBid = ItemBidedCreateshiporderBinding.bind(viewItemBid);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // viewLoading follows the same check-then-wrap order as viewItemBid.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewServiceFeeDiscount;
      // This is the last of the 27 lookups; passing it means every constructor argument is
      // non-null.
      ConstraintLayout viewServiceFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceFeeDiscount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type would throw
      // ClassCastException here rather than the missing-view exception.
      return new ActivitySellerDeliveredDetailBinding((RelativeLayout) rootView, appBarLayout,
          btnDeposit, llCalculation, llCaseContainer, llPayDelay, rvNotEnough, svRoot,
          textViewServiceFeeDiscount, textViewTitle, toolbar, tvCaseTitle, tvDeclare,
          tvDelayPayment, tvExchangeRate, tvNotEnougnAccountBalance, tvNotEnougnPayable,
          tvOrderBonus, tvOrderFee, tvOrderNum, tvSection1Payment, tvSection1PaymentTop,
          tvWonPriceJPY, tvWonPriceRMB, tvWonQuantity, binding_viewItemBid, binding_viewLoading,
          viewServiceFeeDiscount);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup;
    // getResourceName turns it into a readable name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to whichever inflate or bind call started the lookup, and no binding
    // object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
