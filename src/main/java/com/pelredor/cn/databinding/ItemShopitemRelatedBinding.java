/*
 * Binds the item_shopitem_related layout: a CardView, favorite, bid and clock icons, a
 * SimpleDraweeView image and text views for bids, end time, price and title, with a LinearLayout
 * root. inflate produces the root and delegates to bind, which looks up all nine children by id
 * starting with the card and throws on the first missing one. No field aliases the root here, so
 * getRoot() is the only way to reach it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShopitemRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.card_view; the card is the first child bind checks.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivfavoriteIcon;

  /**
   * Filled from R.id.rl_bid_o; rlClockO below comes from R.id.rl_clock_o.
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

  private ItemShopitemRelatedBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivfavoriteIcon, @NonNull ImageView rlBidO, @NonNull ImageView rlClockO,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBids, @NonNull TextView tvItemEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivfavoriteIcon = ivfavoriteIcon;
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
  public static ItemShopitemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopitemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shopitem_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopitemRelatedBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // Because the card is searched first, a layout missing it reports id/card_view even if other
    // children are missing too.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivfavoriteIcon;
      ImageView ivfavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivfavoriteIcon == null) {
        break missingId;
      }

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

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout raises ClassCastException only for an otherwise complete layout.
      return new ItemShopitemRelatedBinding((LinearLayout) rootView, cardView, ivfavoriteIcon,
          rlBidO, rlClockO, sdvImage, tvBids, tvItemEndTime, tvPrice, tvTitle);
    }
    // Only reached by break; resolves the last assigned id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
