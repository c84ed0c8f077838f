package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter class for ActivityContactSellerDetail.
 *
 * Fill method inject bundle value of arguments to non-directly access parent class field.
 * <p>Save method store fields of parent class value into bundle.
 * <p>isFilledValueOf... method guarantee to use value if data passing is not null.
 * <p>{@link #start(Context, String, String, String, String, String, String, String, String, String)} +
 * {@link #startWithFlags(Context, String, String, String, String, String, String, String, String, String, int)} used for launching activity(ies)
 * <p>{@link #getIntent(Context, String, String, String, String, String, String, String, String, String)}
 *
 */
public final class ActivityContactSellerDetailStarter {
  private static final String AUCORDER_ID_KEY =
      "com.pelredor.cn.view.activity.aucorder_idStarterKey";

  private static final String AUCORDER_ITEMID_KEY =
      "com.pelredor.cn.view.activity.aucorder_itemidStarterKey";

  private static final String AUCORDER_TITLE_KEY =
      "com.pelredor.cn.view.activity.aucorder_titleStarterKey";

  private static final String AUCORDER_PLATFORM_ID_KEY =
      "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey";

  private static final String AUCORDER_MAXBID_KEY =
      "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey";

  private static final String WONPRICE_LOCAL_KEY =
      "com.pelredor.cn.view.activity.wonpriceLocalStarterKey";

  private static final String AUCORDER_WONTIME_LOCAL_KEY =
      "com.pelredor.cn.view.activity.aucorder_wontimeLocalStarterKey";

  private static final String IMAGE1_KEY =
      "com.pelredor.cn.view.activity.image1StarterKey";

  private static final String AUCSHIPORDER_PACKINGID_KEY =
      "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey";

  /**
   * Fill field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} with assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance
   *          want to be filled.
   * @param savedInstanceState {@code savedInstanceState} passed in
   *          {@code Activity.onRestoreInstanceState(Bundle)} or {@code Activity.onCreate(Bundle)}.
   */
  public static void fill(ActivityContactSellerDetail target, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
      target.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ITEMID_KEY)) {
      target.setAucorder_itemid(savedInstanceState.getString(AUCORDER_ITEMID_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_TITLE_KEY)) {
      target.setAucorder_title(savedInstanceState.getString(AUCORDER_TITLE_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_PLATFORM_ID_KEY)) {
      target.setAucorder_platform_id(savedInstanceState.getString(AUCORDER_PLATFORM_ID_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_MAXBID_KEY)) {
      target.setAucorder_maxbid(savedInstanceState.getString(AUCORDER_MAXBID_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(WONPRICE_LOCAL_KEY)) {
      target.setWonpriceLocal(savedInstanceState.getString(WONPRICE_LOCAL_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_WONTIME_LOCAL_KEY)) {
      target.setAucorder_wontimeLocal(savedInstanceState.getString(AUCORDER_WONTIME_LOCAL_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(IMAGE1_KEY)) {
      target.setImage1(savedInstanceState.getString(IMAGE1_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
      target.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
    }
  }

  /**
   * Save field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} into assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance
   *          value want to be saved.
   * @param outState {@code outState} passed in
   *          {@code Activity.onSaveInstanceState(Bundle)}.
   */
  public static void save(ActivityContactSellerDetail target, Bundle outState) {
    outState.putString(AUCORDER_ID_KEY, target.getAucorder_id());

    outState.putString(AUCORDER_ITEMID_KEY, target.getAucorder_itemid());

    outState.putString(AUCORDER_TITLE_KEY, target.getAucorder_title());

    outState.putString(AUCORDER_PLATFORM_ID_KEY, target.getAucorder_platform_id());

    outState.putString(AUCORDER_MAXBID_KEY, target.getAucorder_maxbid());

    outState.putString(WONPRICE_LOCAL_KEY, target.getWonpriceLocal());

    outState.putString(AUCORDER_WONTIME_LOCAL_KEY, target.getAucorder_wontimeLocal());

    outState.putString(IMAGE1_KEY, target.getImage1());

    outState.putString(AUCSHIPORDER_PACKINGID_KEY, target.getAucshiporder_packingid());
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_idFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_id} with key "com.pelredor.cn.view.activity.aucorder_idStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_idFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_ID_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_id} with key
   * "com.pelredor.cn.view.activity.aucorder_idStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_idFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_id} with key
   *             "com.pelredor.cn.view.activity.aucorder_idStarterKey".
   */
  public static String getValueOfAucorder_idFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_ID_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_itemidFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_itemid} with key "com.pelredor.cn.view.activity.aucorder_itemidStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_itemidFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_ITEMID_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_itemid} with key
   * "com.pelredor.cn.view.activity.aucorder_itemidStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_itemidFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_itemid} with key
   *             "com.pelredor.cn.view.activity.aucorder_itemidStarterKey".
   */
  public static String getValueOfAucorder_itemidFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_ITEMID_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_titleFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_title} with key "com.pelredor.cn.view.activity.aucorder_titleStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_titleFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_TITLE_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_title} with key
   * "com.pelredor.cn.view.activity.aucorder_titleStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_titleFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_title} with key
   *             "com.pelredor.cn.view.activity.aucorder_titleStarterKey".
   */
  public static String getValueOfAucorder_titleFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_TITLE_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_platform_idFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_platform_id} with key "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_platform_idFrom(
      ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_PLATFORM_ID_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_platform_id} with key
   * "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_platform_idFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_platform_id} with key
   *             "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey".
   */
  public static String getValueOfAucorder_platform_idFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_PLATFORM_ID_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_maxbidFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_maxbid} with key "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_maxbidFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_MAXBID_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_maxbid} with key
   * "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_maxbidFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_maxbid} with key
   *             "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey".
   */
  public static String getValueOfAucorder_maxbidFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_MAXBID_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfWonpriceLocalFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code wonpriceLocal} with key "com.pelredor.cn.view.activity.wonpriceLocalStarterKey" is filled.
   */
  public static boolean isFilledValueOfWonpriceLocalFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.WONPRICE_LOCAL_KEY);
  }

  /**
   * Process value of field(s) {@code wonpriceLocal} with key
   * "com.pelredor.cn.view.activity.wonpriceLocalStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfWonpriceLocalFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code wonpriceLocal} with key
   *             "com.pelredor.cn.view.activity.wonpriceLocalStarterKey".
   */
  public static String getValueOfWonpriceLocalFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.WONPRICE_LOCAL_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfAucorder_wontimeLocalFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucorder_wontimeLocal} with key "com.pelredor.cn.view.activity.aucorder_wontimeLocalStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucorder_wontimeLocalFrom(
      ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCORDER_WONTIME_LOCAL_KEY);
  }

  /**
   * Process value of field(s) {@code aucorder_wontimeLocal} with key
   * "com.pelredor.cn.view.activity.aucorder_wontimeLocalStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucorder_wontimeLocalFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucorder_wontimeLocal} with key
   *             "com.pelredor.cn.view.activity.aucorder_wontimeLocalStarterKey".
   */
  public static String getValueOfAucorder_wontimeLocalFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCORDER_WONTIME_LOCAL_KEY);
  }

  /**
   * Guarantee that {@link #getValueOfImage1From(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code image1} with key "com.pelredor.cn.view.activity.image1StarterKey" is filled.
   */
  public static boolean isFilledValueOfImage1From(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.IMAGE1_KEY);
  }

  /**
   * Process value of field(s) {@code image1} with key
   * "com.pelredor.cn.view.activity.image1StarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfImage1From(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code image1} with key
   *             "com.pelredor.cn.view.activity.image1StarterKey".
   */
  public static String getValueOfImage1From(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.IMAGE1_KEY);
  }

  /**
   * Guarantee that
   * {@link #getValueOfAucshiporder_packingidFrom(ActivityContactSellerDetail)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code aucshiporder_packingid} with key "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey" is filled.
   */
  public static boolean isFilledValueOfAucshiporder_packingidFrom(
      ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityContactSellerDetailStarter.AUCSHIPORDER_PACKINGID_KEY);
  }

  /**
   * Process value of field(s) {@code aucshiporder_packingid} with key
   * "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * <p> Should call {@link #isFilledValueOfAucshiporder_packingidFrom(ActivityContactSellerDetail)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} instance using by starting.
   *
   * @return Value of field(s) {@code aucshiporder_packingid} with key
   *             "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey".
   */
  public static String getValueOfAucshiporder_packingidFrom(ActivityContactSellerDetail target) {
    Intent intent = target.getIntent();

    return  intent.getStringExtra(ActivityContactSellerDetailStarter.AUCSHIPORDER_PACKINGID_KEY);
  }

  /**
   * Create an intent using to start {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * @param context The launching context.
   *
   * @return An prepared intent using for starting.
   */
  public static Intent getIntent(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid) {
    Intent intent = new Intent(context, ActivityContactSellerDetail.class);

    intent.putExtra(AUCORDER_ID_KEY, aucorder_id);

    intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);

    intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);

    intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);

    intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);

    intent.putExtra(WONPRICE_LOCAL_KEY, wonpriceLocal);

    intent.putExtra(AUCORDER_WONTIME_LOCAL_KEY, aucorder_wontimeLocal);

    intent.putExtra(IMAGE1_KEY, image1);

    intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);

    return intent;
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail}.
   *
   * @param context The launching context.
   */
  public static void start(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid) {
    context.startActivity(getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid));
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityContactSellerDetail} with appending flag(s).
   *
   * @param context The launching context.
   * @param flags   The flag(s) appended in
   *                {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlags(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid, int flags) {
    Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
