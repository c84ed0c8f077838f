/*
 * Binds the search result screen's layout, rooted in a ConstraintLayout, to typed fields for its
 * search bar views, a TabLayout and a ViewPager. inflate always ends in bind, which checks the ten
 * views in declared order. bind builds the binding only when all ten exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.cn.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewDoSearch;

  /**
   * Typed as AppCompatTextView here, while the keyword screen's textViewSearch is a plain
   * TextView; the same id resolves to a different view type in each layout.
   */
  @NonNull
  public final AppCompatTextView textViewSearch;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvSearchType;

  @NonNull
  public final ConstraintLayout viewInput;

  /**
   * This is the androidx ViewPager; it and the TabLayout are bound as separate fields, and nothing
   * here links them.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Called only from bind once all ten views have been found; it stores them without further
   * checks.
   */
  private ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewDoSearch, @NonNull AppCompatTextView textViewSearch,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvOnlineService,
      @NonNull TextView tvSearchType, @NonNull ConstraintLayout viewInput,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.tabLayout = tabLayout;
    this.textViewDoSearch = textViewDoSearch;
    this.textViewSearch = textViewSearch;
    this.tvErrorTitle = tvErrorTitle;
    this.tvOnlineService = tvOnlineService;
    this.tvSearchType = tvSearchType;
    this.viewInput = viewInput;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater and attaches with addView afterwards. The parent
   * therefore only contributes layout params unless attachToParent is true, in which case the
   * parent must be non-null.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, in field order, and stops at the first absent view; rootView
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic lookup casts to the declared type, so if the view with this id is not a
      // TabLayout it throws ClassCastException rather than returning null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewDoSearch;
      TextView textViewDoSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoSearch == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      AppCompatTextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.viewInput;
      ConstraintLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so all arguments satisfy the constructor's
      // @NonNull parameters.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, imageViewClose, tabLayout,
          textViewDoSearch, textViewSearch, tvErrorTitle, tvOnlineService, tvSearchType, viewInput,
          viewPager, viewSearch);
    }
    // Names the missing view in the message, e.g. "com.pelredor.cn:id/viewPager", rather than its
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
