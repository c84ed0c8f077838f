/*
 * Binds the item_shopitem layout: a SimpleDraweeView image, favorite, bid and clock icons, and
 * text views for bids, end time, price and title, under a LinearLayout root. Both inflate variants
 * create the root from the layout and pass it to bind, which resolves each child by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. A returned instance
 * therefore holds a non-null reference in every public field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShopitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivfavoriteIcon;

  /**
   * Same LinearLayout as rootView; bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Filled by bind from R.id.rl_bid_o as an ImageView; rlClockO below comes from R.id.rl_clock_o
   * the same way.
   */
  @NonNull
  public final ImageView rlBidO;

  @NonNull
  public final ImageView rlClockO;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBids;

  @NonNull
  public final TextView tvItemEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemShopitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivfavoriteIcon,
      @NonNull LinearLayout llContainer, @NonNull ImageView rlBidO, @NonNull ImageView rlClockO,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBids, @NonNull TextView tvItemEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivfavoriteIcon = ivfavoriteIcon;
    this.llContainer = llContainer;
    this.rlBidO = rlBidO;
    this.rlClockO = rlClockO;
    this.sdvImage = sdvImage;
    this.tvBids = tvBids;
    this.tvItemEndTime = tvItemEndTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shopitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopitemBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // Every check breaks to the throw below on null, so nothing after the first missing child is
    // looked up; e.g. with sdvImage absent, tvBids through tvTitle are skipped and id stays
    // R.id.sdvImage.
    missingId: {
      id = R.id.ivfavoriteIcon;
      ImageView ivfavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivfavoriteIcon == null) {
        break missingId;
      }

      // The container is the root itself, cast instead of searched; a non-LinearLayout root throws
      // ClassCastException here once ivfavoriteIcon has been found.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rl_bid_o;
      ImageView rlBidO = ViewBindings.findChildViewById(rootView, id);
      if (rlBidO == null) {
        break missingId;
      }

      id = R.id.rl_clock_o;
      ImageView rlClockO = ViewBindings.findChildViewById(rootView, id);
      if (rlClockO == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvBids;
      TextView tvBids = ViewBindings.findChildViewById(rootView, id);
      if (tvBids == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShopitemBinding((LinearLayout) rootView, ivfavoriteIcon, llContainer, rlBidO,
          rlClockO, sdvImage, tvBids, tvItemEndTime, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
