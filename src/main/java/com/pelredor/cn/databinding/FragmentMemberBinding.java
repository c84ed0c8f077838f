/*
 * Binds the views of the fragment_member layout to typed fields, so callers reach each view
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every child id in a fixed order below the root and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a FragmentMemberBinding never holds a null view. The last id, viewError, marks
 * an included layout and is wrapped in its own CommonApiErrorBinding rather than stored as a plain
 * view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * All fields are final and set once by the constructor, so a binding keeps the view references it
 * was built with for its whole life.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out through getRoot; bind casts the view it is given
   * to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose resource id has the same name as the field, and
   * bind checks each one before construction.
   */
  @NonNull
  public final AppCompatImageView imageViewApplyRefund;

  @NonNull
  public final ImageView imgAboutUs;

  @NonNull
  public final ImageView imgAccSetting;

  @NonNull
  public final ImageView imgAnnounceList;

  @NonNull
  public final ImageView imgBalanceManagement;

  @NonNull
  public final ImageView imgCloseAnnounce;

  @NonNull
  public final ImageView imgCloseVerifyMsg;

  @NonNull
  public final ImageView imgDeliver;

  @NonNull
  public final ImageView imgFAQ;

  @NonNull
  public final LinearLayout llAnnounce;

  @NonNull
  public final LinearLayout llAnnounceItem;

  @NonNull
  public final LinearLayout llBalanceBlock;

  @NonNull
  public final LinearLayout llDepositBlock;

  @NonNull
  public final LinearLayout llOverSeaDeliver;

  @NonNull
  public final LinearLayout llOverSeaShipped;

  @NonNull
  public final LinearLayout llReadyShip;

  @NonNull
  public final LinearLayout llSecPayment;

  @NonNull
  public final LinearLayout llVerifyBlock;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccSetting;

  @NonNull
  public final RelativeLayout rlAnnounceList;

  @NonNull
  public final RelativeLayout rlBalanceManagement;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlDeliver;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlVerifyMsgBlock;

  @NonNull
  public final AppCompatTextView textViewApplyRefund;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountSetting;

  @NonNull
  public final TextView tvAnnounceList;

  @NonNull
  public final TextView tvBalanceManagement;

  @NonNull
  public final TextView tvCountOverSeaDeliver;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvMemberBalance;

  @NonNull
  public final TextView tvMemberRewardBalance;

  @NonNull
  public final TextView tvOverSeaShipped;

  @NonNull
  public final TextView tvReadyShip;

  @NonNull
  public final TextView tvSecPayment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout viewApplyRefund;

  /**
   * Holds a nested binding for the included layout found under R.id.viewError, not the view
   * itself, so that layout's children are reached through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Arguments are positional and many share a type, so a swapped pair of ImageView or TextView
   * arguments would still compile but bind the wrong views; keep this order in step with the call
   * in bind.
   */
  private FragmentMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewApplyRefund, @NonNull ImageView imgAboutUs,
      @NonNull ImageView imgAccSetting, @NonNull ImageView imgAnnounceList,
      @NonNull ImageView imgBalanceManagement, @NonNull ImageView imgCloseAnnounce,
      @NonNull ImageView imgCloseVerifyMsg, @NonNull ImageView imgDeliver,
      @NonNull ImageView imgFAQ, @NonNull LinearLayout llAnnounce,
      @NonNull LinearLayout llAnnounceItem, @NonNull LinearLayout llBalanceBlock,
      @NonNull LinearLayout llDepositBlock, @NonNull LinearLayout llOverSeaDeliver,
      @NonNull LinearLayout llOverSeaShipped, @NonNull LinearLayout llReadyShip,
      @NonNull LinearLayout llSecPayment, @NonNull LinearLayout llVerifyBlock,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAccSetting,
      @NonNull RelativeLayout rlAnnounceList, @NonNull RelativeLayout rlBalanceManagement,
      @NonNull RelativeLayout rlDataArea, @NonNull RelativeLayout rlDeliver,
      @NonNull RelativeLayout rlFAQ, @NonNull RelativeLayout rlVerifyMsgBlock,
      @NonNull AppCompatTextView textViewApplyRefund, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAccountSetting, @NonNull TextView tvAnnounceList,
      @NonNull TextView tvBalanceManagement, @NonNull TextView tvCountOverSeaDeliver,
      @NonNull TextView tvFAQ, @NonNull TextView tvMemberBalance,
      @NonNull TextView tvMemberRewardBalance, @NonNull TextView tvOverSeaShipped,
      @NonNull TextView tvReadyShip, @NonNull TextView tvSecPayment,
      @NonNull TextView tvUserName, @NonNull ConstraintLayout viewApplyRefund,
      @NonNull CommonApiErrorBinding viewError) {
    this.rootView = rootView;
    this.imageViewApplyRefund = imageViewApplyRefund;
    this.imgAboutUs = imgAboutUs;
    this.imgAccSetting = imgAccSetting;
    this.imgAnnounceList = imgAnnounceList;
    this.imgBalanceManagement = imgBalanceManagement;
    this.imgCloseAnnounce = imgCloseAnnounce;
    this.imgCloseVerifyMsg = imgCloseVerifyMsg;
    this.imgDeliver = imgDeliver;
    this.imgFAQ = imgFAQ;
    this.llAnnounce = llAnnounce;
    this.llAnnounceItem = llAnnounceItem;
    this.llBalanceBlock = llBalanceBlock;
    this.llDepositBlock = llDepositBlock;
    this.llOverSeaDeliver = llOverSeaDeliver;
    this.llOverSeaShipped = llOverSeaShipped;
    this.llReadyShip = llReadyShip;
    this.llSecPayment = llSecPayment;
    this.llVerifyBlock = llVerifyBlock;
    this.rlAboutUs = rlAboutUs;
    this.rlAccSetting = rlAccSetting;
    this.rlAnnounceList = rlAnnounceList;
    this.rlBalanceManagement = rlBalanceManagement;
    this.rlDataArea = rlDataArea;
    this.rlDeliver = rlDeliver;
    this.rlFAQ = rlFAQ;
    this.rlVerifyMsgBlock = rlVerifyMsgBlock;
    this.textViewApplyRefund = textViewApplyRefund;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountSetting = tvAccountSetting;
    this.tvAnnounceList = tvAnnounceList;
    this.tvBalanceManagement = tvBalanceManagement;
    this.tvCountOverSeaDeliver = tvCountOverSeaDeliver;
    this.tvFAQ = tvFAQ;
    this.tvMemberBalance = tvMemberBalance;
    this.tvMemberRewardBalance = tvMemberRewardBalance;
    this.tvOverSeaShipped = tvOverSeaShipped;
    this.tvReadyShip = tvReadyShip;
    this.tvSecPayment = tvSecPayment;
    this.tvUserName = tvUserName;
    this.viewApplyRefund = viewApplyRefund;
    this.viewError = viewError;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the
   * layout-specific root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing from which to build LayoutParams, so the root's
   * layout_ attributes are dropped and the caller must supply params when adding the view.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root; the parent is still used
    // to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      // Attaching here after inflation gives the same hierarchy as attaching during inflation,
      // while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // Inflation and lookup share one path, so any inflated fragment_member hierarchy goes through
    // the same checks as one passed in directly.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated elsewhere, which must be the top view of
   * fragment_member.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.imageViewApplyRefund;
      // The generic result is cast to the declared local type, so a view with this id but of
      // another class fails here with ClassCastException rather than returning null.
      AppCompatImageView imageViewApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApplyRefund == null) {
        break missingId;
      }

      id = R.id.imgAboutUs;
      ImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.imgAccSetting;
      ImageView imgAccSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgAccSetting == null) {
        break missingId;
      }

      id = R.id.imgAnnounceList;
      ImageView imgAnnounceList = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnounceList == null) {
        break missingId;
      }

      id = R.id.imgBalanceManagement;
      ImageView imgBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceManagement == null) {
        break missingId;
      }

      id = R.id.imgCloseAnnounce;
      ImageView imgCloseAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAnnounce == null) {
        break missingId;
      }

      id = R.id.imgCloseVerifyMsg;
      ImageView imgCloseVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseVerifyMsg == null) {
        break missingId;
      }

      id = R.id.imgDeliver;
      ImageView imgDeliver = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliver == null) {
        break missingId;
      }

      id = R.id.imgFAQ;
      ImageView imgFAQ = ViewBindings.findChildViewById(rootView, id);
      if (imgFAQ == null) {
        break missingId;
      }

      id = R.id.llAnnounce;
      LinearLayout llAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounce == null) {
        break missingId;
      }

      id = R.id.llAnnounceItem;
      LinearLayout llAnnounceItem = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounceItem == null) {
        break missingId;
      }

      id = R.id.llBalanceBlock;
      LinearLayout llBalanceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBlock == null) {
        break missingId;
      }

      id = R.id.llDepositBlock;
      LinearLayout llDepositBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDepositBlock == null) {
        break missingId;
      }

      id = R.id.llOverSeaDeliver;
      LinearLayout llOverSeaDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llOverSeaDeliver == null) {
        break missingId;
      }

      id = R.id.llOverSeaShipped;
      LinearLayout llOverSeaShipped = ViewBindings.findChildViewById(rootView, id);
      if (llOverSeaShipped == null) {
        break missingId;
      }

      id = R.id.llReadyShip;
      LinearLayout llReadyShip = ViewBindings.findChildViewById(rootView, id);
      if (llReadyShip == null) {
        break missingId;
      }

      id = R.id.llSecPayment;
      LinearLayout llSecPayment = ViewBindings.findChildViewById(rootView, id);
      if (llSecPayment == null) {
        break missingId;
      }

      id = R.id.llVerifyBlock;
      LinearLayout llVerifyBlock = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyBlock == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAccSetting;
      RelativeLayout rlAccSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccSetting == null) {
        break missingId;
      }

      id = R.id.rlAnnounceList;
      RelativeLayout rlAnnounceList = ViewBindings.findChildViewById(rootView, id);
      if (rlAnnounceList == null) {
        break missingId;
      }

      id = R.id.rlBalanceManagement;
      RelativeLayout rlBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceManagement == null) {
        break missingId;
      }

      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlDeliver;
      RelativeLayout rlDeliver = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliver == null) {
        break missingId;
      }

      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.rlVerifyMsgBlock;
      RelativeLayout rlVerifyMsgBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyMsgBlock == null) {
        break missingId;
      }

      id = R.id.textViewApplyRefund;
      AppCompatTextView textViewApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyRefund == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAccountSetting;
      TextView tvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      id = R.id.tvAnnounceList;
      TextView tvAnnounceList = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceList == null) {
        break missingId;
      }

      id = R.id.tvBalanceManagement;
      TextView tvBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceManagement == null) {
        break missingId;
      }

      id = R.id.tvCountOverSeaDeliver;
      TextView tvCountOverSeaDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOverSeaDeliver == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvMemberBalance;
      TextView tvMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalance == null) {
        break missingId;
      }

      id = R.id.tvMemberRewardBalance;
      TextView tvMemberRewardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRewardBalance == null) {
        break missingId;
      }

      id = R.id.tvOverSeaShipped;
      TextView tvOverSeaShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSeaShipped == null) {
        break missingId;
      }

      id = R.id.tvReadyShip;
      TextView tvReadyShip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyShip == null) {
        break missingId;
      }

      id = R.id.tvSecPayment;
      TextView tvSecPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSecPayment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewApplyRefund;
      ConstraintLayout viewApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyRefund == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The included layout is looked up as a plain View because its concrete type comes from the
      // included layout itself.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is built only after the included view is found, so it never receives
      // null.
      CommonApiErrorBinding viewErrorBinding = CommonApiErrorBinding.bind(viewError);

      // This is the only call to the private constructor, reached only after all lookups succeed;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMemberBinding((RelativeLayout) rootView, imageViewApplyRefund, imgAboutUs,
          imgAccSetting, imgAnnounceList, imgBalanceManagement, imgCloseAnnounce, imgCloseVerifyMsg,
          imgDeliver, imgFAQ, llAnnounce, llAnnounceItem, llBalanceBlock, llDepositBlock,
          llOverSeaDeliver, llOverSeaShipped, llReadyShip, llSecPayment, llVerifyBlock, rlAboutUs,
          rlAccSetting, rlAnnounceList, rlBalanceManagement, rlDataArea, rlDeliver, rlFAQ,
          rlVerifyMsgBlock, textViewApplyRefund, tvAboutUs, tvAccountSetting, tvAnnounceList,
          tvBalanceManagement, tvCountOverSeaDeliver, tvFAQ, tvMemberBalance, tvMemberRewardBalance,
          tvOverSeaShipped, tvReadyShip, tvSecPayment, tvUserName, viewApplyRefund, viewErrorBinding);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if both imgFAQ and tvFAQ were
    // absent, the message would name imgFAQ, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
