/*
 * Holds typed references to the views of the dialog_choose_deliver layout, so callers reach them
 * as fields instead of repeating lookups. Callers either go through inflate, which always ends in
 * bind, or pass an already inflated root to bind directly. bind resolves all twenty-three required
 * child ids in a fixed order and builds the object only when every one is found; otherwise it
 * throws, so no half-filled instance can exist. The references never change after construction,
 * and getRoot returns the same RelativeLayout that was bound.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public final class DialogChooseDeliverBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it stays private and is exposed only through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a successful lookup in
   * bind, so it is never null while the binding exists.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnConfirmDeliver;

  @NonNull
  public final AppCompatEditText editTextDeliverMemoOnPostal;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNeedInsurance;

  @NonNull
  public final ImageView ivSearchEDate;

  @NonNull
  public final LinearLayout llClearanceCustoms;

  @NonNull
  public final LinearLayout llDeliverArea;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlEnhance;

  @NonNull
  public final ScrollView svDeliver;

  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostalCounter;

  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostalTitle;

  @NonNull
  public final AppCompatTextView textViewShippingFeeChange;

  @NonNull
  public final AppCompatTextView textViewShippingFeeChangeDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvClearanceCustomsFee;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTransferTip;

  @NonNull
  public final ConstraintLayout viewDeliverMemoOnPostal;

  @NonNull
  public final ConstraintLayout viewDeliverMemoOnPostalContent;

  /**
   * Private, so bind is the only way to create an instance; it stores each argument unchanged and
   * does no checks, because bind has already rejected any missing view.
   */
  private DialogChooseDeliverBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnConfirmDeliver,
      @NonNull AppCompatEditText editTextDeliverMemoOnPostal, @NonNull ImageView ivCancel,
      @NonNull ImageView ivNeedInsurance, @NonNull ImageView ivSearchEDate,
      @NonNull LinearLayout llClearanceCustoms, @NonNull LinearLayout llDeliverArea,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlEnhance, @NonNull ScrollView svDeliver,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostalCounter,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostalTitle,
      @NonNull AppCompatTextView textViewShippingFeeChange,
      @NonNull AppCompatTextView textViewShippingFeeChangeDetail, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvClearanceCustomsFee,
      @NonNull TextView tvDateTitle, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTransferTip, @NonNull ConstraintLayout viewDeliverMemoOnPostal,
      @NonNull ConstraintLayout viewDeliverMemoOnPostalContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirmDeliver = btnConfirmDeliver;
    this.editTextDeliverMemoOnPostal = editTextDeliverMemoOnPostal;
    this.ivCancel = ivCancel;
    this.ivNeedInsurance = ivNeedInsurance;
    this.ivSearchEDate = ivSearchEDate;
    this.llClearanceCustoms = llClearanceCustoms;
    this.llDeliverArea = llDeliverArea;
    this.llRoot = llRoot;
    this.rlEnhance = rlEnhance;
    this.svDeliver = svDeliver;
    this.textViewDeliverMemoOnPostalCounter = textViewDeliverMemoOnPostalCounter;
    this.textViewDeliverMemoOnPostalTitle = textViewDeliverMemoOnPostalTitle;
    this.textViewShippingFeeChange = textViewShippingFeeChange;
    this.textViewShippingFeeChangeDetail = textViewShippingFeeChangeDetail;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvClearanceCustomsFee = tvClearanceCustomsFee;
    this.tvDateTitle = tvDateTitle;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTransferTip = tvTransferTip;
    this.viewDeliverMemoOnPostal = viewDeliverMemoOnPostal;
    this.viewDeliverMemoOnPostalContent = viewDeliverMemoOnPostalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; the parent, when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_choose_deliver, parent, false);
    // Attaching happens here instead of in the inflater; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDeliverBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the first id that was
    // not found, and that id is what the error message reports.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with one
    // break, skipping the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      // Looks the id up under rootView and gets null when nothing matches; the result takes the
      // type of the variable, so a view of another class under this id fails with a
      // ClassCastException rather than a null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The checks run in this fixed order, so if both ivCancel and svDeliver are absent, the
      // break happens at ivCancel with id still equal to R.id.ivCancel, and svDeliver is never
      // looked up.
      id = R.id.btnConfirmDeliver;
      Button btnConfirmDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDeliver == null) {
        break missingId;
      }

      id = R.id.editTextDeliverMemoOnPostal;
      AppCompatEditText editTextDeliverMemoOnPostal = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliverMemoOnPostal == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivNeedInsurance;
      ImageView ivNeedInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedInsurance == null) {
        break missingId;
      }

      id = R.id.ivSearchEDate;
      ImageView ivSearchEDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEDate == null) {
        break missingId;
      }

      id = R.id.llClearanceCustoms;
      LinearLayout llClearanceCustoms = ViewBindings.findChildViewById(rootView, id);
      if (llClearanceCustoms == null) {
        break missingId;
      }

      id = R.id.llDeliverArea;
      LinearLayout llDeliverArea = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverArea == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlEnhance;
      RelativeLayout rlEnhance = ViewBindings.findChildViewById(rootView, id);
      if (rlEnhance == null) {
        break missingId;
      }

      id = R.id.svDeliver;
      ScrollView svDeliver = ViewBindings.findChildViewById(rootView, id);
      if (svDeliver == null) {
        break missingId;
      }

      id = R.id.textViewDeliverMemoOnPostalCounter;
      AppCompatTextView textViewDeliverMemoOnPostalCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverMemoOnPostalCounter == null) {
        break missingId;
      }

      id = R.id.textViewDeliverMemoOnPostalTitle;
      AppCompatTextView textViewDeliverMemoOnPostalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverMemoOnPostalTitle == null) {
        break missingId;
      }

      id = R.id.textViewShippingFeeChange;
      AppCompatTextView textViewShippingFeeChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingFeeChange == null) {
        break missingId;
      }

      id = R.id.textViewShippingFeeChangeDetail;
      AppCompatTextView textViewShippingFeeChangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingFeeChangeDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is spelled toolbar_title, with an underscore, while the field is toolbarTitle, so
      // searching the layout for the field name will not find it.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvClearanceCustomsFee;
      TextView tvClearanceCustomsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvClearanceCustomsFee == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvTransferTip;
      TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip == null) {
        break missingId;
      }

      id = R.id.viewDeliverMemoOnPostal;
      ConstraintLayout viewDeliverMemoOnPostal = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverMemoOnPostal == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-three lookups succeeded.
      id = R.id.viewDeliverMemoOnPostalContent;
      ConstraintLayout viewDeliverMemoOnPostalContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverMemoOnPostalContent == null) {
        break missingId;
      }

      // The root itself is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child was found. The arguments must follow the
      // constructor's parameter order exactly, because many parameters share a type and a swap
      // would still compile.
      return new DialogChooseDeliverBinding((RelativeLayout) rootView, appBarLayout,
          btnConfirmDeliver, editTextDeliverMemoOnPostal, ivCancel, ivNeedInsurance, ivSearchEDate,
          llClearanceCustoms, llDeliverArea, llRoot, rlEnhance, svDeliver,
          textViewDeliverMemoOnPostalCounter, textViewDeliverMemoOnPostalTitle,
          textViewShippingFeeChange, textViewShippingFeeChangeDetail, toolbar, toolbarTitle,
          tvClearanceCustomsFee, tvDateTitle, tvSelectedDate, tvTransferTip,
          viewDeliverMemoOnPostal, viewDeliverMemoOnPostalContent);
    }
    // Turns the numeric id into its package:type/name form, for example
    // com.pelredor.cn:id/svDeliver, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a required view from producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
