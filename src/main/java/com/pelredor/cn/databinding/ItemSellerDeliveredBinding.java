/*
 * Binds the item_seller_delivered layout, exposing its header, a SimpleDraweeView image and six
 * text views, along with the root container. inflate produces the root view from the layout and
 * passes it to bind, which fills each field by id in declaration order and stops at the first
 * absent child with an exception naming it. The constructor is private, so bind is the only place
 * instances are made, and every public field is non-null once one exists.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSellerDeliveredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so rlContainer and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHeader;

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

  private ItemSellerDeliveredBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlHeader,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderMaxBid,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvAucorderStatus,
      @NonNull TextView tvAucorderTitle, @NonNull TextView tvCurrentPriceLocal,
      @NonNull TextView tvItemEndTime) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; the false flag defers
    // attaching to the addView call, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seller_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerDeliveredBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view NullPointerException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The id variable is overwritten before every lookup, so at the break it still names the
      // child that failed; e.g. if tvAucorderStatus is missing, the three text views after it are
      // never searched and the message ends with id/tvAucorderStatus.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sdvImage;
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

      return new ItemSellerDeliveredBinding((RelativeLayout) rootView, rlContainer, rlHeader,
          sdvImage, tvAucorderMaxBid, tvAucorderPlatform, tvAucorderStatus, tvAucorderTitle,
          tvCurrentPriceLocal, tvItemEndTime);
    }
    // Reached only by a break from the block above, so the resource name is resolved only when a
    // child is missing and a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
