/*
 * Launches ActivityDeliverNoticedStep1 with an Intent that carries no extras, either plainly, with
 * extra flags, or for a result. Because no state is passed, fill and save leave both the activity
 * and the Bundle unchanged.
 */
package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityDeliverNoticedStep1Starter {
  @SuppressWarnings("UnusedParameters")
  public static void fill(ActivityDeliverNoticedStep1 target, Bundle state) {
  }

  @SuppressWarnings("UnusedParameters")
  public static void save(ActivityDeliverNoticedStep1 source, Bundle target) {
  }

  @SuppressWarnings("UnusedDeclaration")
  public static Intent getIntent(Context context) {
    final Intent intent = new Intent(context, ActivityDeliverNoticedStep1.class);
    return intent;
  }

  @SuppressWarnings("UnusedParameters")
  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlags(Context context, int flags) {
    final Intent intent = getIntent(context);
    // addFlags ORs the flags onto the Intent's flags, and a freshly built Intent has none, so the
    // launch uses exactly the given flags.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startForResult(Activity activity, int requestCode) {
    // The finished activity's result comes back to the caller's onActivityResult under
    // requestCode.
    activity.startActivityForResult(getIntent(activity), requestCode);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void startWithFlagsForResult(Activity activity, int requestCode, int flags) {
    final Intent intent = getIntent(activity);
    intent.addFlags(flags);
    activity.startActivityForResult(intent, requestCode);
  }
}
