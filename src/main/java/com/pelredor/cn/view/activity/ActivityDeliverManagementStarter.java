/*
 * Carries one int, the deliver value, into and out of ActivityDeliverManagement. getIntent stores
 * it as an extra, start and startWithFlags launch with that Intent, and the activity reads it back
 * through isFilledValueOfDeliverFrom and getValueOfDeliverFrom. The same key also holds the value
 * in a saved-state Bundle, so calling save before teardown and fill on re-creation keeps the value
 * across restarts.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityDeliverManagementStarter {
  private static final String DELIVER_KEY = "com.pelredor.cn.view.activity.deliverStarterKey";

  @SuppressWarnings("UnusedParameters")
  public static void fill(ActivityDeliverManagement target, Bundle state) {
    // A null state, as on first creation, or a Bundle without the key leaves the activity's
    // current value untouched.
    if (state != null && state.containsKey(DELIVER_KEY)) {
      target.setDeliver(state.getInt(DELIVER_KEY));
    }
  }

  public static void save(ActivityDeliverManagement source, Bundle target) {
    target.putInt(DELIVER_KEY, source.getDeliver());
  }

  public static boolean isFilledValueOfDeliverFrom(ActivityDeliverManagement target) {
    final Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(DELIVER_KEY);
  }

  public static int getValueOfDeliverFrom(ActivityDeliverManagement target) {
    final Intent intent = target.getIntent();
    // Returns -1 when the extra is absent, so a caller that may legitimately send -1 must check
    // isFilledValueOfDeliverFrom first. For example, start(context, 3) makes this return 3.
    return intent.getIntExtra(DELIVER_KEY, -1);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static Intent getIntent(Context context, int deliver) {
    final Intent intent = new Intent(context, ActivityDeliverManagement.class);
    intent.putExtra(DELIVER_KEY, deliver);
    return intent;
  }

  @SuppressWarnings("UnusedParameters")
  public static void start(Context context, int deliver) {
    context.startActivity(getIntent(context, deliver));
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlags(Context context, int deliver, int flags) {
    final Intent intent = getIntent(context, deliver);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
