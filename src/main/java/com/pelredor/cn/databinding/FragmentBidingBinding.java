/*
 * Gives typed access to the views of the fragment_biding layout. The inflate overloads build that
 * layout from a LayoutInflater, optionally add it to a parent, and hand the root to bind. bind
 * looks up twenty-nine required child views by id in a fixed order and stops at the first one that
 * is absent. When all are present, bind passes them to the private constructor, which stores them
 * in final fields; otherwise it throws a NullPointerException naming the missing id, so a caller
 * never receives a partly filled binding.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the layout root and one final reference per required child view; instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentBidingBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is set once from a checked bind lookup under the R.id of the
   * same name, so none is null on a constructed binding and callers may use them without null
   * checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBidingRecord;

  @NonNull
  public final Button btnLoseBiding;

  @NonNull
  public final AppCompatImageView imageViewChat;

  @NonNull
  public final AppCompatImageView imageViewChatRed;

  @NonNull
  public final ImageView imgCreateShipOrder;

  @NonNull
  public final ImageView imgGavelAll;

  @NonNull
  public final ImageView imgGreatestBiding;

  @NonNull
  public final ImageView imgOverBiding;

  @NonNull
  public final ImageView imgOverseaPaid;

  @NonNull
  public final ImageView imgSellerContacted;

  @NonNull
  public final ImageView imgSellerDelivered;

  @NonNull
  public final ImageView imgWaitBiding;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final RelativeLayout rlShowQuestions;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAskCount;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountWaitBiding;

  @NonNull
  public final TextView tvCreateShipOrder;

  @NonNull
  public final TextView tvGreatestBiding;

  @NonNull
  public final TextView tvOverBiding;

  @NonNull
  public final TextView tvOverseaPaid;

  @NonNull
  public final TextView tvSellerContacted;

  @NonNull
  public final TextView tvSellerDelivered;

  @NonNull
  public final ConstraintLayout viewChat;

  /**
   * Only stores its arguments and does no lookups itself, so every view must already be checked
   * before the call, which bind does before its single call here.
   */
  private FragmentBidingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBidingRecord,
      @NonNull Button btnLoseBiding, @NonNull AppCompatImageView imageViewChat,
      @NonNull AppCompatImageView imageViewChatRed, @NonNull ImageView imgCreateShipOrder,
      @NonNull ImageView imgGavelAll, @NonNull ImageView imgGreatestBiding,
      @NonNull ImageView imgOverBiding, @NonNull ImageView imgOverseaPaid,
      @NonNull ImageView imgSellerContacted, @NonNull ImageView imgSellerDelivered,
      @NonNull ImageView imgWaitBiding, @NonNull RelativeLayout rlShow,
      @NonNull RelativeLayout rlShowQuestions, @NonNull ScrollView svScroll,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvAskCount, @NonNull TextView tvCountAll,
      @NonNull TextView tvCountWaitBiding, @NonNull TextView tvCreateShipOrder,
      @NonNull TextView tvGreatestBiding, @NonNull TextView tvOverBiding,
      @NonNull TextView tvOverseaPaid, @NonNull TextView tvSellerContacted,
      @NonNull TextView tvSellerDelivered, @NonNull ConstraintLayout viewChat) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBidingRecord = btnBidingRecord;
    this.btnLoseBiding = btnLoseBiding;
    this.imageViewChat = imageViewChat;
    this.imageViewChatRed = imageViewChatRed;
    this.imgCreateShipOrder = imgCreateShipOrder;
    this.imgGavelAll = imgGavelAll;
    this.imgGreatestBiding = imgGreatestBiding;
    this.imgOverBiding = imgOverBiding;
    this.imgOverseaPaid = imgOverseaPaid;
    this.imgSellerContacted = imgSellerContacted;
    this.imgSellerDelivered = imgSellerDelivered;
    this.imgWaitBiding = imgWaitBiding;
    this.rlShow = rlShow;
    this.rlShowQuestions = rlShowQuestions;
    this.svScroll = svScroll;
    this.swipe = swipe;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvAskCount = tvAskCount;
    this.tvCountAll = tvCountAll;
    this.tvCountWaitBiding = tvCountWaitBiding;
    this.tvCreateShipOrder = tvCreateShipOrder;
    this.tvGreatestBiding = tvGreatestBiding;
    this.tvOverBiding = tvOverBiding;
    this.tvOverseaPaid = tvOverseaPaid;
    this.tvSellerContacted = tvSellerContacted;
    this.tvSellerDelivered = tvSellerDelivered;
    this.viewChat = viewChat;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the returned root
   * is left detached and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters; the root is then added by hand when attachToParent is true, which needs a
   * non-null parent or addView throws a NullPointerException. Either way the result goes through
   * bind, so a layout lacking any required id fails here.
   */
  @NonNull
  public static FragmentBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds this layout's ids, such as a root inflated elsewhere,
   * but needs rootView to be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentBidingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup so that after a break, id still holds the one
      // not found. Example: if appBarLayout is present but btnBidingRecord and toolbar are both
      // absent, the break at the second step leaves id equal to R.id.btnBidingRecord, and toolbar
      // is never looked up.
      id = R.id.appBarLayout;
      // findChildViewById has a generic return type inferred from the variable, so a view that
      // carries this id but is of another class fails with ClassCastException at the assignment
      // rather than at the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBidingRecord;
      Button btnBidingRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingRecord == null) {
        break missingId;
      }

      id = R.id.btnLoseBiding;
      Button btnLoseBiding = ViewBindings.findChildViewById(rootView, id);
      if (btnLoseBiding == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      AppCompatImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.imageViewChatRed;
      AppCompatImageView imageViewChatRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatRed == null) {
        break missingId;
      }

      id = R.id.imgCreateShipOrder;
      ImageView imgCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.imgGavelAll;
      ImageView imgGavelAll = ViewBindings.findChildViewById(rootView, id);
      if (imgGavelAll == null) {
        break missingId;
      }

      id = R.id.imgGreatestBiding;
      ImageView imgGreatestBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgGreatestBiding == null) {
        break missingId;
      }

      id = R.id.imgOverBiding;
      ImageView imgOverBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgOverBiding == null) {
        break missingId;
      }

      id = R.id.imgOverseaPaid;
      ImageView imgOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgOverseaPaid == null) {
        break missingId;
      }

      id = R.id.imgSellerContacted;
      ImageView imgSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerContacted == null) {
        break missingId;
      }

      id = R.id.imgSellerDelivered;
      ImageView imgSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerDelivered == null) {
        break missingId;
      }

      id = R.id.imgWaitBiding;
      ImageView imgWaitBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitBiding == null) {
        break missingId;
      }

      id = R.id.rlShow;
      RelativeLayout rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rlShowQuestions;
      RelativeLayout rlShowQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rlShowQuestions == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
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

      id = R.id.tvAskCount;
      TextView tvAskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAskCount == null) {
        break missingId;
      }

      id = R.id.tvCountAll;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tvCountWaitBiding;
      TextView tvCountWaitBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaitBiding == null) {
        break missingId;
      }

      id = R.id.tvCreateShipOrder;
      TextView tvCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.tvGreatestBiding;
      TextView tvGreatestBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatestBiding == null) {
        break missingId;
      }

      id = R.id.tvOverBiding;
      TextView tvOverBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvOverBiding == null) {
        break missingId;
      }

      id = R.id.tvOverseaPaid;
      TextView tvOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaPaid == null) {
        break missingId;
      }

      id = R.id.tvSellerContacted;
      TextView tvSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerContacted == null) {
        break missingId;
      }

      id = R.id.tvSellerDelivered;
      TextView tvSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDelivered == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every earlier one passed too.
      id = R.id.viewChat;
      ConstraintLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type,
      // such as the run of TextViews, so a swap would still compile but wire the wrong view to a
      // field.
      return new FragmentBidingBinding((ConstraintLayout) rootView, appBarLayout, btnBidingRecord,
          btnLoseBiding, imageViewChat, imageViewChatRed, imgCreateShipOrder, imgGavelAll,
          imgGreatestBiding, imgOverBiding, imgOverseaPaid, imgSellerContacted, imgSellerDelivered,
          imgWaitBiding, rlShow, rlShowQuestions, svScroll, swipe, textViewTitle, toolbar,
          tvAskCount, tvCountAll, tvCountWaitBiding, tvCreateShipOrder, tvGreatestBiding,
          tvOverBiding, tvOverseaPaid, tvSellerContacted, tvSellerDelivered, viewChat);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException instead if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For the case traced above, the message ends in id/btnBidingRecord.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
