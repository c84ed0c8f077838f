/*
 * Carries the order-detail screen's seven inputs, one int and six strings, through the launch
 * Intent and through saved instance state. getIntent packs them as extras under fixed keys, and
 * start or startWithFlags launch ActivityOrderDetail with that Intent. Inside the activity, each
 * isFilledValueOf…From and getValueOf…From pair reads one value back from the activity's own
 * Intent. save writes the activity's current values into a Bundle, and fill copies them back
 * through the setters, so both methods must agree on keys and value types. All methods are static
 * and no state is held between calls.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityOrderDetailStarter {
  /**
   * Each key string serves both as an Intent extra key and as a saved-state Bundle key, and each
   * is prefixed with the package name.
   */
  private static final String TYPE_KEY = "com.pelredor.cn.view.activity.typeStarterKey";

  /**
   * This string is identical to the oocid key in ActivitySecondPaymentStep1Starter, so a value
   * stored under it can be read by either class; changing it in only one place breaks that match.
   */
  private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.cn.view.activity.aucshiporder_oocidStarterKey";

  private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey";

  private static final String AUCSHIPORDER_ENHANCECHARGE_KEY = "com.pelredor.cn.view.activity.aucshiporder_enhancechargeStarterKey";

  private static final String AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY = "com.pelredor.cn.view.activity.aucshiporder_receivertransportoverseaStarterKey";

  private static final String AUCSHIPORDER_MMSMEMO_KEY = "com.pelredor.cn.view.activity.aucshiporder_mmsmemoStarterKey";

  private static final String SHIPTOLOCAL_CONFIRM_KEY = "com.pelredor.cn.view.activity.shiptolocal_confirmStarterKey";

  /**
   * Restores each value that save stored, checking one key at a time. A null bundle, or a key that
   * is missing, leaves that field as the activity already has it. A string saved as null still has
   * its key present, so its setter receives null.
   */
  public static void fill(ActivityOrderDetail instance, Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(TYPE_KEY)) {
      instance.setType(savedInstanceState.getInt(TYPE_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_OOCID_KEY)) {
      instance.setAucshiporder_oocid(savedInstanceState.getString(AUCSHIPORDER_OOCID_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
      instance.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_ENHANCECHARGE_KEY)) {
      instance.setAucshiporder_enhancecharge(savedInstanceState.getString(AUCSHIPORDER_ENHANCECHARGE_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
      instance.setAucshiporder_receivertransportoversea(savedInstanceState.getString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_MMSMEMO_KEY)) {
      instance.setAucshiporder_mmsmemo(savedInstanceState.getString(AUCSHIPORDER_MMSMEMO_KEY));
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(SHIPTOLOCAL_CONFIRM_KEY)) {
      instance.setShiptolocal_confirm(savedInstanceState.getString(SHIPTOLOCAL_CONFIRM_KEY));
    }
  }

  /**
   * Writes all seven values unconditionally, nulls included, so a later fill finds every key and
   * overwrites every field. Keys and types must pair with fill: putInt here matches getInt there,
   * and putString matches getString.
   */
  public static void save(ActivityOrderDetail instance, Bundle outState) {
    outState.putInt(TYPE_KEY, instance.getType());
    outState.putString(AUCSHIPORDER_OOCID_KEY, instance.getAucshiporder_oocid());
    outState.putString(AUCSHIPORDER_PACKINGID_KEY, instance.getAucshiporder_packingid());
    outState.putString(AUCSHIPORDER_ENHANCECHARGE_KEY, instance.getAucshiporder_enhancecharge());
    outState.putString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, instance.getAucshiporder_receivertransportoversea());
    outState.putString(AUCSHIPORDER_MMSMEMO_KEY, instance.getAucshiporder_mmsmemo());
    outState.putString(SHIPTOLOCAL_CONFIRM_KEY, instance.getShiptolocal_confirm());
  }

  /**
   * Returns true when the key is present at all, not when a meaningful value was passed. The int
   * extra always exists on an Intent built by getIntent, so this is false only for Intents built
   * some other way.
   */
  public  static boolean isFilledValueOfTypeFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(TYPE_KEY)) {
      return true;
    }
    return false;
  }

  /**
   * Returns -1 when the extra is absent. A caller that passes -1 on purpose can be told apart from
   * a missing value only through isFilledValueOfTypeFrom.
   */
  public  static int getValueOfTypeFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getIntExtra(TYPE_KEY, -1);
  }

  /**
   * getIntent puts every string key even when its argument is null, so for such an Intent this
   * returns true even though the value read back is null.
   */
  public  static boolean isFilledValueOfAucshiporder_oocidFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_OOCID_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_oocidFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    // getStringExtra gives null both when the key is absent and when null was stored, so the null
    // check alone cannot tell those cases apart.
    return intent.getStringExtra(AUCSHIPORDER_OOCID_KEY);
  }

  public  static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_packingidFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
  }

  public  static boolean isFilledValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_ENHANCECHARGE_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_ENHANCECHARGE_KEY);
  }

  public  static boolean isFilledValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
  }

  public  static boolean isFilledValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(AUCSHIPORDER_MMSMEMO_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_MMSMEMO_KEY);
  }

  public  static boolean isFilledValueOfShiptolocal_confirmFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    if (intent != null && intent.hasExtra(SHIPTOLOCAL_CONFIRM_KEY)) {
      return true;
    }
    return false;
  }

  @Nullable
  public  static String getValueOfShiptolocal_confirmFrom(ActivityOrderDetail instance) {
    Intent intent = instance.getIntent();
    return intent.getStringExtra(SHIPTOLOCAL_CONFIRM_KEY);
  }

  /**
   * Builds an explicit Intent aimed at ActivityOrderDetail and puts all seven arguments, nulls
   * included, so every key is present. Each key is distinct, so the order of the putExtra calls
   * does not matter.
   */
  @NonNull
  public static Intent getIntent(Context context, int type, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_packingid, @Nullable String aucshiporder_enhancecharge, @Nullable String aucshiporder_receivertransportoversea, @Nullable String aucshiporder_mmsmemo, @Nullable String shiptolocal_confirm) {
    Intent intent = new Intent(context, ActivityOrderDetail.class);
    intent.putExtra(TYPE_KEY, type);
    intent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
    intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
    intent.putExtra(AUCSHIPORDER_ENHANCECHARGE_KEY, aucshiporder_enhancecharge);
    intent.putExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, aucshiporder_receivertransportoversea);
    intent.putExtra(AUCSHIPORDER_MMSMEMO_KEY, aucshiporder_mmsmemo);
    intent.putExtra(SHIPTOLOCAL_CONFIRM_KEY, shiptolocal_confirm);
    return intent;
  }

  /**
   * Start with requried params
   */
  public static void start(Context context, int type, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_packingid, @Nullable String aucshiporder_enhancecharge, @Nullable String aucshiporder_receivertransportoversea, @Nullable String aucshiporder_mmsmemo, @Nullable String shiptolocal_confirm) {
    // Launches with the Intent exactly as getIntent builds it, adding no flags.
    context.startActivity(ActivityOrderDetailStarter.getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, shiptolocal_confirm));
  }

  /** 
   * Start with requried params
   * Start with flags
   */
  public static void startWithFlags(Context context, int type, @Nullable String aucshiporder_oocid, @Nullable String aucshiporder_packingid, @Nullable String aucshiporder_enhancecharge, @Nullable String aucshiporder_receivertransportoversea, @Nullable String aucshiporder_mmsmemo, @Nullable String shiptolocal_confirm, int flags) {
    Intent intent = ActivityOrderDetailStarter.getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, shiptolocal_confirm);
    // addFlags ORs into the Intent's flags, and getIntent sets none, so the result equals flags;
    // with flags 0 the launch matches start.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
