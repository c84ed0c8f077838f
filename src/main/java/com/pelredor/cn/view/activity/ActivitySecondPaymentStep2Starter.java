/*
 * Passes an EntityShipOrder and a boolean into ActivitySecondPaymentStep2 through its launch
 * Intent and through saved instance state. getIntent stores the order as a serializable extra and
 * the boolean as a plain extra. Four launch methods use it, combining plain or for-result starts
 * with optional flags. In the activity, the getter pairs read both values back. save and fill
 * write the current values to a Bundle and restore them through the setters.
 */
package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.cn.data.remote.entity.EntityShipOrder;

public final class ActivitySecondPaymentStep2Starter {
  /**
   * The same string is the order key in ActivitySecondPaymentStep3Starter, so the order is stored
   * under one key in both screens.
   */
  private static final String M_ENTITY_SHIP_ORDER_KEY = "com.pelredor.cn.view.activity.mEntityShipOrderStarterKey";

  private static final String M_IS_TYPE7_KEY = "com.pelredor.cn.view.activity.mIsType7StarterKey";

  public static void fill(ActivitySecondPaymentStep2 instance, Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_KEY)) {
      // getSerializable returns an untyped object, and the cast relies on save having stored an
      // EntityShipOrder under this key; a null stored value casts to null.
      instance.setMEntityShipOrder((EntityShipOrder) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(M_IS_TYPE7_KEY)) {
      instance.setMIsType7(savedInstanceState.getBoolean(M_IS_TYPE7_KEY));
    }
  }

  public static void save(ActivitySecondPaymentStep2 instance, Bundle outState) {
    // The order is stored in serialized form, so it is read back only through getSerializable,
    // which pairs with the read in fill.
    outState.putSerializable(M_ENTITY_SHIP_ORDER_KEY, instance.getMEntityShipOrder());
    // Stored as a primitive, so the key is always present after save, and fill always overwrites
    // the flag.
    outState.putBoolean(M_IS_TYPE7_KEY, instance.getMIsType7());
  }

  public  static boolean isFilledValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(M_ENTITY_SHIP_ORDER_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static EntityShipOrder getValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 instance) {
    Intent intent = instance.getIntent();
    return (EntityShipOrder) intent.getSerializableExtra(M_ENTITY_SHIP_ORDER_KEY);
  }

  public  static boolean isFilledValueOfMIsType7From(ActivitySecondPaymentStep2 instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(M_IS_TYPE7_KEY)) {
      return true;
    }
    return false;
  }

  /**
   * Returns false when the extra is absent, so a missing value and an explicit false look the same
   * unless isFilledValueOfMIsType7From is checked.
   */
  public  static boolean getValueOfMIsType7From(ActivitySecondPaymentStep2 instance) {
    Intent intent = instance.getIntent();
    return intent.getBooleanExtra(M_IS_TYPE7_KEY, false);
  }

  @NonNull
  public static Intent getIntent(Context context, @Nullable EntityShipOrder mEntityShipOrder, boolean mIsType7) {
    Intent intent = new Intent(context, ActivitySecondPaymentStep2.class);
    // A null order still adds the key, so isFilledValueOfMEntityShipOrderFrom returns true while
    // the getter returns null.
    intent.putExtra(M_ENTITY_SHIP_ORDER_KEY, mEntityShipOrder);
    intent.putExtra(M_IS_TYPE7_KEY, mIsType7);
    return intent;
  }

  /**
   * Start with requried params
   */
  public static void start(Context context, @Nullable EntityShipOrder mEntityShipOrder, boolean mIsType7) {
    context.startActivity(ActivitySecondPaymentStep2Starter.getIntent(context, mEntityShipOrder, mIsType7));
  }

  /** 
   * Start with requried params
   * Start with flags
   */
  public static void startWithFlags(Context context, @Nullable EntityShipOrder mEntityShipOrder, boolean mIsType7, int flags) {
    Intent intent = ActivitySecondPaymentStep2Starter.getIntent(context, mEntityShipOrder, mIsType7);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Start with requried params
   * Start for result
   */
  public static void startForResult(Activity activity, @Nullable EntityShipOrder mEntityShipOrder, boolean mIsType7, int requestCode) {
    // Needs an Activity because only it offers startActivityForResult; the result later arrives
    // back at that activity tagged with requestCode.
    activity.startActivityForResult(ActivitySecondPaymentStep2Starter.getIntent(activity, mEntityShipOrder, mIsType7), requestCode);
  }

  /**
   * Start with requried params
   * Start with flags
   * Start for result
   */
  public static void startWithFlagsForResult(Activity activity, @Nullable EntityShipOrder mEntityShipOrder, boolean mIsType7, int requestCode, int flags) {
    Intent intent = ActivitySecondPaymentStep2Starter.getIntent(activity, mEntityShipOrder, mIsType7);
    // Flags are added after getIntent builds the Intent, so they OR onto zero and equal the flags
    // argument.
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
