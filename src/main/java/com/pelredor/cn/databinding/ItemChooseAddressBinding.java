/*
 * Binds the item_choose_address layout to typed references for one address row: a check image and
 * three TextViews inside a RelativeLayout root. inflate inflates and optionally attaches the row,
 * then bind resolves the children in field order and builds the holder or throws
 * NullPointerException naming the first missing id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemChooseAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Declared as RelativeLayout and set to the root itself, so llRoot and getRoot refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiver;

  private ItemChooseAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvMobileNum,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRoot = llRoot;
    this.tvMobileNum = tvMobileNum;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // This cast happens after ivCheck is found, so a missing ivCheck is reported before a
      // wrongly typed root would throw ClassCastException.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tvMobileNum;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      return new ItemChooseAddressBinding((RelativeLayout) rootView, ivCheck, llRoot, tvMobileNum,
          tvReceiveAddress, tvReceiver);
    }
    // id holds whichever of ivCheck, tvMobileNum, tvReceiveAddress or tvReceiver was last
    // assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
