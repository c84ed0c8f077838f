/*
 * Passes three values to ActivityDeliverNoticedStep2: a serializable ship order list, a total
 * weight held as a String, and an over-weight flag. getIntent packs all three as extras under
 * fixed keys, and the start variants launch with that Intent, optionally adding flags or
 * requesting a result. The activity reads each value back through its isFilledValueOf and
 * getValueOf pair. The same keys are reused for the saved-state Bundle, so save writes the three
 * current fields and fill restores them after re-creation.
 */
package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.cn.data.remote.entity.EntityShipOrderList;

public final class ActivityDeliverNoticedStep2Starter {
  /**
   * Each key names one field and is shared by the Intent extras and the saved-state Bundle.
   */
  private static final String M_ENTITY_SHIP_ORDER_LIST_KEY = "com.pelredor.cn.view.activity.mEntityShipOrderListStarterKey";

  private static final String M_TOTAL_WEIGHT_KEY = "com.pelredor.cn.view.activity.mTotalWeightStarterKey";

  private static final String M_IS_OVER_WEIGHT_KEY = "com.pelredor.cn.view.activity.mIsOverWeightStarterKey";

  @SuppressWarnings("UnusedParameters")
  public static void fill(ActivityDeliverNoticedStep2 target, Bundle state) {
    // Each field is restored only when its key is present, so a null state or a partial Bundle
    // leaves the other fields at their current values.
    if (state != null && state.containsKey(M_ENTITY_SHIP_ORDER_LIST_KEY)) {
      // The cast matches what save wrote under this key with putSerializable.
      target.setMEntityShipOrderList((EntityShipOrderList) state.getSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY));
    }
    if (state != null && state.containsKey(M_TOTAL_WEIGHT_KEY)) {
      target.setMTotalWeight(state.getString(M_TOTAL_WEIGHT_KEY));
    }
    if (state != null && state.containsKey(M_IS_OVER_WEIGHT_KEY)) {
      target.setMIsOverWeight(state.getBoolean(M_IS_OVER_WEIGHT_KEY));
    }
  }

  public static void save(ActivityDeliverNoticedStep2 source, Bundle target) {
    // All three keys are written every time, so a later fill restores all three fields, including
    // a null list or weight.
    target.putSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY, source.getMEntityShipOrderList());
    target.putString(M_TOTAL_WEIGHT_KEY, source.getMTotalWeight());
    target.putBoolean(M_IS_OVER_WEIGHT_KEY, source.getMIsOverWeight());
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    // Use this check to tell an absent extra apart from one explicitly sent as null.
    return intent != null && intent.hasExtra(M_ENTITY_SHIP_ORDER_LIST_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static EntityShipOrderList getValueOfMEntityShipOrderListFrom(
          ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    // Returns null when the extra is absent. The cast relies on getIntent having stored an
    // EntityShipOrderList under this key.
    return (EntityShipOrderList) intent.getSerializableExtra(M_ENTITY_SHIP_ORDER_LIST_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(M_TOTAL_WEIGHT_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static String getValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    return intent.getStringExtra(M_TOTAL_WEIGHT_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean isFilledValueOfMIsOverWeightFrom(ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(M_IS_OVER_WEIGHT_KEY);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static boolean getValueOfMIsOverWeightFrom(ActivityDeliverNoticedStep2 target) {
    final Intent intent = target.getIntent();
    // The default is false, so an absent extra reads the same as one sent as false unless
    // isFilledValueOfMIsOverWeightFrom is checked.
    return intent.getBooleanExtra(M_IS_OVER_WEIGHT_KEY, false);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static Intent getIntent(Context context, EntityShipOrderList mEntityShipOrderList,
                                 String mTotalWeight, boolean mIsOverWeight) {
    final Intent intent = new Intent(context, ActivityDeliverNoticedStep2.class);
    // Because putExtra is given an EntityShipOrderList here, that type must be Serializable; it is
    // stored as a serialized copy rather than as a live reference.
    intent.putExtra(M_ENTITY_SHIP_ORDER_LIST_KEY, mEntityShipOrderList);
    intent.putExtra(M_TOTAL_WEIGHT_KEY, mTotalWeight);
    intent.putExtra(M_IS_OVER_WEIGHT_KEY, mIsOverWeight);
    return intent;
  }

  @SuppressWarnings("UnusedParameters")
  public static void start(Context context, EntityShipOrderList mEntityShipOrderList,
                           String mTotalWeight, boolean mIsOverWeight) {
    context.startActivity(getIntent(context, mEntityShipOrderList, mTotalWeight, mIsOverWeight));
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlags(Context context, EntityShipOrderList mEntityShipOrderList,
                                    String mTotalWeight, boolean mIsOverWeight, int flags) {
    final Intent intent = getIntent(context, mEntityShipOrderList, mTotalWeight, mIsOverWeight);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startForResult(Activity activity, EntityShipOrderList mEntityShipOrderList,
                                    String mTotalWeight, boolean mIsOverWeight, int requestCode) {
    // The result is delivered to the launching activity's onActivityResult with the given
    // requestCode.
    activity.startActivityForResult(getIntent(activity, mEntityShipOrderList, mTotalWeight, mIsOverWeight), requestCode);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlagsForResult(Activity activity,
                                             EntityShipOrderList mEntityShipOrderList,
                                             String mTotalWeight, boolean mIsOverWeight,
                                             int requestCode, int flags) {
    final Intent intent = getIntent(activity, mEntityShipOrderList, mTotalWeight, mIsOverWeight);
    // addFlags ORs these flags onto the new Intent, which starts with none, so the launch uses
    // exactly the flags given.
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
