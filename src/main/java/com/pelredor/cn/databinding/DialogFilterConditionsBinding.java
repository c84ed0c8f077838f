/*
 * Holds typed references to twenty-two child views of the dialog_filter_conditions layout and to
 * its RelativeLayout root, so callers use fields instead of looking up ids. Either inflate
 * overload builds the layout, attaches it to a parent only on request, and passes the root to
 * bind. bind is the only place an instance is made. It checks each id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names it, so every field
 * of a returned binding holds a non-null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogFilterConditionsBinding implements ViewBinding {
  /**
   * The root given to bind, after a cast to RelativeLayout; it is private and reached only through
   * getRoot, which returns this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivShopItemStatusFixed;

  @NonNull
  public final ImageView ivShopItemStatusFlex;

  @NonNull
  public final ImageView ivShopItemStatusNewadd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShopItemStatusFixed;

  @NonNull
  public final LinearLayout llShopItemStatusFlex;

  @NonNull
  public final LinearLayout llShopItemStatusNewadd;

  /**
   * Typed as the RangeBar widget from the materialrangebar library, so the view under id
   * sbPriceRange must be that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final RangeBar sbPriceRange;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the id toolbar_title, the only field whose name is not spelled the same as its id.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBidorbuy;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShopitemStatusAll;

  @NonNull
  public final TextView tvShopitemStatusNew;

  @NonNull
  public final TextView tvShopitemStatusOld;

  private DialogFilterConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnOk, @NonNull EditText etKeyword,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice, @NonNull ImageView ivCancel,
      @NonNull ImageView ivShopItemStatusFixed, @NonNull ImageView ivShopItemStatusFlex,
      @NonNull ImageView ivShopItemStatusNewadd, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llShopItemStatusFixed, @NonNull LinearLayout llShopItemStatusFlex,
      @NonNull LinearLayout llShopItemStatusNewadd, @NonNull RangeBar sbPriceRange,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvBidorbuy,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvReset,
      @NonNull TextView tvShopitemStatusAll, @NonNull TextView tvShopitemStatusNew,
      @NonNull TextView tvShopitemStatusOld) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.etKeyword = etKeyword;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.ivCancel = ivCancel;
    this.ivShopItemStatusFixed = ivShopItemStatusFixed;
    this.ivShopItemStatusFlex = ivShopItemStatusFlex;
    this.ivShopItemStatusNewadd = ivShopItemStatusNewadd;
    this.llBottom = llBottom;
    this.llShopItemStatusFixed = llShopItemStatusFixed;
    this.llShopItemStatusFlex = llShopItemStatusFlex;
    this.llShopItemStatusNewadd = llShopItemStatusNewadd;
    this.sbPriceRange = sbPriceRange;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBidorbuy = tvBidorbuy;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvReset = tvReset;
    this.tvShopitemStatusAll = tvShopitemStatusAll;
    this.tvShopitemStatusNew = tvShopitemStatusNew;
    this.tvShopitemStatusOld = tvShopitemStatusOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is left detached.
   */
  @NonNull
  public static DialogFilterConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so that the root gets layout params suited to
   * that container; attaching is a separate addView call. attachToParent true with a null parent
   * throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static DialogFilterConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root itself rather
    // than parent, and whether the root joins parent depends only on attachToParent below.
    View root = inflater.inflate(R.layout.dialog_filter_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the ids below, whether it came from inflate or from
   * elsewhere; rootView itself must be a RelativeLayout because of the cast before the constructor
   * call.
   */
  @NonNull
  public static DialogFilterConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id just tried,
    // and the code after the block turns that id into the message. Example: if both btnOk and
    // tvReset are absent, the checks stop at btnOk, the second one, and tvReset is never looked
    // up. A view found under an id but of a different class than its variable throws a
    // ClassCastException at that assignment instead.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivShopItemStatusFixed;
      ImageView ivShopItemStatusFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivShopItemStatusFixed == null) {
        break missingId;
      }

      id = R.id.ivShopItemStatusFlex;
      ImageView ivShopItemStatusFlex = ViewBindings.findChildViewById(rootView, id);
      if (ivShopItemStatusFlex == null) {
        break missingId;
      }

      id = R.id.ivShopItemStatusNewadd;
      ImageView ivShopItemStatusNewadd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopItemStatusNewadd == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llShopItemStatusFixed;
      LinearLayout llShopItemStatusFixed = ViewBindings.findChildViewById(rootView, id);
      if (llShopItemStatusFixed == null) {
        break missingId;
      }

      id = R.id.llShopItemStatusFlex;
      LinearLayout llShopItemStatusFlex = ViewBindings.findChildViewById(rootView, id);
      if (llShopItemStatusFlex == null) {
        break missingId;
      }

      id = R.id.llShopItemStatusNewadd;
      LinearLayout llShopItemStatusNewadd = ViewBindings.findChildViewById(rootView, id);
      if (llShopItemStatusNewadd == null) {
        break missingId;
      }

      id = R.id.sbPriceRange;
      RangeBar sbPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (sbPriceRange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBidorbuy;
      TextView tvBidorbuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBidorbuy == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvShopitemStatusAll;
      TextView tvShopitemStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShopitemStatusAll == null) {
        break missingId;
      }

      id = R.id.tvShopitemStatusNew;
      TextView tvShopitemStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (tvShopitemStatusNew == null) {
        break missingId;
      }

      id = R.id.tvShopitemStatusOld;
      TextView tvShopitemStatusOld = ViewBindings.findChildViewById(rootView, id);
      if (tvShopitemStatusOld == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; a root that is not a RelativeLayout
      // fails this cast with a ClassCastException even though every child was found.
      return new DialogFilterConditionsBinding((RelativeLayout) rootView, appBarLayout, btnOk,
          etKeyword, etMaxPrice, etMinPrice, ivCancel, ivShopItemStatusFixed, ivShopItemStatusFlex,
          ivShopItemStatusNewadd, llBottom, llShopItemStatusFixed, llShopItemStatusFlex,
          llShopItemStatusNewadd, sbPriceRange, toolbar, toolbarTitle, tvBidorbuy, tvCurrentPrice,
          tvReset, tvShopitemStatusAll, tvShopitemStatusNew, tvShopitemStatusOld);
    }
    // Gives a name such as "com.pelredor.cn:id/btnOk" for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above; the message carries the id's resource name rather than
    // its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
