/*
 * Binds the fragment_second_pay_detail layout, whose root is a LinearLayout, to seventeen typed
 * final fields for its fee containers and text views. Both inflate overloads inflate the layout
 * without letting the inflater attach it, optionally add it to a parent, then delegate to bind.
 * bind looks up each required child in a fixed order and passes the found views to the private
 * constructor. A missing view aborts binding with a NullPointerException naming the first absent
 * ID, so callers never receive a partially filled object.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Unlike the search result binding, this layout has no included sections, so every field is a
 * plain view found directly under the root.
 */
public final class FragmentSecondPayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemFeeContainer;

  @NonNull
  public final LinearLayout llItemFeeLayout;

  @NonNull
  public final LinearLayout llPackageFeeLayout;

  @NonNull
  public final LinearLayout llPackageItemContainer;

  @NonNull
  public final LinearLayout llTransportFeeContainer;

  @NonNull
  public final LinearLayout llTransportFeeLayout;

  @NonNull
  public final RelativeLayout rlStorageFineLayout;

  @NonNull
  public final TextView tvFsShouldPay;

  @NonNull
  public final TextView tvFsshouldpayLocal;

  @NonNull
  public final TextView tvFsshouldpayLocal2;

  @NonNull
  public final TextView tvStep2Exrate;

  @NonNull
  public final TextView tvStep2ExratePackageKg;

  @NonNull
  public final TextView tvStep2Total;

  @NonNull
  public final TextView tvStep2TotalLocal;

  @NonNull
  public final TextView tvStorageFine;

  @NonNull
  public final TextView tvTotalPackageFeeOriginalLocal;

  @NonNull
  public final TextView tvTotalShipFeeLocal;

  private FragmentSecondPayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemFeeContainer, @NonNull LinearLayout llItemFeeLayout,
      @NonNull LinearLayout llPackageFeeLayout, @NonNull LinearLayout llPackageItemContainer,
      @NonNull LinearLayout llTransportFeeContainer, @NonNull LinearLayout llTransportFeeLayout,
      @NonNull RelativeLayout rlStorageFineLayout, @NonNull TextView tvFsShouldPay,
      @NonNull TextView tvFsshouldpayLocal, @NonNull TextView tvFsshouldpayLocal2,
      @NonNull TextView tvStep2Exrate, @NonNull TextView tvStep2ExratePackageKg,
      @NonNull TextView tvStep2Total, @NonNull TextView tvStep2TotalLocal,
      @NonNull TextView tvStorageFine, @NonNull TextView tvTotalPackageFeeOriginalLocal,
      @NonNull TextView tvTotalShipFeeLocal) {
    // Only stores the arguments; bind has already checked each of them for null.
    this.rootView = rootView;
    this.llItemFeeContainer = llItemFeeContainer;
    this.llItemFeeLayout = llItemFeeLayout;
    this.llPackageFeeLayout = llPackageFeeLayout;
    this.llPackageItemContainer = llPackageItemContainer;
    this.llTransportFeeContainer = llTransportFeeContainer;
    this.llTransportFeeLayout = llTransportFeeLayout;
    this.rlStorageFineLayout = rlStorageFineLayout;
    this.tvFsShouldPay = tvFsShouldPay;
    this.tvFsshouldpayLocal = tvFsshouldpayLocal;
    this.tvFsshouldpayLocal2 = tvFsshouldpayLocal2;
    this.tvStep2Exrate = tvStep2Exrate;
    this.tvStep2ExratePackageKg = tvStep2ExratePackageKg;
    this.tvStep2Total = tvStep2Total;
    this.tvStep2TotalLocal = tvStep2TotalLocal;
    this.tvStorageFine = tvStorageFine;
    this.tvTotalPackageFeeOriginalLocal = tvTotalPackageFeeOriginalLocal;
    this.tvTotalShipFeeLocal = tvTotalShipFeeLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies layout params, and
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_second_pay_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondPayDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path after the labeled block reports exactly the
    // ID whose lookup returned null.
    int id;
    // The first null result breaks out of this block; falling through to the return means all
    // seventeen views were found.
    missingId: {
      id = R.id.llItemFeeContainer;
      // findChildViewById searches rootView's descendants and yields null when no view has the ID.
      LinearLayout llItemFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeContainer == null) {
        break missingId;
      }

      id = R.id.llItemFeeLayout;
      LinearLayout llItemFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeLayout == null) {
        break missingId;
      }

      id = R.id.llPackageFeeLayout;
      LinearLayout llPackageFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPackageFeeLayout == null) {
        break missingId;
      }

      id = R.id.llPackageItemContainer;
      LinearLayout llPackageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackageItemContainer == null) {
        break missingId;
      }

      id = R.id.llTransportFeeContainer;
      LinearLayout llTransportFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransportFeeContainer == null) {
        break missingId;
      }

      id = R.id.llTransportFeeLayout;
      LinearLayout llTransportFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransportFeeLayout == null) {
        break missingId;
      }

      id = R.id.rlStorageFineLayout;
      RelativeLayout rlStorageFineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStorageFineLayout == null) {
        break missingId;
      }

      id = R.id.tvFsShouldPay;
      TextView tvFsShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvFsShouldPay == null) {
        break missingId;
      }

      id = R.id.tvFsshouldpayLocal;
      TextView tvFsshouldpayLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvFsshouldpayLocal == null) {
        break missingId;
      }

      id = R.id.tvFsshouldpayLocal2;
      TextView tvFsshouldpayLocal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFsshouldpayLocal2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Exrate;
      TextView tvStep2Exrate = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Exrate == null) {
        break missingId;
      }

      id = R.id.tvStep2ExratePackageKg;
      TextView tvStep2ExratePackageKg = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2ExratePackageKg == null) {
        break missingId;
      }

      id = R.id.tvStep2Total;
      TextView tvStep2Total = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Total == null) {
        break missingId;
      }

      id = R.id.tvStep2TotalLocal;
      TextView tvStep2TotalLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2TotalLocal == null) {
        break missingId;
      }

      id = R.id.tvStorageFine;
      TextView tvStorageFine = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFine == null) {
        break missingId;
      }

      id = R.id.tvTotalPackageFeeOriginalLocal;
      TextView tvTotalPackageFeeOriginalLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackageFeeOriginalLocal == null) {
        break missingId;
      }

      id = R.id.tvTotalShipFeeLocal;
      TextView tvTotalShipFeeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShipFeeLocal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even after every child was found.
      return new FragmentSecondPayDetailBinding((LinearLayout) rootView, llItemFeeContainer,
          llItemFeeLayout, llPackageFeeLayout, llPackageItemContainer, llTransportFeeContainer,
          llTransportFeeLayout, rlStorageFineLayout, tvFsShouldPay, tvFsshouldpayLocal,
          tvFsshouldpayLocal2, tvStep2Exrate, tvStep2ExratePackageKg, tvStep2Total,
          tvStep2TotalLocal, tvStorageFine, tvTotalPackageFeeOriginalLocal, tvTotalShipFeeLocal);
    }
    // Example: if tvStorageFine is absent, id holds R.id.tvStorageFine and the message ends with a
    // name of the form package:id/tvStorageFine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
