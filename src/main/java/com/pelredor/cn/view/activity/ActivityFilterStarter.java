/*
 * Passes a category-filter flag and a search keyword to ActivityFilter. getIntent stores both as
 * extras under fixed keys, and the start variants launch with that Intent, optionally adding flags
 * or asking for a result. The activity reads the values through paired isFilledValueOf and
 * getValueOf methods, and the same keys carry both fields through a saved-state Bundle via save
 * and fill.
 */
package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityFilterStarter {
  /**
   * Both keys serve the Intent extras and the saved-state Bundle alike.
   */
  private static final String M_IS_FILTER_CATEGORY_KEY = "com.pelredor.cn.view.activity.mIsFilterCategoryStarterKey";

  private static final String M_SEARCH_KEYWORD_KEY = "com.pelredor.cn.view.activity.mSearchKeywordStarterKey";

  @SuppressWarnings("UnusedParameters")
  public static void fill(ActivityFilter target, Bundle state) {
    // Restores a field only when its key is present, so a null state, as on first creation,
    // changes nothing.
    if (state != null && state.containsKey(M_IS_FILTER_CATEGORY_KEY)) {
      target.setMIsFilterCategory(state.getBoolean(M_IS_FILTER_CATEGORY_KEY));
    }
    if (state != null && state.containsKey(M_SEARCH_KEYWORD_KEY)) {
      target.setMSearchKeyword(state.getString(M_SEARCH_KEYWORD_KEY));
    }
  }

  public static void save(ActivityFilter source, Bundle target) {
    // Both fields are written every time, so a later fill restores both, even a null keyword.
    target.putBoolean(M_IS_FILTER_CATEGORY_KEY, source.getMIsFilterCategory());
    target.putString(M_SEARCH_KEYWORD_KEY, source.getMSearchKeyword());
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMIsFilterCategoryFrom(ActivityFilter target) {
    final Intent intent = target.getIntent();
    // Needed because the getter's default of false cannot be told apart from a flag actually sent
    // as false.
    return intent != null && intent.hasExtra(M_IS_FILTER_CATEGORY_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean getValueOfMIsFilterCategoryFrom(ActivityFilter target) {
    final Intent intent = target.getIntent();
    // For example, start(context, true, "x") makes this return true, while an Intent without the
    // extra yields false.
    return intent.getBooleanExtra(M_IS_FILTER_CATEGORY_KEY, false);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMSearchKeywordFrom(ActivityFilter target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(M_SEARCH_KEYWORD_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static String getValueOfMSearchKeywordFrom(ActivityFilter target) {
    final Intent intent = target.getIntent();
    // Returns null when no keyword was sent.
    return intent.getStringExtra(M_SEARCH_KEYWORD_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static Intent getIntent(Context context, boolean mIsFilterCategory,
                                 String mSearchKeyword) {
    final Intent intent = new Intent(context, ActivityFilter.class);
    // The boolean and the String are stored under the keys the getters read, so they reach the
    // launched activity unchanged.
    intent.putExtra(M_IS_FILTER_CATEGORY_KEY, mIsFilterCategory);
    intent.putExtra(M_SEARCH_KEYWORD_KEY, mSearchKeyword);
    return intent;
  }

  @SuppressWarnings("UnusedParameters")
  public static void start(Context context, boolean mIsFilterCategory, String mSearchKeyword) {
    context.startActivity(getIntent(context, mIsFilterCategory, mSearchKeyword));
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlags(Context context, boolean mIsFilterCategory,
                                    String mSearchKeyword, int flags) {
    final Intent intent = getIntent(context, mIsFilterCategory, mSearchKeyword);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startForResult(Activity activity, boolean mIsFilterCategory,
                                    String mSearchKeyword, int requestCode) {
    // The launching activity gets the filter result in onActivityResult, matched by requestCode.
    activity.startActivityForResult(getIntent(activity, mIsFilterCategory, mSearchKeyword), requestCode);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlagsForResult(Activity activity, boolean mIsFilterCategory,
                                             String mSearchKeyword, int requestCode, int flags) {
    final Intent intent = getIntent(activity, mIsFilterCategory, mSearchKeyword);
    // addFlags ORs these flags onto the new Intent, which has none beforehand, so the launch uses
    // exactly the given flags.
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
