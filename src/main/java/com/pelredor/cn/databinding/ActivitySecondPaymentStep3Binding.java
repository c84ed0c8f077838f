/*
 * Turns the activity_second_payment_step3 layout into one object whose final fields hold fifteen
 * child views under a RelativeLayout root. The inflate overloads build the tree from that layout
 * and hand its root to bind. bind resolves each ID in field order and passes the results to the
 * private constructor. Any absent ID stops binding with an exception that names it, so a
 * constructed object always has every field set.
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

public final class ActivitySecondPaymentStep3Binding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts to RelativeLayout, and getRoot returns that narrower
   * type in place of the plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout llPackageContainer;

  @NonNull
  public final RelativeLayout rlActionLayout;

  @NonNull
  public final RelativeLayout rlSecondPayDetailContainer;

  /**
   * Declared as LinearLayout, so the view with this ID must be that class for the lookup
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rvCanPay;

  /**
   * Same type requirement as rvCanPay: the bound view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rvNotEnough;

  @NonNull
  public final ScrollView svLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCanPayAccountBalance;

  @NonNull
  public final TextView tvCanPayPayable;

  @NonNull
  public final TextView tvNotEnoughAccountBalance;

  @NonNull
  public final TextView tvNotEnoughPayable;

  private ActivitySecondPaymentStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDeposit, @NonNull Button btnPay,
      @NonNull LinearLayout llPackageContainer, @NonNull RelativeLayout rlActionLayout,
      @NonNull RelativeLayout rlSecondPayDetailContainer, @NonNull LinearLayout rvCanPay,
      @NonNull LinearLayout rvNotEnough, @NonNull ScrollView svLayout,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCanPayAccountBalance, @NonNull TextView tvCanPayPayable,
      @NonNull TextView tvNotEnoughAccountBalance, @NonNull TextView tvNotEnoughPayable) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeposit = btnDeposit;
    this.btnPay = btnPay;
    this.llPackageContainer = llPackageContainer;
    this.rlActionLayout = rlActionLayout;
    this.rlSecondPayDetailContainer = rlSecondPayDetailContainer;
    this.rvCanPay = rvCanPay;
    this.rvNotEnough = rvNotEnough;
    this.svLayout = svLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCanPayAccountBalance = tvCanPayAccountBalance;
    this.tvCanPayPayable = tvCanPayPayable;
    this.tvNotEnoughAccountBalance = tvNotEnoughAccountBalance;
    this.tvNotEnoughPayable = tvNotEnoughPayable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondPaymentStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a hierarchy and the root starts
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondPaymentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only provides layout params, and addView does
    // the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_second_payment_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondPaymentStep3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup below writes its ID to id before searching. After a break, id therefore holds
    // exactly the view that was not found, and the code after the block uses only that value.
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

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.llPackageContainer;
      LinearLayout llPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackageContainer == null) {
        break missingId;
      }

      id = R.id.rlActionLayout;
      RelativeLayout rlActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLayout == null) {
        break missingId;
      }

      id = R.id.rlSecondPayDetailContainer;
      // Lookups are independent, so reordering them only changes which missing ID is reported
      // first when several are absent.
      RelativeLayout rlSecondPayDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondPayDetailContainer == null) {
        break missingId;
      }

      id = R.id.rvCanPay;
      LinearLayout rvCanPay = ViewBindings.findChildViewById(rootView, id);
      if (rvCanPay == null) {
        break missingId;
      }

      id = R.id.rvNotEnough;
      LinearLayout rvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (rvNotEnough == null) {
        break missingId;
      }

      id = R.id.svLayout;
      ScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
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

      id = R.id.tvNotEnoughAccountBalance;
      TextView tvNotEnoughAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughPayable;
      TextView tvNotEnoughPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughPayable == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups returned non-null. Argument order must match the
      // constructor's parameter list, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivitySecondPaymentStep3Binding((RelativeLayout) rootView, appBarLayout,
          btnDeposit, btnPay, llPackageContainer, rlActionLayout, rlSecondPayDetailContainer,
          rvCanPay, rvNotEnough, svLayout, textViewTitle, toolbar, tvCanPayAccountBalance,
          tvCanPayPayable, tvNotEnoughAccountBalance, tvNotEnoughPayable);
    }
    // getResourceName gives the full resource name for the numeric ID, making the message readable
    // without knowing generated ID values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
