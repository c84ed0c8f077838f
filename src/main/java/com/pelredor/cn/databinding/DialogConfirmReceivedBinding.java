/*
 * Holds typed references to the views of the dialog_confirm_received layout, whose root is a
 * LinearLayout. inflate always passes through bind, which resolves all twelve required child ids
 * in order. bind builds the object only when each id is found and throws otherwise. The references
 * are fixed after construction, and getRoot returns the bound root.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogConfirmReceivedBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button confirmReceivedConfirm;

  @NonNull
  public final EditText confirmReceivedEdit;

  /**
   * confirmReceivedLv1 to confirmReceivedLv5 are separate fields with separate ids, so code that
   * treats them as a group has to list all five itself.
   */
  @NonNull
  public final ImageView confirmReceivedLv1;

  @NonNull
  public final ImageView confirmReceivedLv2;

  @NonNull
  public final ImageView confirmReceivedLv3;

  @NonNull
  public final ImageView confirmReceivedLv4;

  @NonNull
  public final ImageView confirmReceivedLv5;

  @NonNull
  public final TextView confirmReceivedSuccessfulMsg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private DialogConfirmReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button confirmReceivedConfirm,
      @NonNull EditText confirmReceivedEdit, @NonNull ImageView confirmReceivedLv1,
      @NonNull ImageView confirmReceivedLv2, @NonNull ImageView confirmReceivedLv3,
      @NonNull ImageView confirmReceivedLv4, @NonNull ImageView confirmReceivedLv5,
      @NonNull TextView confirmReceivedSuccessfulMsg, @NonNull ImageView ivCancel,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.confirmReceivedConfirm = confirmReceivedConfirm;
    this.confirmReceivedEdit = confirmReceivedEdit;
    this.confirmReceivedLv1 = confirmReceivedLv1;
    this.confirmReceivedLv2 = confirmReceivedLv2;
    this.confirmReceivedLv3 = confirmReceivedLv3;
    this.confirmReceivedLv4 = confirmReceivedLv4;
    this.confirmReceivedLv5 = confirmReceivedLv5;
    this.confirmReceivedSuccessfulMsg = confirmReceivedSuccessfulMsg;
    this.ivCancel = ivCancel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the root without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is what comes back; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_confirm_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the id that failed. For
    // example, if confirm_received_lv3 is missing, lv1 and lv2 were found, lv4 onward are never
    // checked, and the message names confirm_received_lv3.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids in this layout use underscores, as in confirm_received_confirm, while the fields use
      // camel case, so searching the layout for a field name will not find it.
      id = R.id.confirm_received_confirm;
      Button confirmReceivedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_received_edit;
      EditText confirmReceivedEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedEdit == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv1;
      ImageView confirmReceivedLv1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv1 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv2;
      ImageView confirmReceivedLv2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv2 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv3;
      ImageView confirmReceivedLv3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv3 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv4;
      ImageView confirmReceivedLv4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv4 == null) {
        break missingId;
      }

      id = R.id.confirm_received_lv5;
      ImageView confirmReceivedLv5 = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedLv5 == null) {
        break missingId;
      }

      id = R.id.confirm_received_successful_msg;
      TextView confirmReceivedSuccessfulMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivedSuccessfulMsg == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here after all twelve lookups have passed.
      return new DialogConfirmReceivedBinding((LinearLayout) rootView, appBarLayout,
          confirmReceivedConfirm, confirmReceivedEdit, confirmReceivedLv1, confirmReceivedLv2,
          confirmReceivedLv3, confirmReceivedLv4, confirmReceivedLv5, confirmReceivedSuccessfulMsg,
          ivCancel, toolbar, toolbarTitle);
    }
    // Reached only after a break; id names the first missing view, and getResourceName turns it
    // into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
