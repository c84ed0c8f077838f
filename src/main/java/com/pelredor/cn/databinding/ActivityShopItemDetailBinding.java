/*
 * Holds typed references to the views of the activity_shop_item_detail layout, so screen code can
 * reach each view through a final field instead of repeating id lookups. The public entry points
 * are the two inflate methods and bind. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands its root to bind. bind looks up each required child by
 * id, wraps the three included sub-layouts in their own binding objects and passes everything to
 * the private constructor; if any lookup returns null it throws instead of building a partial
 * object. getRoot then returns the root ConstraintLayout.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor. An instance therefore either holds every view it names or is never created. An
 * instance is tied to the one view tree it was bound from, so a freshly inflated tree needs its
 * own bind call.
 */
public final class ActivityShopItemDetailBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout. drawerLayout holds this same object,
   * because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBiding;

  /**
   * A LinearLayout rather than a Button: each field's type follows the type bind looks up, so only
   * LinearLayout and View methods are available on it. The same holds for btnStore and btnUnable.
   */
  @NonNull
  public final LinearLayout btnFavorite;

  @NonNull
  public final Button btnItemInfo;

  @NonNull
  public final Button btnOriginalPage;

  @NonNull
  public final LinearLayout btnStore;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final LinearLayout btnUnable;

  /**
   * Not found by id. bind assigns the root view itself here, so drawerLayout and getRoot() return
   * the same object, and changing the visibility or padding of one changes the other.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imageViewMoreItem;

  @NonNull
  public final AppCompatImageView imageViewMoreItemRed;

  @NonNull
  public final ImageView imgFavoriteSeller;

  @NonNull
  public final ImageView ivCloseblack;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final LinearLayout llBidorbuyLayout;

  @NonNull
  public final LinearLayout llBidstatustextLayout;

  @NonNull
  public final LinearLayout llCurrentBidLayout;

  @NonNull
  public final LinearLayout llFavoriteSeller;

  @NonNull
  public final LinearLayout llShopItemRelatedLayout;

  @NonNull
  public final RelativeLayout rlContentLayout;

  @NonNull
  public final RelativeLayout rlEmptyPhotoLayout;

  @NonNull
  public final RelativeLayout rlPhotoContainer;

  @NonNull
  public final RelativeLayout rlShopitemInfoLayout;

  @NonNull
  public final RelativeLayout rlShopitemQandALayout;

  @NonNull
  public final RelativeLayout rlTipsLayout;

  @NonNull
  public final RelativeLayout rlTopTipsLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView svLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewBuyNowTitle;

  /**
   * Typed as RelativeLayout, although its name starts like the TextView fields, so setText and
   * other TextView methods are not available on it; the same applies to textViewQandaTag.
   */
  @NonNull
  public final RelativeLayout textViewInfoTag;

  @NonNull
  public final TextView textViewInfoText;

  @NonNull
  public final TextView textViewIsStore;

  @NonNull
  public final RelativeLayout textViewQandaTag;

  @NonNull
  public final TextView textViewQandaText;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvAuctionID and tvAuctionId are two distinct ids that differ only in letter case, and each is
   * bound to its own TextView. bind requires both to exist, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView tvAuctionID;

  @NonNull
  public final TextView tvAuctionId;

  @NonNull
  public final TextView tvAutoExtension;

  @NonNull
  public final TextView tvBidText;

  @NonNull
  public final TextView tvBidorbuy;

  @NonNull
  public final TextView tvBidorbuyTitle;

  @NonNull
  public final TextView tvBids;

  @NonNull
  public final TextView tvBidstatustext;

  @NonNull
  public final TextView tvCurrentBidTitle;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentPriceLocal;

  @NonNull
  public final TextView tvEarlyClosing;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLocal;

  @NonNull
  public final TextView tvHighestBidders;

  @NonNull
  public final TextView tvHighestBiddersPoint;

  @NonNull
  public final TextView tvHighestBiddersTitle;

  @NonNull
  public final TextView tvImgIndex;

  @NonNull
  public final TextView tvInitprice;

  @NonNull
  public final TextView tvIsAutomaticExtension;

  @NonNull
  public final TextView tvItemReturnable;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvNoQnA;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRatingBad;

  @NonNull
  public final TextView tvRatingGood;

  @NonNull
  public final TextView tvRatingPerent;

  @NonNull
  public final TextView tvSellerInfo;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerNameTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvUnableMsg;

  @NonNull
  public final LinearLayout viewBid;

  @NonNull
  public final LinearLayout viewBuyNow;

  @NonNull
  public final ConstraintLayout viewChat;

  /**
   * A nested binding rather than a View: bind finds the view with id viewError and passes it to
   * CommonApiErrorBinding.bind, so that view's children are reached through this object.
   * viewLoading and viewNoData follow the same pattern.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Held as a plain View, so only View-level operations such as visibility or layout params apply
   * to it.
   */
  @NonNull
  public final View viewGapForAction;

  /**
   * Built by CommonLoadingBinding.bind from the view found under R.id.viewLoading; the raw View is
   * not kept as a separate field.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Built by CommonNodataBinding.bind from the view found under R.id.viewNoData; like viewLoading,
   * only the wrapper is stored.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ViewPager vpImg;

  @NonNull
  public final WebView webShopitem;

  private ActivityShopItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBiding,
      @NonNull LinearLayout btnFavorite, @NonNull Button btnItemInfo,
      @NonNull Button btnOriginalPage, @NonNull LinearLayout btnStore,
      @NonNull Button btnTranslate, @NonNull LinearLayout btnUnable,
      @NonNull ConstraintLayout drawerLayout, @NonNull AppCompatImageView imageViewMoreItem,
      @NonNull AppCompatImageView imageViewMoreItemRed, @NonNull ImageView imgFavoriteSeller,
      @NonNull ImageView ivCloseblack, @NonNull ImageView ivStar,
      @NonNull LinearLayout llActionLayout, @NonNull LinearLayout llBidorbuyLayout,
      @NonNull LinearLayout llBidstatustextLayout, @NonNull LinearLayout llCurrentBidLayout,
      @NonNull LinearLayout llFavoriteSeller, @NonNull LinearLayout llShopItemRelatedLayout,
      @NonNull RelativeLayout rlContentLayout, @NonNull RelativeLayout rlEmptyPhotoLayout,
      @NonNull RelativeLayout rlPhotoContainer, @NonNull RelativeLayout rlShopitemInfoLayout,
      @NonNull RelativeLayout rlShopitemQandALayout, @NonNull RelativeLayout rlTipsLayout,
      @NonNull RelativeLayout rlTopTipsLayout, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView svLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewBuyNowTitle, @NonNull RelativeLayout textViewInfoTag,
      @NonNull TextView textViewInfoText, @NonNull TextView textViewIsStore,
      @NonNull RelativeLayout textViewQandaTag, @NonNull TextView textViewQandaText,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvAuctionID,
      @NonNull TextView tvAuctionId, @NonNull TextView tvAutoExtension, @NonNull TextView tvBidText,
      @NonNull TextView tvBidorbuy, @NonNull TextView tvBidorbuyTitle, @NonNull TextView tvBids,
      @NonNull TextView tvBidstatustext, @NonNull TextView tvCurrentBidTitle,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvCurrentPriceLocal,
      @NonNull TextView tvEarlyClosing, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLocal, @NonNull TextView tvHighestBidders,
      @NonNull TextView tvHighestBiddersPoint, @NonNull TextView tvHighestBiddersTitle,
      @NonNull TextView tvImgIndex, @NonNull TextView tvInitprice,
      @NonNull TextView tvIsAutomaticExtension, @NonNull TextView tvItemReturnable,
      @NonNull TextView tvItemStatus, @NonNull TextView tvLocation, @NonNull TextView tvLose,
      @NonNull TextView tvNoQnA, @NonNull TextView tvOnlineService, @NonNull TextView tvPlatform,
      @NonNull TextView tvQuantity, @NonNull TextView tvRatingBad, @NonNull TextView tvRatingGood,
      @NonNull TextView tvRatingPerent, @NonNull TextView tvSellerInfo,
      @NonNull TextView tvSellerName, @NonNull TextView tvSellerNameTitle,
      @NonNull TextView tvStartTime, @NonNull TextView tvTips, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTips, @NonNull TextView tvUnableMsg,
      @NonNull LinearLayout viewBid, @NonNull LinearLayout viewBuyNow,
      @NonNull ConstraintLayout viewChat, @NonNull CommonApiErrorBinding viewError,
      @NonNull View viewGapForAction, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ViewPager vpImg,
      @NonNull WebView webShopitem) {
    // Each assignment copies only the reference, so the fields point at the live views in the
    // inflated tree and changes made through them show on screen directly.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBiding = btnBiding;
    this.btnFavorite = btnFavorite;
    this.btnItemInfo = btnItemInfo;
    this.btnOriginalPage = btnOriginalPage;
    this.btnStore = btnStore;
    this.btnTranslate = btnTranslate;
    this.btnUnable = btnUnable;
    this.drawerLayout = drawerLayout;
    this.imageViewMoreItem = imageViewMoreItem;
    this.imageViewMoreItemRed = imageViewMoreItemRed;
    this.imgFavoriteSeller = imgFavoriteSeller;
    this.ivCloseblack = ivCloseblack;
    this.ivStar = ivStar;
    this.llActionLayout = llActionLayout;
    this.llBidorbuyLayout = llBidorbuyLayout;
    this.llBidstatustextLayout = llBidstatustextLayout;
    this.llCurrentBidLayout = llCurrentBidLayout;
    this.llFavoriteSeller = llFavoriteSeller;
    this.llShopItemRelatedLayout = llShopItemRelatedLayout;
    this.rlContentLayout = rlContentLayout;
    this.rlEmptyPhotoLayout = rlEmptyPhotoLayout;
    this.rlPhotoContainer = rlPhotoContainer;
    this.rlShopitemInfoLayout = rlShopitemInfoLayout;
    this.rlShopitemQandALayout = rlShopitemQandALayout;
    this.rlTipsLayout = rlTipsLayout;
    this.rlTopTipsLayout = rlTopTipsLayout;
    this.rvList = rvList;
    this.svLayout = svLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewBuyNowTitle = textViewBuyNowTitle;
    this.textViewInfoTag = textViewInfoTag;
    this.textViewInfoText = textViewInfoText;
    this.textViewIsStore = textViewIsStore;
    this.textViewQandaTag = textViewQandaTag;
    this.textViewQandaText = textViewQandaText;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvAuctionID = tvAuctionID;
    this.tvAuctionId = tvAuctionId;
    this.tvAutoExtension = tvAutoExtension;
    this.tvBidText = tvBidText;
    this.tvBidorbuy = tvBidorbuy;
    this.tvBidorbuyTitle = tvBidorbuyTitle;
    this.tvBids = tvBids;
    this.tvBidstatustext = tvBidstatustext;
    this.tvCurrentBidTitle = tvCurrentBidTitle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLocal = tvCurrentPriceLocal;
    this.tvEarlyClosing = tvEarlyClosing;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLocal = tvEndTimeLocal;
    this.tvHighestBidders = tvHighestBidders;
    this.tvHighestBiddersPoint = tvHighestBiddersPoint;
    this.tvHighestBiddersTitle = tvHighestBiddersTitle;
    this.tvImgIndex = tvImgIndex;
    this.tvInitprice = tvInitprice;
    this.tvIsAutomaticExtension = tvIsAutomaticExtension;
    this.tvItemReturnable = tvItemReturnable;
    this.tvItemStatus = tvItemStatus;
    this.tvLocation = tvLocation;
    this.tvLose = tvLose;
    this.tvNoQnA = tvNoQnA;
    this.tvOnlineService = tvOnlineService;
    this.tvPlatform = tvPlatform;
    this.tvQuantity = tvQuantity;
    this.tvRatingBad = tvRatingBad;
    this.tvRatingGood = tvRatingGood;
    this.tvRatingPerent = tvRatingPerent;
    this.tvSellerInfo = tvSellerInfo;
    this.tvSellerName = tvSellerName;
    this.tvSellerNameTitle = tvSellerNameTitle;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitle = tvTitle;
    this.tvTopTips = tvTopTips;
    this.tvUnableMsg = tvUnableMsg;
    this.viewBid = viewBid;
    this.viewBuyNow = viewBuyNow;
    this.viewChat = viewChat;
    this.viewError = viewError;
    this.viewGapForAction = viewGapForAction;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.vpImg = vpImg;
    this.webShopitem = webShopitem;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * ConstraintLayout, so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; nothing is looked up again.
    return rootView;
  }

  /**
   * Form for use when there is no parent: it passes a null parent and false, so the inflated tree
   * comes back detached. With no parent, LayoutInflater has nothing to build layout params from,
   * so the layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityShopItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches by hand if asked. When
   * LayoutInflater.inflate attaches, it returns the parent instead of the new view, so this order
   * keeps root pointing at the inflated layout, which bind needs.
   */
  @NonNull
  public static ActivityShopItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when it is not attached to, so the root can still receive layout
    // params from it; it may be null, as the one-argument inflate passes.
    View root = inflater.inflate(R.layout.activity_shop_item_detail, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // since no null check comes first. Attachment happens before bind, so if bind then throws, the
    // view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the same view that was inflated and, when requested, added to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose tree contains every required id. Each
   * lookup goes through ViewBindings.findChildViewById, which searches the views below rootView.
   * On success bind returns a fully populated binding; at the first missing id it throws a
   * NullPointerException. If the root is not a ConstraintLayout, the drawerLayout cast throws a
   * ClassCastException, but only when the eight lookups before it all succeed; otherwise the
   * missing-id exception comes first.
   */
  @NonNull
  public static ActivityShopItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out of it to the error code
    // that follows, and the block ends in a return, so normal flow reaches the code after the
    // block only through a failed lookup.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported.
      // If both btnStore and tvTitle are missing, btnStore comes first, id holds R.id.btnStore
      // when the break happens, and tvTitle is never looked up.
      id = R.id.appBarLayout;
      // findChildViewById returns whatever type the variable asks for, so the assignment does an
      // unchecked cast. A view of a different class under the right id throws a ClassCastException
      // here rather than producing the missing-id message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBiding;
      Button btnBiding = ViewBindings.findChildViewById(rootView, id);
      if (btnBiding == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      LinearLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnItemInfo;
      Button btnItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnItemInfo == null) {
        break missingId;
      }

      id = R.id.btnOriginalPage;
      Button btnOriginalPage = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalPage == null) {
        break missingId;
      }

      id = R.id.btnStore;
      LinearLayout btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btnUnable;
      LinearLayout btnUnable = ViewBindings.findChildViewById(rootView, id);
      if (btnUnable == null) {
        break missingId;
      }

      // The root itself, so no lookup or null check applies. A wrong root type shows up here as a
      // ClassCastException that leaves bind directly, not through the missing-id path.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewMoreItem;
      AppCompatImageView imageViewMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreItem == null) {
        break missingId;
      }

      id = R.id.imageViewMoreItemRed;
      AppCompatImageView imageViewMoreItemRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreItemRed == null) {
        break missingId;
      }

      id = R.id.imgFavoriteSeller;
      ImageView imgFavoriteSeller = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteSeller == null) {
        break missingId;
      }

      id = R.id.ivCloseblack;
      ImageView ivCloseblack = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseblack == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.llBidorbuyLayout;
      LinearLayout llBidorbuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBidorbuyLayout == null) {
        break missingId;
      }

      id = R.id.llBidstatustextLayout;
      LinearLayout llBidstatustextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBidstatustextLayout == null) {
        break missingId;
      }

      id = R.id.llCurrentBidLayout;
      LinearLayout llCurrentBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBidLayout == null) {
        break missingId;
      }

      id = R.id.llFavoriteSeller;
      LinearLayout llFavoriteSeller = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteSeller == null) {
        break missingId;
      }

      id = R.id.llShopItemRelatedLayout;
      LinearLayout llShopItemRelatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShopItemRelatedLayout == null) {
        break missingId;
      }

      id = R.id.rlContentLayout;
      RelativeLayout rlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLayout == null) {
        break missingId;
      }

      id = R.id.rlEmptyPhotoLayout;
      RelativeLayout rlEmptyPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rlPhotoContainer;
      RelativeLayout rlPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoContainer == null) {
        break missingId;
      }

      id = R.id.rlShopitemInfoLayout;
      RelativeLayout rlShopitemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShopitemInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlShopitemQandALayout;
      RelativeLayout rlShopitemQandALayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShopitemQandALayout == null) {
        break missingId;
      }

      id = R.id.rlTipsLayout;
      RelativeLayout rlTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsLayout == null) {
        break missingId;
      }

      id = R.id.rlTopTipsLayout;
      RelativeLayout rlTopTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTipsLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svLayout;
      NestedScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewBuyNowTitle;
      TextView textViewBuyNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyNowTitle == null) {
        break missingId;
      }

      id = R.id.textViewInfoTag;
      RelativeLayout textViewInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoTag == null) {
        break missingId;
      }

      id = R.id.textViewInfoText;
      TextView textViewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoText == null) {
        break missingId;
      }

      id = R.id.textViewIsStore;
      TextView textViewIsStore = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsStore == null) {
        break missingId;
      }

      id = R.id.textViewQandaTag;
      RelativeLayout textViewQandaTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewQandaTag == null) {
        break missingId;
      }

      id = R.id.textViewQandaText;
      TextView textViewQandaText = ViewBindings.findChildViewById(rootView, id);
      if (textViewQandaText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable is the androidx.appcompat Toolbar, so a view of another Toolbar class under
      // this id fails the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAuctionID;
      TextView tvAuctionID = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionID == null) {
        break missingId;
      }

      id = R.id.tvAuctionId;
      TextView tvAuctionId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionId == null) {
        break missingId;
      }

      id = R.id.tvAutoExtension;
      TextView tvAutoExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoExtension == null) {
        break missingId;
      }

      id = R.id.tvBidText;
      TextView tvBidText = ViewBindings.findChildViewById(rootView, id);
      if (tvBidText == null) {
        break missingId;
      }

      id = R.id.tvBidorbuy;
      TextView tvBidorbuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBidorbuy == null) {
        break missingId;
      }

      id = R.id.tvBidorbuyTitle;
      TextView tvBidorbuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidorbuyTitle == null) {
        break missingId;
      }

      id = R.id.tvBids;
      TextView tvBids = ViewBindings.findChildViewById(rootView, id);
      if (tvBids == null) {
        break missingId;
      }

      id = R.id.tvBidstatustext;
      TextView tvBidstatustext = ViewBindings.findChildViewById(rootView, id);
      if (tvBidstatustext == null) {
        break missingId;
      }

      id = R.id.tvCurrentBidTitle;
      TextView tvCurrentBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBidTitle == null) {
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

      id = R.id.tvEarlyClosing;
      TextView tvEarlyClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyClosing == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLocal;
      TextView tvEndTimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLocal == null) {
        break missingId;
      }

      id = R.id.tvHighestBidders;
      TextView tvHighestBidders = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBidders == null) {
        break missingId;
      }

      id = R.id.tvHighestBiddersPoint;
      TextView tvHighestBiddersPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBiddersPoint == null) {
        break missingId;
      }

      id = R.id.tvHighestBiddersTitle;
      TextView tvHighestBiddersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBiddersTitle == null) {
        break missingId;
      }

      id = R.id.tvImgIndex;
      TextView tvImgIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImgIndex == null) {
        break missingId;
      }

      id = R.id.tvInitprice;
      TextView tvInitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitprice == null) {
        break missingId;
      }

      id = R.id.tvIsAutomaticExtension;
      TextView tvIsAutomaticExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAutomaticExtension == null) {
        break missingId;
      }

      id = R.id.tvItemReturnable;
      TextView tvItemReturnable = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReturnable == null) {
        break missingId;
      }

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tvNoQnA;
      TextView tvNoQnA = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQnA == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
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

      id = R.id.tvRatingBad;
      TextView tvRatingBad = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingBad == null) {
        break missingId;
      }

      id = R.id.tvRatingGood;
      TextView tvRatingGood = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingGood == null) {
        break missingId;
      }

      id = R.id.tvRatingPerent;
      TextView tvRatingPerent = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPerent == null) {
        break missingId;
      }

      id = R.id.tvSellerInfo;
      TextView tvSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvSellerNameTitle;
      TextView tvSellerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerNameTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tvUnableMsg;
      TextView tvUnableMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableMsg == null) {
        break missingId;
      }

      id = R.id.viewBid;
      LinearLayout viewBid = ViewBindings.findChildViewById(rootView, id);
      if (viewBid == null) {
        break missingId;
      }

      id = R.id.viewBuyNow;
      LinearLayout viewBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyNow == null) {
        break missingId;
      }

      id = R.id.viewChat;
      ConstraintLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View, because the next step wraps it in its own binding class. The
      // null check must come first, so that the wrapping call never receives null.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Any exception thrown by CommonApiErrorBinding.bind is not caught here, so it leaves this
      // method directly and no missing-id message is built for it.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewGapForAction;
      View viewGapForAction = ViewBindings.findChildViewById(rootView, id);
      if (viewGapForAction == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same two steps as for viewError: find the view, then wrap it. Exceptions from
      // CommonLoadingBinding.bind propagate unchanged.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // Wraps the no-data view the same way. Only the wrapper is passed on, so the raw View is not
      // used after this line.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.vpImg;
      ViewPager vpImg = ViewBindings.findChildViewById(rootView, id);
      if (vpImg == null) {
        break missingId;
      }

      // Last lookup: once it passes, every required view is present, and the constructor call
      // below receives no null.
      id = R.id.webShopitem;
      WebView webShopitem = ViewBindings.findChildViewById(rootView, id);
      if (webShopitem == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most parameters are
      // TextView, so swapping two of the same type still compiles and binds each field to the
      // other view. rootView is cast again here and passed alongside drawerLayout, so both fields
      // get the same object. The three sub-layouts are passed as their binding objects, not as raw
      // Views.
      return new ActivityShopItemDetailBinding((ConstraintLayout) rootView, appBarLayout, btnBiding,
          btnFavorite, btnItemInfo, btnOriginalPage, btnStore, btnTranslate, btnUnable,
          drawerLayout, imageViewMoreItem, imageViewMoreItemRed, imgFavoriteSeller, ivCloseblack,
          ivStar, llActionLayout, llBidorbuyLayout, llBidstatustextLayout, llCurrentBidLayout,
          llFavoriteSeller, llShopItemRelatedLayout, rlContentLayout, rlEmptyPhotoLayout,
          rlPhotoContainer, rlShopitemInfoLayout, rlShopitemQandALayout, rlTipsLayout,
          rlTopTipsLayout, rvList, svLayout, swipeRefreshLayout, textViewBuyNowTitle,
          textViewInfoTag, textViewInfoText, textViewIsStore, textViewQandaTag, textViewQandaText,
          textViewTitle, toolbar, tvAuctionID, tvAuctionId, tvAutoExtension, tvBidText, tvBidorbuy,
          tvBidorbuyTitle, tvBids, tvBidstatustext, tvCurrentBidTitle, tvCurrentPrice,
          tvCurrentPriceLocal, tvEarlyClosing, tvEndDate, tvEndTime, tvEndTimeLocal,
          tvHighestBidders, tvHighestBiddersPoint, tvHighestBiddersTitle, tvImgIndex, tvInitprice,
          tvIsAutomaticExtension, tvItemReturnable, tvItemStatus, tvLocation, tvLose, tvNoQnA,
          tvOnlineService, tvPlatform, tvQuantity, tvRatingBad, tvRatingGood, tvRatingPerent,
          tvSellerInfo, tvSellerName, tvSellerNameTitle, tvStartTime, tvTips, tvTipsTitle, tvTitle,
          tvTopTips, tvUnableMsg, viewBid, viewBuyNow, viewChat, binding_viewError, viewGapForAction,
          binding_viewLoading, binding_viewNoData, vpImg, webShopitem);
    }
    // At this point id holds the first lookup that came back null. Only that one is reported, even
    // when several views are missing. getResourceName yields a full name such as
    // "com.pelredor.cn:id/btnStore", not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so callers that want to handle a missing view must
    // catch that type. If R.id.tvTips is absent, the message is "Missing required view with ID: "
    // followed by the resource name of tvTips. The local String missingId shares its name with the
    // block label, which Java allows because labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
