/*
 * Holds typed references to the eight required children of the dialog_edit_customs_fee layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through inflate, which hands
 * the root to bind, or call bind on a root they already have. bind checks each id in a fixed order
 * and builds the object only when every view is present. The fields then stay fixed, and getRoot
 * returns the bound root.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogEditCustomsFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from a successful lookup in bind, so none is null once a
   * binding exists.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final LinearLayout llBlockContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTotalCustomsFee;

  /**
   * Private; bind is the only caller and has already checked every argument, so the constructor
   * just stores them.
   */
  private DialogEditCustomsFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSave, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llActionLayout, @NonNull LinearLayout llBlockContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvTotalCustomsFee) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.ivCancel = ivCancel;
    this.llActionLayout = llActionLayout;
    this.llBlockContainer = llBlockContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTotalCustomsFee = tvTotalCustomsFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomsFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination that works without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomsFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout root comes back; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_customs_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomsFeeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If llBlockContainer and
    // tvTotalCustomsFee were both missing, id would be R.id.llBlockContainer at the break, and
    // only that view is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.llBlockContainer;
      LinearLayout llBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCustomsFee;
      TextView tvTotalCustomsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCustomsFee == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException here even though all eight children were found.
      return new DialogEditCustomsFeeBinding((RelativeLayout) rootView, appBarLayout, btnSave,
          ivCancel, llActionLayout, llBlockContainer, toolbar, toolbarTitle, tvTotalCustomsFee);
    }
    // Builds the message from the resource name, for example com.pelredor.cn:id/btnSave, so the
    // layout mismatch is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the break path, so the constructor is never reached with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
