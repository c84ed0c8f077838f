/*
 * Binds the item_noticed_ship layout, whose RelativeLayout root holds an image and four text
 * views, into typed fields. Unlike the child views, rlContainer is taken from the root before any
 * ID search, so the instance stores that one view in both rootView and rlContainer. Both inflate
 * overloads end in bind.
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

public final class ItemNoticedShipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; no ID lookup checks it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvOocid;

  @NonNull
  public final TextView tvReceivetime;

  @NonNull
  public final TextView tvTotal;

  private ItemNoticedShipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvOocid,
      @NonNull TextView tvReceivetime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOocid = tvOocid;
    this.tvReceivetime = tvReceivetime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticedShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticedShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through addView, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.item_noticed_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticedShipBinding bind(@NonNull View rootView) {
    // The root view itself is the container
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    // The cast above already throws ClassCastException for a root that is not a RelativeLayout.
    // That happens before any child lookup, so the missing-view message is never built.
    int id;
    // Five children are searched in field order. For example, if tvOocid is absent, the search
    // stops with id = R.id.tvOocid and tvReceivetime and tvTotal are not checked.
    missingId: {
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

      id = R.id.tvOocid;
      TextView tvOocid = ViewBindings.findChildViewById(rootView, id);
      if (tvOocid == null) {
        break missingId;
      }

      id = R.id.tvReceivetime;
      TextView tvReceivetime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivetime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast again here although rlContainer already holds it, so both constructor
      // arguments are the same view.
      return new ItemNoticedShipBinding((RelativeLayout) rootView, rlContainer, sdvImage,
          tvAucorderPlatform, tvOocid, tvReceivetime, tvTotal);
    }
    // The message carries the failing view's resource name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
