/*
 * Binds the home screen layout, whose ConstraintLayout root must contain, among others, an
 * AppBarLayout, a SliderLayout, three RecyclerViews, a NestedScrollView, a Toolbar and two
 * embedded sub-layouts. Callers either inflate through one of the two inflate overloads or wrap an
 * existing tree with bind, and both paths run the same ordered lookup of every required id. Plain
 * widgets are stored as found, while the two embedded views are wrapped in their own binding
 * classes so that their inner widgets become reachable as nested fields. Binding is
 * all-or-nothing: the first missing id aborts with a NullPointerException that names it.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is final and set once in the private constructor, so a caller holding an
 * instance can use any of them without null checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SliderLayout bannerSlider;

  @NonNull
  public final Button btnCustomCategory;

  @NonNull
  public final AppCompatImageView imageViewAnnounce;

  @NonNull
  public final AppCompatImageView imageViewChat;

  @NonNull
  public final AppCompatImageView imageViewChatRed;

  @NonNull
  public final AppCompatImageView imageViewCloseAnnounce;

  @NonNull
  public final ImageView imvCategory;

  @NonNull
  public final LinearLayout llBidingArea;

  @NonNull
  public final LinearLayout llCustomCategoryBlock;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final LinearLayout llShowRecentReview;

  @NonNull
  public final LinearLayout llViewItems;

  @NonNull
  public final LinearLayout llViewLog;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvBidingList;

  @NonNull
  public final RecyclerView rvCustomCategoryList;

  @NonNull
  public final RecyclerView rvViewLogList;

  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final AppCompatTextView textViewAnnounce;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExchangeJPY;

  @NonNull
  public final TextView tvExchangeUSD;

  @NonNull
  public final ConstraintLayout viewAnnounce;

  @NonNull
  public final ConstraintLayout viewChat;

  /**
   * Holds the binding built over the embedded error sub-layout rather than a raw View, so that
   * layout's own widgets are reached through this object's fields.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Follows the same pattern as viewError, but for the embedded loading sub-layout.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Takes the already-built nested bindings, not their root views; bind is the only caller and has
   * null-checked every argument before this runs.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SliderLayout bannerSlider,
      @NonNull Button btnCustomCategory, @NonNull AppCompatImageView imageViewAnnounce,
      @NonNull AppCompatImageView imageViewChat, @NonNull AppCompatImageView imageViewChatRed,
      @NonNull AppCompatImageView imageViewCloseAnnounce, @NonNull ImageView imvCategory,
      @NonNull LinearLayout llBidingArea, @NonNull LinearLayout llCustomCategoryBlock,
      @NonNull LinearLayout llSearch, @NonNull ConstraintLayout llSearchBar,
      @NonNull LinearLayout llShowRecentReview, @NonNull LinearLayout llViewItems,
      @NonNull LinearLayout llViewLog, @NonNull RelativeLayout rlBanner,
      @NonNull RecyclerView rvBidingList, @NonNull RecyclerView rvCustomCategoryList,
      @NonNull RecyclerView rvViewLogList, @NonNull NestedScrollView svHome,
      @NonNull AppCompatTextView textViewAnnounce, @NonNull Toolbar toolbar,
      @NonNull TextView tvExchangeJPY, @NonNull TextView tvExchangeUSD,
      @NonNull ConstraintLayout viewAnnounce, @NonNull ConstraintLayout viewChat,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerSlider = bannerSlider;
    this.btnCustomCategory = btnCustomCategory;
    this.imageViewAnnounce = imageViewAnnounce;
    this.imageViewChat = imageViewChat;
    this.imageViewChatRed = imageViewChatRed;
    this.imageViewCloseAnnounce = imageViewCloseAnnounce;
    this.imvCategory = imvCategory;
    this.llBidingArea = llBidingArea;
    this.llCustomCategoryBlock = llCustomCategoryBlock;
    this.llSearch = llSearch;
    this.llSearchBar = llSearchBar;
    this.llShowRecentReview = llShowRecentReview;
    this.llViewItems = llViewItems;
    this.llViewLog = llViewLog;
    this.rlBanner = rlBanner;
    this.rvBidingList = rvBidingList;
    this.rvCustomCategoryList = rvCustomCategoryList;
    this.rvViewLogList = rvViewLogList;
    this.svHome = svHome;
    this.textViewAnnounce = textViewAnnounce;
    this.toolbar = toolbar;
    this.tvExchangeJPY = tvExchangeJPY;
    this.tvExchangeUSD = tvExchangeUSD;
    this.viewAnnounce = viewAnnounce;
    this.viewChat = viewChat;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the parent only provides layout
    // parameters here; addView then attaches the root, and that call throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a break leaves the labeled block, it still
    // identifies the view that was not found and the exception can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if viewChat were
      // absent, the twenty-five earlier views would be found, id would become R.id.viewChat,
      // neither nested binding would be built, and the exception would name viewChat.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerSlider;
      SliderLayout bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.btnCustomCategory;
      Button btnCustomCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomCategory == null) {
        break missingId;
      }

      id = R.id.imageViewAnnounce;
      AppCompatImageView imageViewAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnnounce == null) {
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

      id = R.id.imageViewCloseAnnounce;
      AppCompatImageView imageViewCloseAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseAnnounce == null) {
        break missingId;
      }

      id = R.id.imvCategory;
      ImageView imvCategory = ViewBindings.findChildViewById(rootView, id);
      if (imvCategory == null) {
        break missingId;
      }

      id = R.id.llBidingArea;
      LinearLayout llBidingArea = ViewBindings.findChildViewById(rootView, id);
      if (llBidingArea == null) {
        break missingId;
      }

      id = R.id.llCustomCategoryBlock;
      LinearLayout llCustomCategoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (llCustomCategoryBlock == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      ConstraintLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.llShowRecentReview;
      LinearLayout llShowRecentReview = ViewBindings.findChildViewById(rootView, id);
      if (llShowRecentReview == null) {
        break missingId;
      }

      id = R.id.llViewItems;
      LinearLayout llViewItems = ViewBindings.findChildViewById(rootView, id);
      if (llViewItems == null) {
        break missingId;
      }

      id = R.id.llViewLog;
      LinearLayout llViewLog = ViewBindings.findChildViewById(rootView, id);
      if (llViewLog == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvBidingList;
      RecyclerView rvBidingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBidingList == null) {
        break missingId;
      }

      id = R.id.rvCustomCategoryList;
      RecyclerView rvCustomCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomCategoryList == null) {
        break missingId;
      }

      id = R.id.rvViewLogList;
      RecyclerView rvViewLogList = ViewBindings.findChildViewById(rootView, id);
      if (rvViewLogList == null) {
        break missingId;
      }

      id = R.id.svHome;
      NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.textViewAnnounce;
      AppCompatTextView textViewAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnnounce == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExchangeJPY;
      TextView tvExchangeJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeJPY == null) {
        break missingId;
      }

      id = R.id.tvExchangeUSD;
      TextView tvExchangeUSD = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeUSD == null) {
        break missingId;
      }

      id = R.id.viewAnnounce;
      ConstraintLayout viewAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnounce == null) {
        break missingId;
      }

      id = R.id.viewChat;
      ConstraintLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Only a plain View is asked for because the embedded layout's inner structure is handled by
      // its own binding; the null check comes first, so CommonApiErrorBinding.bind is never given
      // null.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is built at once, before viewLoading is looked up, so if a later id is
      // missing this work is simply discarded when the exception is thrown.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built only after the null check above, in the same way as the error binding, and passed to
      // the constructor in place of the raw view.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of any other
      // type fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, bannerSlider,
          btnCustomCategory, imageViewAnnounce, imageViewChat, imageViewChatRed,
          imageViewCloseAnnounce, imvCategory, llBidingArea, llCustomCategoryBlock, llSearch,
          llSearchBar, llShowRecentReview, llViewItems, llViewLog, rlBanner, rvBidingList,
          rvCustomCategoryList, rvViewLogList, svHome, textViewAnnounce, toolbar, tvExchangeJPY,
          tvExchangeUSD, viewAnnounce, viewChat, binding_viewError, binding_viewLoading);
    }
    // Reached only through a break out of the labeled block; getResourceName converts the numeric
    // id into a package:id/entry name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
