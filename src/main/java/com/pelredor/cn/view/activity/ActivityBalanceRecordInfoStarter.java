package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.cn.data.remote.entity.EntityGetAccount;

/**
 * Starter class for ActivityBalanceRecordInfo.
 *
 * Fill method inject bundle value of arguments to non-directly access parent class field.
 * <p>Save method store fields of parent class value into bundle.
 * <p>isFilledValueOf... method guarantee to use value if data passing is not null.
 * <p>{@link #start(Context, EntityGetAccount.ListItem)} +
 * {@link #startWithFlags(Context, EntityGetAccount.ListItem, int)} used for launching activity(ies)
 * <p>{@link #getIntent(Context, EntityGetAccount.ListItem)}
 *
 */
public final class ActivityBalanceRecordInfoStarter {
  private static final String M_INFO_ITEM_KEY =
      "com.pelredor.cn.view.activity.mInfoItemStarterKey";

  /**
   * Fill field(s) of the target
   * instance {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} with
   * assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} instance
   *          want to be filled.
   * @param savedInstanceState {@code savedInstanceState} passed in
   *          {@code Activity.onRestoreInstanceState(Bundle)} or {@code Activity.onCreate(Bundle)}.
   */
  public static void fill(ActivityBalanceRecordInfo target, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(M_INFO_ITEM_KEY)) {
      target.setMInfoItem((EntityGetAccount.ListItem) savedInstanceState.getSerializable(M_INFO_ITEM_KEY));
    }
  }

  /**
   * Save field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} into assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} instance
   *          value want to be saved.
   * @param outState {@code outState} passed in
   *          {@code Activity.onSaveInstanceState(Bundle)}.
   */
  public static void save(ActivityBalanceRecordInfo target, Bundle outState) {
    outState.putSerializable(M_INFO_ITEM_KEY, target.getMInfoItem());
  }

  /**
   * Guarantee that
   * {@link #getValueOfMInfoItemFrom(ActivityBalanceRecordInfo)} will process correct
   * value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code mInfoItem}
   *             with key "com.pelredor.cn.view.activity.mInfoItemStarterKey" is filled.
   */
  public static boolean isFilledValueOfMInfoItemFrom(ActivityBalanceRecordInfo target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityBalanceRecordInfoStarter.M_INFO_ITEM_KEY);
  }

  /**
   * Process value of field(s) {@code mInfoItem} with key
   * "com.pelredor.cn.view.activity.mInfoItemStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo}.
   *
   * <p> Should call {@link #isFilledValueOfMInfoItemFrom(ActivityBalanceRecordInfo)} inorder to
   * make sure that the lauching data is filled for avoiding
   * {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} instance using by starting.
   *
   * @return Value of field(s) {@code mInfoItem}
   *             with key "com.pelredor.cn.view.activity.mInfoItemStarterKey".
   */
  public static EntityGetAccount.ListItem getValueOfMInfoItemFrom(ActivityBalanceRecordInfo target) {
    Intent intent = target.getIntent();

    return  (EntityGetAccount.ListItem) intent.getSerializableExtra(ActivityBalanceRecordInfoStarter.M_INFO_ITEM_KEY);
  }

  /**
   * Create an intent using to start
   * {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo}.
   *
   * @param context The launching context.
   *
   * @return An prepared intent using for starting.
   */
  public static Intent getIntent(Context context, EntityGetAccount.ListItem mInfoItem) {
    Intent intent = new Intent(context, ActivityBalanceRecordInfo.class);

    intent.putExtra(M_INFO_ITEM_KEY, mInfoItem);

    return intent;
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo}.
   *
   * @param context The launching context.
   */
  public static void start(Context context, EntityGetAccount.ListItem mInfoItem) {
    context.startActivity(getIntent(context, mInfoItem));
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityBalanceRecordInfo} with appending flag(s).
   *
   * @param context The launching context.
   * @param flags   The flag(s) appended in
   *                {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlags(Context context, EntityGetAccount.ListItem mInfoItem, int flags) {
    Intent intent = getIntent(context, mInfoItem);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
