/*
 * Binds the item_commodity layout to typed references: a divider View, a Fresco SimpleDraweeView
 * and five TextViews under a LinearLayout root. Either inflate overload inflates the layout
 * without attaching, adds it to the parent when asked, and hands the root to bind. bind looks up
 * seven children in field order and casts the root for the container field. It then returns the
 * holder or throws NullPointerException for the first missing id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvAucshiporderWonprice;

  @NonNull
  public final TextView tvAucshiporderWonpriceLocal;

  @NonNull
  public final TextView tvShiporderid;

  private ItemCommodityBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvAucorderTitle,
      @NonNull TextView tvAucshiporderWonprice, @NonNull TextView tvAucshiporderWonpriceLocal,
      @NonNull TextView tvShiporderid) {
    this.rootView = rootView;
    this.line = line;
    this.llContainer = llContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvAucshiporderWonprice = tvAucshiporderWonprice;
    this.tvAucshiporderWonpriceLocal = tvAucshiporderWonpriceLocal;
    this.tvShiporderid = tvShiporderid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Checked first, so if line and a TextView are both missing, the error names line.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Cast between the first and second lookups, so a root that is not a LinearLayout throws
      // ClassCastException here once line has been found.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderWonprice;
      TextView tvAucshiporderWonprice = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderWonprice == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderWonpriceLocal;
      // A separate lookup from tvAucshiporderWonprice; both must exist, and a layout with only one
      // of them fails at whichever is absent.
      TextView tvAucshiporderWonpriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderWonpriceLocal == null) {
        break missingId;
      }

      id = R.id.tvShiporderid;
      TextView tvShiporderid = ViewBindings.findChildViewById(rootView, id);
      if (tvShiporderid == null) {
        break missingId;
      }

      return new ItemCommodityBinding((LinearLayout) rootView, line, llContainer, sdvImage,
          tvAucorderPlatform, tvAucorderTitle, tvAucshiporderWonprice, tvAucshiporderWonpriceLocal,
          tvShiporderid);
    }
    // The error path reads id after the labeled block, where it still holds the last assigned id,
    // for example R.id.tvShiporderid when that final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
