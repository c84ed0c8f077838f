/*
 * Moves two strings into ActivitySecondPaymentStep1 through its launch Intent and through saved
 * instance state. getIntent stores both under fixed keys, and start or startWithFlags launch with
 * it. In the activity, the isFilledValueOf…From and getValueOf…From methods read them back, while
 * save and fill copy the current values to a Bundle and back through the setters.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySecondPaymentStep1Starter {
  /**
   * Both key strings equal the matching keys in ActivityOrderDetailStarter, so extras stored under
   * them are readable by either class.
   */
  private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.cn.view.activity.aucshiporder_oocidStarterKey";

  private static final String AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY = "com.pelredor.cn.view.activity.aucshiporder_receivertransportoverseaStarterKey";

  /**
   * Only keys present in a non-null bundle are applied. A string saved as null still has its key,
   * so its setter receives null.
   */
  public static void fill(ActivitySecondPaymentStep1 instance, Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_OOCID_KEY)) {
      instance.setAucshiporder_oocid(savedInstanceState.getString(AUCSHIPORDER_OOCID_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
      instance.setAucshiporder_receivertransportoversea(savedInstanceState.getString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
    }
  }

  /**
   * Both values are written even when null, so a later fill overwrites both fields.
   */
  public static void save(ActivitySecondPaymentStep1 instance, Bundle outState) {
    outState.putString(AUCSHIPORDER_OOCID_KEY, instance.getAucshiporder_oocid());
    outState.putString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, instance.getAucshiporder_receivertransportoversea());
  }

  /**
   * Tests only whether the key exists: an Intent from getIntent always has it, even when null was
   * passed.
   */
  public  static boolean isFilledValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_OOCID_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 instance) {
    Intent intent = instance.getIntent();
    // Returns null when the key is absent or when null was stored under it.
    return intent.getStringExtra(AUCSHIPORDER_OOCID_KEY);
  }

  public  static boolean isFilledValueOfAucshiporder_receivertransportoverseaFrom(ActivitySecondPaymentStep1 instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_receivertransportoverseaFrom(ActivitySecondPaymentStep1 instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
  }

  /**
   * Builds an explicit Intent for ActivitySecondPaymentStep1 carrying both arguments, so both keys
   * are always present.
   */
  @NonNull
  public static Intent getIntent(Context context, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_receivertransportoversea) {
    Intent intent = new Intent(context, ActivitySecondPaymentStep1.class);
    intent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
    intent.putExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, aucshiporder_receivertransportoversea);
    return intent;
  }

  /**
   * Start with requried params
   */
  public static void start(Context context, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_receivertransportoversea) {
    context.startActivity(ActivitySecondPaymentStep1Starter.getIntent(context, aucshiporder_oocid, aucshiporder_receivertransportoversea));
  }

  /** 
   * Start with requried params
   * Start with flags
   */
  public static void startWithFlags(Context context, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_receivertransportoversea, int flags) {
    Intent intent = ActivitySecondPaymentStep1Starter.getIntent(context, aucshiporder_oocid, aucshiporder_receivertransportoversea);
    // addFlags ORs the given bits into the Intent's flags, which getIntent left at zero.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
