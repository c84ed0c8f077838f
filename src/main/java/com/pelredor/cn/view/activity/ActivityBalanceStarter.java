package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter class for ActivityBalance.
 *
 * Fill method inject bundle value of arguments to non-directly access parent class field.
 * <p>Save method store fields of parent class value into bundle.
 * <p>isFilledValueOf... method guarantee to use value if data passing is not null.
 * <p>{@link #start(Context, boolean)} +
 * {@link #startWithFlags(Context, boolean, int)} used for launching activity(ies)
 * <p>{@link #getIntent(Context, boolean)}
 *
 */
public final class ActivityBalanceStarter {
  private static final String M_IS_GO_DEPOSIT_KEY =
      "com.pelredor.cn.view.activity.mIsGoDepositStarterKey";

  /**
   * Fill field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityBalance} with assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalance} instance
   *          want to be filled.
   * @param savedInstanceState {@code savedInstanceState} passed in
   *          {@code Activity.onRestoreInstanceState(Bundle)} or {@code Activity.onCreate(Bundle)}.
   */
  public static void fill(ActivityBalance target, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(M_IS_GO_DEPOSIT_KEY)) {
      target.setMIsGoDeposit(savedInstanceState.getBoolean(M_IS_GO_DEPOSIT_KEY));
    }
  }

  /**
   * Save field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityBalance} into assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalance} instance value want to
   *          be saved.
   * @param outState {@code outState} passed in
   *          {@code Activity.onSaveInstanceState(Bundle)}.
   */
  public static void save(ActivityBalance target, Bundle outState) {
    outState.putBoolean(M_IS_GO_DEPOSIT_KEY, target.getMIsGoDeposit());
  }

  /**
   * Guarantee that {@link #getValueOfMIsGoDepositFrom(ActivityBalance)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalance} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code mIsGoDeposit} with key "com.pelredor.cn.view.activity.mIsGoDepositStarterKey" is filled.
   */
  public static boolean isFilledValueOfMIsGoDepositFrom(ActivityBalance target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityBalanceStarter.M_IS_GO_DEPOSIT_KEY);
  }

  /**
   * Process value of field(s) {@code mIsGoDeposit} with key
   * "com.pelredor.cn.view.activity.mIsGoDepositStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityBalance}.
   *
   * <p> Should call {@link #isFilledValueOfMIsGoDepositFrom(ActivityBalance)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityBalance} instance using by starting.
   *
   * @return Value of field(s) {@code mIsGoDeposit} with key
   *             "com.pelredor.cn.view.activity.mIsGoDepositStarterKey".
   */
  public static boolean getValueOfMIsGoDepositFrom(ActivityBalance target) {
    Intent intent = target.getIntent();

    return intent.getBooleanExtra(ActivityBalanceStarter.M_IS_GO_DEPOSIT_KEY, false);
  }

  /**
   * Create an intent using to start {@code com.pelredor.cn.view.activity.ActivityBalance}.
   *
   * @param context The launching context.
   *
   * @return An prepared intent using for starting.
   */
  public static Intent getIntent(Context context, boolean mIsGoDeposit) {
    Intent intent = new Intent(context, ActivityBalance.class);

    intent.putExtra(M_IS_GO_DEPOSIT_KEY, mIsGoDeposit);

    return intent;
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityBalance}.
   *
   * @param context The launching context.
   */
  public static void start(Context context, boolean mIsGoDeposit) {
    context.startActivity(getIntent(context, mIsGoDeposit));
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityBalance} with appending flag(s).
   *
   * @param context The launching context.
   * @param flags   The flag(s) appended in
   *                {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlags(Context context, boolean mIsGoDeposit, int flags) {
    Intent intent = getIntent(context, mIsGoDeposit);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
