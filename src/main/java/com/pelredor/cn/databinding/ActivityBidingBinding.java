/*
 * Gives typed access to every view of the activity_biding layout, whose root is a LinearLayout.
 * The views are four buttons, two EditTexts, a cancel ImageView, a RelativeLayout, a
 * SimpleDraweeView, a toolbar, seventeen TextViews, a ScrollView and an included error layout.
 * inflate builds the tree and passes its root to bind, which checks 29 children in a fixed order
 * and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelredor.cn.R;

public final class ActivityBidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons come first in both the field list and the lookup order, so when several views
   * are missing, one of these is reported before any text view.
   */
  @NonNull
  public final Button btnBidOrBuy;

  @NonNull
  public final Button btnBidingCancel;

  @NonNull
  public final Button btnBidingConfirm;

  @NonNull
  public final Button btnBidingRebid;

  /**
   * The two inputs are kept only as views; this holder never reads or checks their text.
   */
  @NonNull
  public final EditText etMyBiding;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Found and stored as one container; the two tvBidingType text views are separate fields looked
   * up on their own.
   */
  @NonNull
  public final RelativeLayout rlBidingType;

  /**
   * Typed as SimpleDraweeView rather than ImageView, so the layout must declare that class for
   * this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddQuantity;

  @NonNull
  public final TextView tvAucorderBidOrBuy;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvBidingOffset;

  @NonNull
  public final TextView tvBidingPrice;

  @NonNull
  public final TextView tvBidingPriceLocal;

  @NonNull
  public final TextView tvBidingTip;

  @NonNull
  public final TextView tvBidingTypeLastBiding;

  @NonNull
  public final TextView tvBidingTypeRightNow;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentPriceLocal;

  @NonNull
  public final TextView tvEndTimeLocal;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubQuantity;

  @NonNull
  public final TextView tvTip;

  /**
   * viewContent and viewError are the last two lookups, so they are checked only once all 27
   * earlier views have been found.
   */
  @NonNull
  public final ScrollView viewContent;

  /**
   * The only included layout here: this field holds its CommonApiErrorBinding wrapper, while
   * viewContent is a plain ScrollView found directly.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Private and only stores references, so bind is the one path to a holder, and each field it
   * sets has passed a null check.
   */
  private ActivityBidingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBidOrBuy, @NonNull Button btnBidingCancel, @NonNull Button btnBidingConfirm, @NonNull Button btnBidingRebid, @NonNull EditText etMyBiding, @NonNull EditText etQuantity, @NonNull ImageView ivCancel, @NonNull RelativeLayout rlBidingType, @NonNull SimpleDraweeView sdvImage, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvAddQuantity, @NonNull TextView tvAucorderBidOrBuy, @NonNull TextView tvAucorderPlatform, @NonNull TextView tvAucorderTitle, @NonNull TextView tvBidingOffset, @NonNull TextView tvBidingPrice, @NonNull TextView tvBidingPriceLocal, @NonNull TextView tvBidingTip, @NonNull TextView tvBidingTypeLastBiding, @NonNull TextView tvBidingTypeRightNow, @NonNull TextView tvCurrentPrice, @NonNull TextView tvCurrentPriceLocal, @NonNull TextView tvEndTimeLocal, @NonNull TextView tvQuantity, @NonNull TextView tvSubQuantity, @NonNull TextView tvTip, @NonNull ScrollView viewContent, @NonNull CommonApiErrorBinding viewError) {
    this.rootView = rootView;
    this.btnBidOrBuy = btnBidOrBuy;
    this.btnBidingCancel = btnBidingCancel;
    this.btnBidingConfirm = btnBidingConfirm;
    this.btnBidingRebid = btnBidingRebid;
    this.etMyBiding = etMyBiding;
    this.etQuantity = etQuantity;
    this.ivCancel = ivCancel;
    this.rlBidingType = rlBidingType;
    this.sdvImage = sdvImage;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvAddQuantity = tvAddQuantity;
    this.tvAucorderBidOrBuy = tvAucorderBidOrBuy;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvBidingOffset = tvBidingOffset;
    this.tvBidingPrice = tvBidingPrice;
    this.tvBidingPriceLocal = tvBidingPriceLocal;
    this.tvBidingTip = tvBidingTip;
    this.tvBidingTypeLastBiding = tvBidingTypeLastBiding;
    this.tvBidingTypeRightNow = tvBidingTypeRightNow;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLocal = tvCurrentPriceLocal;
    this.tvEndTimeLocal = tvEndTimeLocal;
    this.tvQuantity = tvQuantity;
    this.tvSubQuantity = tvSubQuantity;
    this.tvTip = tvTip;
    this.viewContent = viewContent;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers can show it or add it to a
    // parent themselves.
    return rootView;
  }

  @NonNull
  public static ActivityBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the layout's own
    // root, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_biding, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before looking the view up, so a break out of missingId carries the
    // failing id to the throw. For example, if tvQuantity and tvTip are both missing, tvQuantity
    // is reported because it is checked earlier.
    missingId: {
      id = R.id.btnBidOrBuy;
      Button btnBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBidOrBuy == null) {
        break missingId;
      }

      id = R.id.btnBidingCancel;
      Button btnBidingCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingCancel == null) {
        break missingId;
      }

      id = R.id.btnBidingConfirm;
      Button btnBidingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingConfirm == null) {
        break missingId;
      }

      id = R.id.btnBidingRebid;
      Button btnBidingRebid = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingRebid == null) {
        break missingId;
      }

      id = R.id.etMyBiding;
      EditText etMyBiding = ViewBindings.findChildViewById(rootView, id);
      if (etMyBiding == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlBidingType;
      RelativeLayout rlBidingType = ViewBindings.findChildViewById(rootView, id);
      if (rlBidingType == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      // findChildViewById returns the type the assignment asks for, so a view of another class
      // under this id throws a ClassCastException here instead of breaking to the missing-id
      // message.
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddQuantity;
      TextView tvAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuantity == null) {
        break missingId;
      }

      id = R.id.tvAucorderBidOrBuy;
      TextView tvAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderBidOrBuy == null) {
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

      id = R.id.tvBidingOffset;
      TextView tvBidingOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingOffset == null) {
        break missingId;
      }

      id = R.id.tvBidingPrice;
      TextView tvBidingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingPrice == null) {
        break missingId;
      }

      id = R.id.tvBidingPriceLocal;
      TextView tvBidingPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvBidingTip;
      TextView tvBidingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTip == null) {
        break missingId;
      }

      id = R.id.tvBidingTypeLastBiding;
      TextView tvBidingTypeLastBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTypeLastBiding == null) {
        break missingId;
      }

      id = R.id.tvBidingTypeRightNow;
      TextView tvBidingTypeRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBidingTypeRightNow == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceLocal;
      TextView tvCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLocal;
      TextView tvEndTimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLocal == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSubQuantity;
      TextView tvSubQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSubQuantity == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Only reached after the null check, so the included view passed to
      // CommonApiErrorBinding.bind is present, and that wrapper is what the holder stores.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      // Runs only when all 29 lookups have succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBidingBinding((LinearLayout) rootView, btnBidOrBuy, btnBidingCancel, btnBidingConfirm, btnBidingRebid, etMyBiding, etQuantity, ivCancel, rlBidingType, sdvImage, textViewTitle, toolbar, tvAddQuantity, tvAucorderBidOrBuy, tvAucorderPlatform, tvAucorderTitle, tvBidingOffset, tvBidingPrice, tvBidingPriceLocal, tvBidingTip, tvBidingTypeLastBiding, tvBidingTypeRightNow, tvCurrentPrice, tvCurrentPriceLocal, tvEndTimeLocal, tvQuantity, tvSubQuantity, tvTip, viewContent, binding_viewError);
    }
    // The break leaves id at the missing view, and getResourceName gives its full name, such as
    // com.pelredor.cn:id/btnBidingRebid, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
