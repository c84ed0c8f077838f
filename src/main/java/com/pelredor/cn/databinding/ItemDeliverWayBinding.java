/*
 * Wraps the item_deliver_way layout so callers can use its views without looking them up. inflate
 * builds the view tree and passes its root to bind, which finds the five required children by id
 * and stores them, with the root, in final fields. Callers fill the row through the public fields
 * and place it with getRoot. A missing child, or a root that is not a RelativeLayout, makes bind
 * throw instead of returning a partial binding.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemDeliverWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llDeliverInfo;

  @NonNull
  public final TextView tvDeliverDays;

  @NonNull
  public final TextView tvDeliverFee;

  @NonNull
  public final TextView tvDeliverWay;

  private ItemDeliverWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llDeliverInfo, @NonNull TextView tvDeliverDays,
      @NonNull TextView tvDeliverFee, @NonNull TextView tvDeliverWay) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llDeliverInfo = llDeliverInfo;
    this.tvDeliverDays = tvDeliverDays;
    this.tvDeliverFee = tvDeliverFee;
    this.tvDeliverWay = tvDeliverWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root itself,
    // while a given parent still supplies its layout params; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_deliver_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverWayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Ids are checked in field order and the first missing one ends the block; if both
    // tvDeliverDays and tvDeliverFee are absent, the message names only tvDeliverDays.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llDeliverInfo;
      LinearLayout llDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tvDeliverDays;
      TextView tvDeliverDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDays == null) {
        break missingId;
      }

      id = R.id.tvDeliverFee;
      TextView tvDeliverFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverFee == null) {
        break missingId;
      }

      id = R.id.tvDeliverWay;
      TextView tvDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverWay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDeliverWayBinding((RelativeLayout) rootView, ivCheck, llDeliverInfo,
          tvDeliverDays, tvDeliverFee, tvDeliverWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
