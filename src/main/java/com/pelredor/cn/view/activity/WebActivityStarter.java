/*
 * Passes a URL string and a title string into WebActivity and restores them after the activity is
 * recreated. getIntent builds the Intent, which start launches and startWithFlags launches after
 * adding flags. The activity checks each extra with isFilledValueOf…From before reading it with
 * getValueOf…From. save and fill keep both values across recreation through a Bundle that uses the
 * same keys.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WebActivityStarter {
    private static final String M_U_R_L_KEY = "com.pelredor.cn.view.activity.mURLStarterKey";
    private static final String M_TITLE_KEY = "com.pelredor.cn.view.activity.mTitleStarterKey";

    /**
     * A null bundle or a missing key leaves mURL and mTitle as they are. A key saved with null
     * still runs its setter.
     */
    public static void fill(WebActivity target, Bundle bundle) {
        if(bundle != null && bundle.containsKey(M_U_R_L_KEY)) {
            target.setMURL(((String)bundle.getString(M_U_R_L_KEY)));
        }

        if(bundle != null && bundle.containsKey(M_TITLE_KEY)) {
            target.setMTitle(((String)bundle.getString(M_TITLE_KEY)));
        }

    }

    public static void save(WebActivity target, Bundle bundle) {
        bundle.putString(M_U_R_L_KEY, target.getMURL());
        bundle.putString(M_TITLE_KEY, target.getMTitle());

    }

    public static boolean isFilledValueOfMURLFrom(WebActivity activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_U_R_L_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * Needs a non-null Intent, so check isFilledValueOfMURLFrom first. An absent key yields null.
     */
    public static String getValueOfMURLFrom(WebActivity activity) {
        return activity.getIntent().getStringExtra(M_U_R_L_KEY);
    }

    public static boolean isFilledValueOfMTitleFrom(WebActivity activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_TITLE_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMTitleFrom(WebActivity activity) {
        return activity.getIntent().getStringExtra(M_TITLE_KEY);
    }

    public static Intent getIntent(Context from, String mURL, String mTitle) {
        Intent intent = new Intent(from, WebActivity.class);

        intent.putExtra(M_U_R_L_KEY, mURL);
        intent.putExtra(M_TITLE_KEY, mTitle);

        return intent;
    }

    public static void start(Context from, String mURL, String mTitle) {
        Intent intent = getIntent(from, mURL, mTitle);

        from.startActivity(intent);
    }

    /**
     * OR-ing the flags into an Intent that has none leaves exactly the given flags set.
     */
    public static void startWithFlags(Context from, String mURL, String mTitle, int flags) {
        Intent intent = getIntent(from, mURL, mTitle);

        intent.addFlags(flags);
        from.startActivity(intent);
    }
}
