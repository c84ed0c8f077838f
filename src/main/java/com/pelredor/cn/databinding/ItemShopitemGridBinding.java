/*
 * Binds the item_shopitem_grid layout: bid, clock and favorite images, a SimpleDraweeView, four
 * text views and an inner LinearLayout, all held under a LinearLayout root. inflate creates the
 * root from the layout and bind resolves the children by id, in field order, failing with an
 * exception that names the first absent one. Because the constructor is private, every instance
 * passes through bind's checks.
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

public final class ItemShopitemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBid;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView ivfavoriteIcon;

  /**
   * Holds the root view, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * A descendant looked up by R.id.llRoot, distinct from the root, which bind stores in
   * llContainer.
   */
  @NonNull
  public final LinearLayout llRoot;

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

  private ItemShopitemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBid,
      @NonNull ImageView imgClock, @NonNull ImageView ivfavoriteIcon,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBids, @NonNull TextView tvItemEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBid = imgBid;
    this.imgClock = imgClock;
    this.ivfavoriteIcon = ivfavoriteIcon;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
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
  public static ItemShopitemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopitemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout params; when attachToParent is true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_shopitem_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopitemGridBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // Nine lookups follow in field order; the first null jumps past the return to the throw.
    // Example: images all present but tvPrice absent leaves id as R.id.tvPrice, and tvTitle is
    // never searched.
    missingId: {
      id = R.id.imgBid;
      ImageView imgBid = ViewBindings.findChildViewById(rootView, id);
      if (imgBid == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.ivfavoriteIcon;
      ImageView ivfavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivfavoriteIcon == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after the three image lookups succeed.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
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

      return new ItemShopitemGridBinding((LinearLayout) rootView, imgBid, imgClock, ivfavoriteIcon,
          llContainer, llRoot, sdvImage, tvBids, tvItemEndTime, tvPrice, tvTitle);
    }
    // Builds the message from the full resource name of the failing id, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
