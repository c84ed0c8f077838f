package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter class for ActivityCreateShipOrderDetail.
 *
 * Fill method inject bundle value of arguments to non-directly access parent class field.
 * <p>Save method store fields of parent class value into bundle.
 * <p>isFilledValueOf... method guarantee to use value if data passing is not null.
 * <p>{@link #start(Context, String, String)} +
 * {@link #startWithFlags(Context, String, String, int)} used for launching activity(ies)
 * <p>{@link #getIntent(Context, String, String)}
 *
 */
public final class ActivityCreateShipOrderDetailStarter {
  private static final String AUCORDER_ID_KEY =
      "com.pelredor.cn.view.activity.aucorder_idStarterKey";

  private static final String AUCSHIPORDER_PACKINGID_KEY =
      "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey";

  /**
   * Fill field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} with assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance
   *          want to be filled.
   * @param savedInstanceState {@code savedInstanceState} passed in
   *          {@code Activity.onRestoreInstanceState(Bundle)} or {@code Activity.onCreate(Bundle)}.
   */
  public static void fill(ActivityCreateShipOrderDetail target, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
      target.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
      target.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
    }
  }

  /**
   * Save field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} into assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance
   *          value want to be saved.
   * @param outState {@code outState} passed in
   *          {@code Activity.onSaveInstanceState(Bundle)}.
   */
  public static void save(ActivityCreateShipOrderDetail target, Bundle outState) {
    outState.putString(AUCORDER_ID_KEY, target.getAucorder_id());

    outState.putString(AUCSHIPORDER_PACKINGID_KEY, target.getAucshiporder_packingid());
  }

  /**
   * Guarantee that
   * {@link #getValueOfAucorder_idFrom(ActivityCreateShipOrderDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_id} with key "com.pelredor.cn.view.activity.aucorder_idStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_idFrom(ActivityCreateShipOrderDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityCreateShipOrderDetailStarter.AUCORDER_ID_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_id} with key
   * "com.pelredor.cn.view.activity.aucorder_idStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_idFrom(ActivityCreateShipOrderDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_id} with key
   *             "com.pelredor.cn.view.activity.aucorder_idStarterKey".
   */
  public static String getValueOfAucorder_idFrom(ActivityCreateShipOrderDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityCreateShipOrderDetailStarter.AUCORDER_ID_KEY);
  }

  /**
   * Guarantee that
   * {@link #getValueOfAucshiporder_packingidFrom(ActivityCreateShipOrderDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucshiporder_packingid} with key "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucshiporder_packingidFrom(
      ActivityCreateShipOrderDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityCreateShipOrderDetailStarter.AUCSHIPORDER_PACKINGID_KEY);
  }

  /**
   * Process value of field(s) {@code aucshiporder_packingid} with key
   * "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucshiporder_packingidFrom(ActivityCreateShipOrderDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucshiporder_packingid} with key
   *             "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey".
   */
  public static String getValueOfAucshiporder_packingidFrom(ActivityCreateShipOrderDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityCreateShipOrderDetailStarter.AUCSHIPORDER_PACKINGID_KEY);
  }

  /**
   * Create an intent using to start
   * {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail}.
   *
   * @param context The launching context.
   *
   * @return An prepared intent using for starting.
   */
  public static Intent getIntent(Context context, String aucorder_id, String aucshiporder_packingid) {
    Intent intent = new Intent(context, ActivityCreateShipOrderDetail.class);

    intent.putExtra(AUCORDER_ID_KEY, aucorder_id);

    intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);

    return intent;
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail}.
   *
   * @param context The launching context.
   */
  public static void start(Context context, String aucorder_id, String aucshiporder_packingid) {
    context.startActivity(getIntent(context, aucorder_id, aucshiporder_packingid));
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityCreateShipOrderDetail} with appending flag(s).
   *
   * @param context The launching context.
   * @param flags   The flag(s) appended in
   *                {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlags(Context context, String aucorder_id,
      String aucshiporder_packingid, int flags) {
    Intent intent = getIntent(context, aucorder_id, aucshiporder_packingid);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
