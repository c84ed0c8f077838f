/*
 * Passes a single EntityShipOrder into ActivitySecondPaymentStep3 through its launch Intent and
 * through saved instance state. getIntent stores the order as a serializable extra, and four start
 * variants launch with it, with or without flags and for a result or not. save and fill write the
 * order to a Bundle and restore it through the setter, and the getter pair reads it from the
 * activity's Intent.
 */
package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.cn.data.remote.entity.EntityShipOrder;

public final class ActivitySecondPaymentStep3Starter {
  /**
   * Identical to the order key in ActivitySecondPaymentStep2Starter, so both screens store the
   * order under one key.
   */
  private static final String M_ENTITY_SHIP_ORDER_KEY = "com.pelredor.cn.view.activity.mEntityShipOrderStarterKey";

  public static void fill(ActivitySecondPaymentStep3 instance, Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_KEY)) {
      // Skipped for a null bundle or a missing key; otherwise the cast expects the EntityShipOrder
      // written by save, or null.
      instance.setMEntityShipOrder((EntityShipOrder) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_KEY));
    }
  }

  public static void save(ActivitySecondPaymentStep3 instance, Bundle outState) {
    // Written even when the order is null, so a later fill finds the key and sets the field to
    // null.
    outState.putSerializable(M_ENTITY_SHIP_ORDER_KEY, instance.getMEntityShipOrder());
  }

  public  static boolean isFilledValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep3 instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(M_ENTITY_SHIP_ORDER_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static EntityShipOrder getValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep3 instance) {
    Intent intent = instance.getIntent();
    // Returns null when the extra is absent or null was passed to getIntent;
    // isFilledValueOfMEntityShipOrderFrom separates only the first case.
    return (EntityShipOrder) intent.getSerializableExtra(M_ENTITY_SHIP_ORDER_KEY);
  }

  @NonNull
  public static Intent getIntent(Context context, @Nullable EntityShipOrder mEntityShipOrder) {
    Intent intent = new Intent(context, ActivitySecondPaymentStep3.class);
    intent.putExtra(M_ENTITY_SHIP_ORDER_KEY, mEntityShipOrder);
    return intent;
  }

  /**
   * Start with requried params
   */
  public static void start(Context context, @Nullable EntityShipOrder mEntityShipOrder) {
    context.startActivity(ActivitySecondPaymentStep3Starter.getIntent(context, mEntityShipOrder));
  }

  /** 
   * Start with requried params
   * Start with flags
   */
  public static void startWithFlags(Context context, @Nullable EntityShipOrder mEntityShipOrder, int flags) {
    Intent intent = ActivitySecondPaymentStep3Starter.getIntent(context, mEntityShipOrder);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Start with requried params
   * Start for result
   */
  public static void startForResult(Activity activity, @Nullable EntityShipOrder mEntityShipOrder, int requestCode) {
    // Uses startActivityForResult, so the result returns to this activity with requestCode
    // attached.
    activity.startActivityForResult(ActivitySecondPaymentStep3Starter.getIntent(activity, mEntityShipOrder), requestCode);
  }

  /**
   * Start with requried params
   * Start with flags
   * Start for result
   */
  public static void startWithFlagsForResult(Activity activity, @Nullable EntityShipOrder mEntityShipOrder, int requestCode, int flags) {
    Intent intent = ActivitySecondPaymentStep3Starter.getIntent(activity, mEntityShipOrder);
    // The flags are ORed onto an Intent that getIntent created without flags, so they apply
    // exactly as given.
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
