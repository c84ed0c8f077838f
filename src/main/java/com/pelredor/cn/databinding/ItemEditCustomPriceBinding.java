/*
 * Binds the item_edit_custom_price layout: a RelativeLayout root with an EditText for the customs
 * fee, a SimpleDraweeView and five TextViews. inflate produces the view tree and hands it to bind.
 * bind resolves all seven children by id, in declaration order, before it constructs the binding.
 * The fields are final and set once, so a binding always refers to the one tree it was built from.
 * Any missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemEditCustomPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only input view in the layout; this binding exposes it but never reads or checks its text.
   */
  @NonNull
  public final EditText edCustomsFee;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvOrderItem;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvWonBidPrice;

  @NonNull
  public final TextView tvWonBidPriceLocal;

  private ItemEditCustomPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edCustomsFee, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvOrderItem, @NonNull TextView tvPlatform, @NonNull TextView tvQuantity,
      @NonNull TextView tvWonBidPrice, @NonNull TextView tvWonBidPriceLocal) {
    this.rootView = rootView;
    this.edCustomsFee = edCustomsFee;
    this.sdvImage = sdvImage;
    this.tvOrderItem = tvOrderItem;
    this.tvPlatform = tvPlatform;
    this.tvQuantity = tvQuantity;
    this.tvWonBidPrice = tvWonBidPrice;
    this.tvWonBidPriceLocal = tvWonBidPriceLocal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCustomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCustomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens below through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_custom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCustomPriceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // For example, if the first three views are found but tvQuantity is absent, the block exits
    // there, tvWonBidPrice and tvWonBidPriceLocal are never looked up, and the message carries the
    // tvQuantity resource name.
    missingId: {
      id = R.id.edCustomsFee;
      EditText edCustomsFee = ViewBindings.findChildViewById(rootView, id);
      if (edCustomsFee == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvOrderItem;
      TextView tvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItem == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvWonBidPrice;
      TextView tvWonBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBidPrice == null) {
        break missingId;
      }

      id = R.id.tvWonBidPriceLocal;
      TextView tvWonBidPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBidPriceLocal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemEditCustomPriceBinding((RelativeLayout) rootView, edCustomsFee, sdvImage,
          tvOrderItem, tvPlatform, tvQuantity, tvWonBidPrice, tvWonBidPriceLocal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
