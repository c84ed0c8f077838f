/*
 * Binds the views of the activity_create_ship_order_detail layout to 37 typed final fields under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each
 * required view by id, in alphabetical order of field name, and throws on the first one missing,
 * so a partly matching layout never produces a binding. Two entries, viewItemBid and viewLoading,
 * are included layouts and are exposed as their own binding classes, built by those classes' bind
 * methods. The class itself neither reads nor changes any view state. All references are set once
 * in the private constructor and are never reassigned.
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

public final class ActivityCreateShipOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText edBonus;

  @NonNull
  public final ImageView ivDelayPayment;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llBonusBlock;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llCaseRoot;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final RelativeLayout rlActionLayout;

  @NonNull
  public final RelativeLayout rlBonusUsed;

  /**
   * Typed RelativeLayout, as are rvNotEnough and rvService. bind casts to exactly that class, so
   * only RelativeLayout and View methods are available on these fields.
   */
  @NonNull
  public final RelativeLayout rvCanPay;

  @NonNull
  public final RelativeLayout rvNotEnough;

  @NonNull
  public final RelativeLayout rvService;

  /**
   * An AppCompatTextView looked up under its own id; viewServiceFeeDiscount below is a separate
   * lookup under R.id.viewServiceFeeDiscount and has ConstraintLayout type.
   */
  @NonNull
  public final AppCompatTextView textViewServiceFeeDiscount;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvBonusUsed;

  @NonNull
  public final TextView tvCanPayAccountBalance;

  @NonNull
  public final TextView tvCanPayPayable;

  @NonNull
  public final TextView tvCaseChoose;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvExchangeRate;

  /**
   * Matches R.id.tvNotEnougnAccountBalance exactly, spelling included, as does tvNotEnougnPayable;
   * any other lookup of these ids must use the same spelling.
   */
  @NonNull
  public final TextView tvNotEnougnAccountBalance;

  @NonNull
  public final TextView tvNotEnougnPayable;

  @NonNull
  public final TextView tvOrderFee;

  @NonNull
  public final TextView tvSection1Payment;

  @NonNull
  public final TextView tvWonPriceJPY;

  @NonNull
  public final TextView tvWonPriceRMB;

  @NonNull
  public final TextView tvWonQuantity;

  @NonNull
  public final ScrollView viewContent;

  /**
   * A binding object for an included layout, not a View; viewItemBid.getRoot() gives the included
   * view, and its inner views are fields of ItemBidedCreateshiporderBinding.
   */
  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBid;

  /**
   * The same CommonLoadingBinding class that the list screen binding uses under the same id name,
   * so both screens share one loading layout type.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewServiceFeeDiscount;

  /**
   * Private, so instances come only from bind, which only calls it once every argument was found;
   * the parameters follow the field order one to one.
   */
  private ActivityCreateShipOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDeposit, @NonNull Button btnPay,
      @NonNull EditText edBonus, @NonNull ImageView ivDelayPayment, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llBonusBlock, @NonNull LinearLayout llCalculation,
      @NonNull LinearLayout llCaseRoot, @NonNull LinearLayout llPayDelay,
      @NonNull RelativeLayout rlActionLayout, @NonNull RelativeLayout rlBonusUsed,
      @NonNull RelativeLayout rvCanPay, @NonNull RelativeLayout rvNotEnough,
      @NonNull RelativeLayout rvService, @NonNull AppCompatTextView textViewServiceFeeDiscount,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvBonusUsed, @NonNull TextView tvCanPayAccountBalance,
      @NonNull TextView tvCanPayPayable, @NonNull TextView tvCaseChoose,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvDeclare, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvNotEnougnAccountBalance, @NonNull TextView tvNotEnougnPayable,
      @NonNull TextView tvOrderFee, @NonNull TextView tvSection1Payment,
      @NonNull TextView tvWonPriceJPY, @NonNull TextView tvWonPriceRMB,
      @NonNull TextView tvWonQuantity, @NonNull ScrollView viewContent,
      @NonNull ItemBidedCreateshiporderBinding viewItemBid, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewServiceFeeDiscount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeposit = btnDeposit;
    this.btnPay = btnPay;
    this.edBonus = edBonus;
    this.ivDelayPayment = ivDelayPayment;
    this.listleftarrow = listleftarrow;
    this.llBonusBlock = llBonusBlock;
    this.llCalculation = llCalculation;
    this.llCaseRoot = llCaseRoot;
    this.llPayDelay = llPayDelay;
    this.rlActionLayout = rlActionLayout;
    this.rlBonusUsed = rlBonusUsed;
    this.rvCanPay = rvCanPay;
    this.rvNotEnough = rvNotEnough;
    this.rvService = rvService;
    this.textViewServiceFeeDiscount = textViewServiceFeeDiscount;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusUsed = tvBonusUsed;
    this.tvCanPayAccountBalance = tvCanPayAccountBalance;
    this.tvCanPayPayable = tvCanPayPayable;
    this.tvCaseChoose = tvCaseChoose;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDeclare = tvDeclare;
    this.tvExchangeRate = tvExchangeRate;
    this.tvNotEnougnAccountBalance = tvNotEnougnAccountBalance;
    this.tvNotEnougnPayable = tvNotEnougnPayable;
    this.tvOrderFee = tvOrderFee;
    this.tvSection1Payment = tvSection1Payment;
    this.tvWonPriceJPY = tvWonPriceJPY;
    this.tvWonPriceRMB = tvWonPriceRMB;
    this.tvWonQuantity = tvWonQuantity;
    this.viewContent = viewContent;
    this.viewItemBid = viewItemBid;
    this.viewLoading = viewLoading;
    this.viewServiceFeeDiscount = viewServiceFeeDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateShipOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateShipOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below by addView. That call needs a non-null
    // parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_ship_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateShipOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of 37 lookups. When several views are missing, the one reported is the earliest in
      // this alphabetical sequence, not all of them.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      // The assignment casts the generic result to Button, so a view of another class under
      // btnDeposit throws ClassCastException here rather than reaching the missing-view message.
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.edBonus;
      EditText edBonus = ViewBindings.findChildViewById(rootView, id);
      if (edBonus == null) {
        break missingId;
      }

      id = R.id.ivDelayPayment;
      ImageView ivDelayPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayPayment == null) {
        break missingId;
      }

      id = R.id.listleftarrow;
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llBonusBlock;
      LinearLayout llBonusBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBonusBlock == null) {
        break missingId;
      }

      id = R.id.llCalculation;
      LinearLayout llCalculation = ViewBindings.findChildViewById(rootView, id);
      if (llCalculation == null) {
        break missingId;
      }

      id = R.id.llCaseRoot;
      LinearLayout llCaseRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCaseRoot == null) {
        break missingId;
      }

      id = R.id.llPayDelay;
      LinearLayout llPayDelay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelay == null) {
        break missingId;
      }

      id = R.id.rlActionLayout;
      RelativeLayout rlActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLayout == null) {
        break missingId;
      }

      id = R.id.rlBonusUsed;
      RelativeLayout rlBonusUsed = ViewBindings.findChildViewById(rootView, id);
      if (rlBonusUsed == null) {
        break missingId;
      }

      id = R.id.rvCanPay;
      RelativeLayout rvCanPay = ViewBindings.findChildViewById(rootView, id);
      if (rvCanPay == null) {
        break missingId;
      }

      id = R.id.rvNotEnough;
      RelativeLayout rvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (rvNotEnough == null) {
        break missingId;
      }

      id = R.id.rvService;
      RelativeLayout rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.textViewServiceFeeDiscount;
      // Requires an AppCompatTextView or a subclass under this id; the inferred cast rejects any
      // plain TextView.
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

      id = R.id.tvBonusAmount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tvBonusUsed;
      TextView tvBonusUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusUsed == null) {
        break missingId;
      }

      id = R.id.tvCanPayAccountBalance;
      TextView tvCanPayAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvCanPayPayable;
      TextView tvCanPayPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayPayable == null) {
        break missingId;
      }

      id = R.id.tvCaseChoose;
      TextView tvCaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseChoose == null) {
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

      id = R.id.tvOrderFee;
      TextView tvOrderFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFee == null) {
        break missingId;
      }

      id = R.id.tvSection1Payment;
      TextView tvSection1Payment = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1Payment == null) {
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

      id = R.id.viewContent;
      ScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewItemBid;
      // Fetched as a plain View because only its binding class is stored; the type check happens
      // inside the nested bind.
      View viewItemBid = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBid == null) {
        break missingId;
      }
      // Nested bind runs its own lookups over the included layout and may throw an exception that
      // names an inner id, before the remaining lookups here run.
      ItemBidedCreateshiporderBinding binding_viewItemBid = ItemBidedCreateshiporderBinding.bind(viewItemBid);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The same nested pattern as viewItemBid; the loading layout's inner views are checked by
      // CommonLoadingBinding.bind.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewServiceFeeDiscount;
      // Last lookup, with no nested binding; reaching the constructor below means all 37 views
      // were found and both nested binds succeeded.
      ConstraintLayout viewServiceFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceFeeDiscount == null) {
        break missingId;
      }

      // The root cast happens only after every lookup, so a non-ConstraintLayout root still
      // surfaces any missing-view error first.
      return new ActivityCreateShipOrderDetailBinding((ConstraintLayout) rootView, appBarLayout,
          btnDeposit, btnPay, edBonus, ivDelayPayment, listleftarrow, llBonusBlock, llCalculation,
          llCaseRoot, llPayDelay, rlActionLayout, rlBonusUsed, rvCanPay, rvNotEnough, rvService,
          textViewServiceFeeDiscount, textViewTitle, toolbar, tvBonusAmount, tvBonusUsed,
          tvCanPayAccountBalance, tvCanPayPayable, tvCaseChoose, tvCaseTitle, tvDeclare,
          tvExchangeRate, tvNotEnougnAccountBalance, tvNotEnougnPayable, tvOrderFee,
          tvSection1Payment, tvWonPriceJPY, tvWonPriceRMB, tvWonQuantity, viewContent,
          binding_viewItemBid, binding_viewLoading, viewServiceFeeDiscount);
    }
    // The int id is converted to its full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with the resource name appended to a fixed prefix, not a
    // custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
