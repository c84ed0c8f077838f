/*
 * Binds the keyword search screen's layout, rooted in a LinearLayout, to typed fields for its
 * input row, two RecyclerViews, a NestedScrollView and various text and image views. Callers
 * inflate it through one of the inflate overloads or pass an inflated root to bind. Either way,
 * bind looks up all seventeen views beneath the root before building the binding, and fails with
 * the first missing id. Each field keeps the view found at bind time and cannot be reassigned.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ActivitySearchKeywordBinding implements ViewBinding {
  /**
   * Private so that getRoot fixes the exposed root type; the cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRemoveAllSearchKeywordRecord;

  @NonNull
  public final AppCompatEditText edSearchText;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imgClearText;

  @NonNull
  public final LinearLayout llDataArea;

  @NonNull
  public final RecyclerView recyclerViewPopularKeyword;

  @NonNull
  public final RecyclerView recyclerViewSearKeywordRecord;

  @NonNull
  public final TextView textViewSearch;

  @NonNull
  public final AppCompatTextView textViewSearchKeywordState;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvSearchType;

  @NonNull
  public final TextView tvSearchYahooAuction;

  @NonNull
  public final LinearLayout viewHotKeyword;

  @NonNull
  public final ConstraintLayout viewInput;

  @NonNull
  public final ConstraintLayout viewKeywordDelete;

  @NonNull
  public final ConstraintLayout viewSearch;

  @NonNull
  public final NestedScrollView viewSearchKeyword;

  /**
   * Only bind calls this, after confirming that every view exists; the constructor stores the
   * references in parameter order and adds no checks.
   */
  private ActivitySearchKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRemoveAllSearchKeywordRecord, @NonNull AppCompatEditText edSearchText,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatImageView imgClearText,
      @NonNull LinearLayout llDataArea, @NonNull RecyclerView recyclerViewPopularKeyword,
      @NonNull RecyclerView recyclerViewSearKeywordRecord, @NonNull TextView textViewSearch,
      @NonNull AppCompatTextView textViewSearchKeywordState, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvSearchType, @NonNull TextView tvSearchYahooAuction,
      @NonNull LinearLayout viewHotKeyword, @NonNull ConstraintLayout viewInput,
      @NonNull ConstraintLayout viewKeywordDelete, @NonNull ConstraintLayout viewSearch,
      @NonNull NestedScrollView viewSearchKeyword) {
    this.rootView = rootView;
    this.buttonRemoveAllSearchKeywordRecord = buttonRemoveAllSearchKeywordRecord;
    this.edSearchText = edSearchText;
    this.imageViewClose = imageViewClose;
    this.imgClearText = imgClearText;
    this.llDataArea = llDataArea;
    this.recyclerViewPopularKeyword = recyclerViewPopularKeyword;
    this.recyclerViewSearKeywordRecord = recyclerViewSearKeywordRecord;
    this.textViewSearch = textViewSearch;
    this.textViewSearchKeywordState = textViewSearchKeywordState;
    this.tvErrorTitle = tvErrorTitle;
    this.tvSearchType = tvSearchType;
    this.tvSearchYahooAuction = tvSearchYahooAuction;
    this.viewHotKeyword = viewHotKeyword;
    this.viewInput = viewInput;
    this.viewKeywordDelete = viewKeywordDelete;
    this.viewSearch = viewSearch;
    this.viewSearchKeyword = viewSearchKeyword;
  }

  /**
   * Returns the root that bind was given, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent, nothing is attached and the root's XML layout params
   * cannot be resolved against a parent.
   */
  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * a parent with attachToParent false still lets the inflater build matching layout params
   * without attaching the root.
   */
  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root stays attached to the
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first absent view is reported. Views are searched
   * only beneath rootView, so passing a child of the real root makes every view outside that child
   * count as missing.
   */
  @NonNull
  public static ActivitySearchKeywordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.buttonRemoveAllSearchKeywordRecord;
      Button buttonRemoveAllSearchKeywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveAllSearchKeywordRecord == null) {
        break missingId;
      }

      id = R.id.edSearchText;
      // The lookup casts its result to the declared type, so a view with this id that is not an
      // AppCompatEditText throws ClassCastException here instead of counting as missing.
      AppCompatEditText edSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edSearchText == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      AppCompatImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.llDataArea;
      LinearLayout llDataArea = ViewBindings.findChildViewById(rootView, id);
      if (llDataArea == null) {
        break missingId;
      }

      id = R.id.recyclerViewPopularKeyword;
      RecyclerView recyclerViewPopularKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearKeywordRecord;
      RecyclerView recyclerViewSearKeywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearKeywordRecord == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      id = R.id.textViewSearchKeywordState;
      AppCompatTextView textViewSearchKeywordState = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchKeywordState == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.tvSearchYahooAuction;
      TextView tvSearchYahooAuction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchYahooAuction == null) {
        break missingId;
      }

      id = R.id.viewHotKeyword;
      LinearLayout viewHotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewHotKeyword == null) {
        break missingId;
      }

      id = R.id.viewInput;
      ConstraintLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewKeywordDelete;
      ConstraintLayout viewKeywordDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewKeywordDelete == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSearchKeyword;
      NestedScrollView viewSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchKeyword == null) {
        break missingId;
      }

      // Seventeen non-null views plus the root; the LinearLayout cast throws ClassCastException if
      // bind was given a root of another type.
      return new ActivitySearchKeywordBinding((LinearLayout) rootView,
          buttonRemoveAllSearchKeywordRecord, edSearchText, imageViewClose, imgClearText, llDataArea,
          recyclerViewPopularKeyword, recyclerViewSearKeywordRecord, textViewSearch,
          textViewSearchKeywordState, tvErrorTitle, tvSearchType, tvSearchYahooAuction,
          viewHotKeyword, viewInput, viewKeywordDelete, viewSearch, viewSearchKeyword);
    }
    // Resolves the id to a readable name for the message, e.g. "com.pelredor.cn:id/edSearchText".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate can rely on a non-null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
