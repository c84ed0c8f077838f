/*
 * Binds the refund-application screen layout to typed view references, so callers can read and
 * fill its fields without repeated lookups. Callers get an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or bind is called on a tree that is already
 * inflated. bind resolves each required view once, in a fixed order, and throws on the first one
 * that is absent. A returned instance therefore holds a reference for every public field. The two
 * included sub-layouts, for error and loading, are wrapped in their own binding objects rather
 * than exposed as bare views.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the root ConstraintLayout plus one final field per required view. Fields are set once in
 * the private constructor and never reassigned, so a binding always points at the tree it was
 * built from and does not follow a tree that replaces it.
 */
public final class ActivityApplyRefundBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its concrete ConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatEditText editTextRefundAccount;

  @NonNull
  public final AppCompatEditText editTextRefundName;

  @NonNull
  public final AppCompatEditText editTextRefundPrice;

  @NonNull
  public final AppCompatEditText editTextRefundReasonOther;

  @NonNull
  public final AppCompatTextView textViewAccountBalance;

  @NonNull
  public final AppCompatTextView textViewAccountBalanceTitle;

  @NonNull
  public final AppCompatTextView textViewDescription1;

  @NonNull
  public final AppCompatTextView textViewDescription1a;

  @NonNull
  public final AppCompatTextView textViewDescription1b;

  @NonNull
  public final AppCompatTextView textViewDescription2;

  @NonNull
  public final AppCompatTextView textViewRefundAccountTitle;

  @NonNull
  public final AppCompatTextView textViewRefundBalance;

  @NonNull
  public final AppCompatTextView textViewRefundBalanceTitle;

  @NonNull
  public final AppCompatTextView textViewRefundNameTitle;

  @NonNull
  public final AppCompatTextView textViewRefundPriceTitle;

  @NonNull
  public final AppCompatTextView textViewRefundReason;

  @NonNull
  public final AppCompatTextView textViewRefundReasonOtherTitle;

  @NonNull
  public final AppCompatTextView textViewRefundReasonTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewBalance;

  @NonNull
  public final ConstraintLayout viewDescription;

  /**
   * Nested binding for the included error sub-layout. Its children are reached through this
   * object, which bind built from the view found under R.id.viewError.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewInputApplyData;

  /**
   * Nested binding for the included loading sub-layout, built the same way from the view found
   * under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewRefundReasonOther;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull AppCompatEditText editTextRefundAccount, @NonNull AppCompatEditText editTextRefundName,
      @NonNull AppCompatEditText editTextRefundPrice,
      @NonNull AppCompatEditText editTextRefundReasonOther,
      @NonNull AppCompatTextView textViewAccountBalance,
      @NonNull AppCompatTextView textViewAccountBalanceTitle,
      @NonNull AppCompatTextView textViewDescription1,
      @NonNull AppCompatTextView textViewDescription1a,
      @NonNull AppCompatTextView textViewDescription1b,
      @NonNull AppCompatTextView textViewDescription2,
      @NonNull AppCompatTextView textViewRefundAccountTitle,
      @NonNull AppCompatTextView textViewRefundBalance,
      @NonNull AppCompatTextView textViewRefundBalanceTitle,
      @NonNull AppCompatTextView textViewRefundNameTitle,
      @NonNull AppCompatTextView textViewRefundPriceTitle,
      @NonNull AppCompatTextView textViewRefundReason,
      @NonNull AppCompatTextView textViewRefundReasonOtherTitle,
      @NonNull AppCompatTextView textViewRefundReasonTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewAction,
      @NonNull ConstraintLayout viewBalance, @NonNull ConstraintLayout viewDescription,
      @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewInputApplyData, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewRefundReasonOther) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.editTextRefundAccount = editTextRefundAccount;
    this.editTextRefundName = editTextRefundName;
    this.editTextRefundPrice = editTextRefundPrice;
    this.editTextRefundReasonOther = editTextRefundReasonOther;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceTitle = textViewAccountBalanceTitle;
    this.textViewDescription1 = textViewDescription1;
    this.textViewDescription1a = textViewDescription1a;
    this.textViewDescription1b = textViewDescription1b;
    this.textViewDescription2 = textViewDescription2;
    this.textViewRefundAccountTitle = textViewRefundAccountTitle;
    this.textViewRefundBalance = textViewRefundBalance;
    this.textViewRefundBalanceTitle = textViewRefundBalanceTitle;
    this.textViewRefundNameTitle = textViewRefundNameTitle;
    this.textViewRefundPriceTitle = textViewRefundPriceTitle;
    this.textViewRefundReason = textViewRefundReason;
    this.textViewRefundReasonOtherTitle = textViewRefundReasonOtherTitle;
    this.textViewRefundReasonTitle = textViewRefundReasonTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewBalance = viewBalance;
    this.viewDescription = viewDescription;
    this.viewError = viewError;
    this.viewInputApplyData = viewInputApplyData;
    this.viewLoading = viewLoading;
    this.viewRefundReasonOther = viewRefundReasonOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, which is the top of the inflated
    // activity_apply_refund layout.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's XML layout_* attributes and
   * attaches nothing; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach set to false lets the inflater build layout params
   * suited to parent, and the root is added manually only when asked. attachToParent true with a
   * null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout that lacks a required id surfaces
    // here as bind's exception.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById. rootView must be the
   * ConstraintLayout at the top of activity_apply_refund, or the cast in the final constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    // id is written before each lookup, so when a lookup returns null id still holds that view's
    // id as control leaves the block. Example: if appBarLayout is found but buttonConfirm is not,
    // id equals R.id.buttonConfirm and the message names that entry.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editTextRefundAccount;
      AppCompatEditText editTextRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTextRefundAccount == null) {
        break missingId;
      }

      id = R.id.editTextRefundName;
      AppCompatEditText editTextRefundName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRefundName == null) {
        break missingId;
      }

      id = R.id.editTextRefundPrice;
      AppCompatEditText editTextRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextRefundPrice == null) {
        break missingId;
      }

      id = R.id.editTextRefundReasonOther;
      AppCompatEditText editTextRefundReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (editTextRefundReasonOther == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      AppCompatTextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceTitle;
      AppCompatTextView textViewAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription1;
      AppCompatTextView textViewDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1 == null) {
        break missingId;
      }

      id = R.id.textViewDescription1a;
      AppCompatTextView textViewDescription1a = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1a == null) {
        break missingId;
      }

      id = R.id.textViewDescription1b;
      AppCompatTextView textViewDescription1b = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription1b == null) {
        break missingId;
      }

      id = R.id.textViewDescription2;
      AppCompatTextView textViewDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      id = R.id.textViewRefundAccountTitle;
      AppCompatTextView textViewRefundAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundAccountTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundBalance;
      AppCompatTextView textViewRefundBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundBalance == null) {
        break missingId;
      }

      id = R.id.textViewRefundBalanceTitle;
      AppCompatTextView textViewRefundBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundNameTitle;
      AppCompatTextView textViewRefundNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundPriceTitle;
      AppCompatTextView textViewRefundPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundReason;
      AppCompatTextView textViewRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundReason == null) {
        break missingId;
      }

      id = R.id.textViewRefundReasonOtherTitle;
      AppCompatTextView textViewRefundReasonOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundReasonOtherTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundReasonTitle;
      AppCompatTextView textViewRefundReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundReasonTitle == null) {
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

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBalance;
      ConstraintLayout viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      ConstraintLayout viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Found as a plain View because only the include's root is needed here;
      // CommonApiErrorBinding.bind then resolves the sub-layout's own children from it.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewInputApplyData;
      ConstraintLayout viewInputApplyData = ViewBindings.findChildViewById(rootView, id);
      if (viewInputApplyData == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Like viewError, only the included root is looked up here, and CommonLoadingBinding.bind
      // resolves what lies inside it.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewRefundReasonOther;
      ConstraintLayout viewRefundReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundReasonOther == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the bound root is
      // a ConstraintLayout.
      return new ActivityApplyRefundBinding((ConstraintLayout) rootView, appBarLayout, buttonConfirm,
          editTextRefundAccount, editTextRefundName, editTextRefundPrice,
          editTextRefundReasonOther, textViewAccountBalance, textViewAccountBalanceTitle,
          textViewDescription1, textViewDescription1a, textViewDescription1b, textViewDescription2,
          textViewRefundAccountTitle, textViewRefundBalance, textViewRefundBalanceTitle,
          textViewRefundNameTitle, textViewRefundPriceTitle, textViewRefundReason,
          textViewRefundReasonOtherTitle, textViewRefundReasonTitle, textViewTitle, toolbar,
          viewAction, viewBalance, viewDescription, binding_viewError, viewInputApplyData,
          binding_viewLoading, viewRefundReasonOther);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/buttonConfirm. It throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
