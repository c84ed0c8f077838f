/*
 * Gives typed access to the widgets of the ship order detail layout, so a screen can read and set
 * them without repeated id lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind finds each required view by id, wraps the two included sub-layouts in their own
 * binding types, and passes everything to the private constructor. The fields are final and set
 * once there, so a binding always refers to a single tree. If any required view is absent, bind
 * throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShipOrderDetailBinding implements ViewBinding {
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
  public final LinearLayout llCaseTitleLayout;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final RelativeLayout rvNotEnough;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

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

  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBid;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind after every argument has been found. The constructor
   * only stores references and does no checks of its own.
   */
  private ActivityShipOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDeposit,
      @NonNull LinearLayout llCalculation, @NonNull LinearLayout llCaseContainer,
      @NonNull LinearLayout llCaseTitleLayout, @NonNull LinearLayout llPayDelay,
      @NonNull RelativeLayout rvNotEnough, @NonNull ScrollView svRoot,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvDeclare,
      @NonNull TextView tvDelayPayment, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvNotEnougnAccountBalance, @NonNull TextView tvNotEnougnPayable,
      @NonNull TextView tvOrderBonus, @NonNull TextView tvOrderFee, @NonNull TextView tvOrderNum,
      @NonNull TextView tvSection1Payment, @NonNull TextView tvSection1PaymentTop,
      @NonNull TextView tvWonPriceJPY, @NonNull TextView tvWonPriceRMB,
      @NonNull TextView tvWonQuantity, @NonNull ItemBidedCreateshiporderBinding viewItemBid,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeposit = btnDeposit;
    this.llCalculation = llCalculation;
    this.llCaseContainer = llCaseContainer;
    this.llCaseTitleLayout = llCaseTitleLayout;
    this.llPayDelay = llPayDelay;
    this.rvNotEnough = rvNotEnough;
    this.svRoot = svRoot;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters, but attach is
    // always false here. Attaching by hand below keeps root pointing at this layout's own top
    // view; with true, inflate would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_ship_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipOrderDetailBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    // Because id is overwritten before each lookup, only the first missing view is reported. For
    // example, if both btnDeposit and svRoot are absent, the break happens at btnDeposit and the
    // message names only that id.
    missingId: {
      id = R.id.appBarLayout;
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

      id = R.id.llCaseTitleLayout;
      LinearLayout llCaseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCaseTitleLayout == null) {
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
      // The include's root is found as a plain View and then handed to the sub-layout's binding,
      // which resolves the views inside it.
      ItemBidedCreateshiporderBinding binding_viewItemBid = ItemBidedCreateshiporderBinding.bind(viewItemBid);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order exactly.
      return new ActivityShipOrderDetailBinding((RelativeLayout) rootView, appBarLayout, btnDeposit,
          llCalculation, llCaseContainer, llCaseTitleLayout, llPayDelay, rvNotEnough, svRoot,
          textViewTitle, toolbar, tvDeclare, tvDelayPayment, tvExchangeRate,
          tvNotEnougnAccountBalance, tvNotEnougnPayable, tvOrderBonus, tvOrderFee, tvOrderNum,
          tvSection1Payment, tvSection1PaymentTop, tvWonPriceJPY, tvWonPriceRMB, tvWonQuantity,
          binding_viewItemBid, binding_viewLoading);
    }
    // Reached only after a break. getResourceName turns the numeric id into its readable resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate ever returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
