/*
 * View binding for the item_bided_createshiporder row: inflate turns the layout into a view tree,
 * and bind resolves ten required children by id into final fields, then wraps them with the
 * LinearLayout root. The lookups run in a fixed order inside one labeled block. The first child
 * that is absent stops the search, and its resource name goes into the NullPointerException
 * message. Callers read the public fields directly and use getRoot for the row's outer view.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelredor.cn.R;

public final class ItemBidedCreateshiporderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateShipOrder;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderMaxBid;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderStatus;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvCurrentPriceLocal;

  @NonNull
  public final TextView tvItemEndTime;

  /**
   * Private, so instances come only from bind, once every child has been found. The fields are
   * final and never reassigned.
   */
  private ItemBidedCreateshiporderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateShipOrder, @NonNull LinearLayout llActionLayout, @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderMaxBid, @NonNull TextView tvAucorderPlatform, @NonNull TextView tvAucorderStatus, @NonNull TextView tvAucorderTitle, @NonNull TextView tvCurrentPriceLocal, @NonNull TextView tvItemEndTime) {
    this.rootView = rootView;
    this.btnCreateShipOrder = btnCreateShipOrder;
    this.llActionLayout = llActionLayout;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderMaxBid = tvAucorderMaxBid;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderStatus = tvAucorderStatus;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvCurrentPriceLocal = tvCurrentPriceLocal;
    this.tvItemEndTime = tvItemEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidedCreateshiporderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate applies no layout params from a parent to the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidedCreateshiporderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, while parent still supplies layout params. The explicit
    // addView below is the only attach, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bided_createshiporder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidedCreateshiporderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after any break, id names the missing view. With two
    // children missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.btnCreateShipOrder;
      Button btnCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      // findChildViewById searches rootView's descendants. A view with this id but of another
      // class fails the cast on assignment with a ClassCastException instead of returning null.
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvAucorderMaxBid;
      TextView tvAucorderMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderMaxBid == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderStatus;
      TextView tvAucorderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderStatus == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceLocal;
      TextView tvCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBidedCreateshiporderBinding((LinearLayout) rootView, btnCreateShipOrder, llActionLayout, rlContainer, sdvImage, tvAucorderMaxBid, tvAucorderPlatform, tvAucorderStatus, tvAucorderTitle, tvCurrentPriceLocal, tvItemEndTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
