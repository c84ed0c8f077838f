/*
 * Binds the item_case_closed layout to typed view references. inflate inflates the layout, adds it
 * to a parent only when asked, and passes the root to bind. bind looks up each required child by
 * id and either builds the holder or throws. The found views are exposed as public final fields,
 * each set once in the private constructor, so the holder carries no other state.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCaseClosedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEvaluation;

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

  private ItemCaseClosedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEvaluation,
      @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvOocid,
      @NonNull TextView tvReceivetime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnEvaluation = btnEvaluation;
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
  public static ItemCaseClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // returning the new root, which bind needs; attachToParent true with a null parent then fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_case_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseClosedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, checked in field order.
    missingId: {
      id = R.id.btnEvaluation;
      Button btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched, so a root that is not a
      // RelativeLayout throws ClassCastException here once btnEvaluation has been found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      return new ItemCaseClosedBinding((RelativeLayout) rootView, btnEvaluation, rlContainer,
          sdvImage, tvAucorderPlatform, tvOocid, tvReceivetime, tvTotal);
    }
    // Turns the failing int id into its full package:id/name resource name, so a missing tvOocid
    // gives a message ending in its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
