/*
 * Passes a delete type int and two String values, a sort type and a biding type, to
 * ActivityFavoriteDelete. getIntent stores them as extras, start and startWithFlags launch with
 * that Intent, and the activity reads each value through an isFilledValueOf check and a getValueOf
 * read. The same keys hold the fields in a saved-state Bundle: save writes all three and fill
 * restores whichever are present.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityFavoriteDeleteStarter {
  /**
   * Each key is used both for the Intent extra and for the saved-state Bundle entry.
   */
  private static final String M_DELETE_TYPE_KEY = "com.pelredor.cn.view.activity.mDeleteTypeStarterKey";

  private static final String M_ITEM_SORT_TYPE_KEY = "com.pelredor.cn.view.activity.mItemSortTypeStarterKey";

  private static final String M_ITEM_BIDING_TYPE_KEY = "com.pelredor.cn.view.activity.mItemBidingTypeStarterKey";

  @SuppressWarnings("UnusedParameters")
  public static void fill(ActivityFavoriteDelete target, Bundle state) {
    // A null state skips every branch, and a missing key keeps that field's current value.
    if (state != null && state.containsKey(M_DELETE_TYPE_KEY)) {
      target.setMDeleteType(state.getInt(M_DELETE_TYPE_KEY));
    }
    if (state != null && state.containsKey(M_ITEM_SORT_TYPE_KEY)) {
      target.setMItemSortType(state.getString(M_ITEM_SORT_TYPE_KEY));
    }
    if (state != null && state.containsKey(M_ITEM_BIDING_TYPE_KEY)) {
      target.setMItemBidingType(state.getString(M_ITEM_BIDING_TYPE_KEY));
    }
  }

  @SuppressWarnings("UnusedParameters")
  public static void save(ActivityFavoriteDelete source, Bundle target) {
    // All three values are written unconditionally, and null Strings are stored as null, so fill
    // restores exactly what the activity held.
    target.putInt(M_DELETE_TYPE_KEY, source.getMDeleteType());
    target.putString(M_ITEM_SORT_TYPE_KEY, source.getMItemSortType());
    target.putString(M_ITEM_BIDING_TYPE_KEY, source.getMItemBidingType());
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMDeleteTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    // Distinguishes an absent extra from a delete type that was actually sent, since the getter
    // falls back to -1.
    return intent != null && intent.hasExtra(M_DELETE_TYPE_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static int getValueOfMDeleteTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    // Falls back to -1 when no delete type was sent; for example, start(context, 2, "a", "b")
    // makes this return 2.
    return intent.getIntExtra(M_DELETE_TYPE_KEY, -1);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMItemSortTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(M_ITEM_SORT_TYPE_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static String getValueOfMItemSortTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    // Returns null when the extra is absent or was sent as null.
    return intent.getStringExtra(M_ITEM_SORT_TYPE_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMItemBidingTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(M_ITEM_BIDING_TYPE_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static String getValueOfMItemBidingTypeFrom(ActivityFavoriteDelete target) {
    final Intent intent = target.getIntent();
    return intent.getStringExtra(M_ITEM_BIDING_TYPE_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static Intent getIntent(Context context, int mDeleteType, String mItemSortType,
                                 String mItemBidingType) {
    // The extras are written under the same keys the getters read, so the values arrive unchanged
    // in the launched activity.
    final Intent intent = new Intent(context, ActivityFavoriteDelete.class);
    intent.putExtra(M_DELETE_TYPE_KEY, mDeleteType);
    intent.putExtra(M_ITEM_SORT_TYPE_KEY, mItemSortType);
    intent.putExtra(M_ITEM_BIDING_TYPE_KEY, mItemBidingType);
    return intent;
  }

  @SuppressWarnings("UnusedParameters")
  public static void start(Context context, int mDeleteType, String mItemSortType,
                           String mItemBidingType) {
    context.startActivity(getIntent(context, mDeleteType, mItemSortType, mItemBidingType));
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlags(Context context, int mDeleteType, String mItemSortType,
                                    String mItemBidingType, int flags) {
    final Intent intent = getIntent(context, mDeleteType, mItemSortType, mItemBidingType);
    // The flags are ORed onto a fresh Intent with no flags set, so only the given flags apply.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
