/*
 * Binds the item_category_item_grid layout to typed references. Its fields and lookup order match
 * the binding for item_category_item, and only the inflated layout resource differs. inflate
 * inflates without attaching, optionally adds the root to the parent, and calls bind. bind
 * resolves eleven children and either constructs the holder or throws NullPointerException for the
 * first missing id.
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

public final class ItemCategoryItemGridBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is only cast in bind, never searched by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBid;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvBuyNowPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNew;

  private ItemCategoryItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBid,
      @NonNull ImageView imgClock, @NonNull ImageView imgFavorite, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBidCount,
      @NonNull TextView tvBuyNowPrice, @NonNull TextView tvCurrentPrice, @NonNull TextView tvDay,
      @NonNull TextView tvItemName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.imgBid = imgBid;
    this.imgClock = imgClock;
    this.imgFavorite = imgFavorite;
    this.llRoot = llRoot;
    this.sdvImage = sdvImage;
    this.tvBidCount = tvBidCount;
    this.tvBuyNowPrice = tvBuyNowPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDay = tvDay;
    this.tvItemName = tvItemName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs;
    // the addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_category_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break to the shared error path, with id still set
    // to the view that was missing.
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

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.llRoot;
      // Searched like the other children, so a missing inner container stops binding here even
      // though the root is present.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvBuyNowPrice;
      TextView tvBuyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast of rootView can still
      // throw ClassCastException if the root is not a LinearLayout.
      return new ItemCategoryItemGridBinding((LinearLayout) rootView, imgBid, imgClock, imgFavorite,
          llRoot, sdvImage, tvBidCount, tvBuyNowPrice, tvCurrentPrice, tvDay, tvItemName, tvNew);
    }
    // For example, if only tvDay is absent, id is R.id.tvDay and the exception message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
