/*
 * Passes four strings (category id, name, platform and query string) into ActivityShowCategoryItem
 * and restores them after the activity is recreated. Callers build the launch Intent with
 * getIntent, or use start and startWithFlags, which call getIntent so that the same keys are
 * always used. The activity reads each extra by first checking with isFilledValueOf…From and then
 * calling the matching getValueOf…From. It keeps the same four values across recreation by calling
 * save and fill with a state Bundle.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityShowCategoryItemStarter {
    /**
     * These key strings match the first three keys in ActivityShowItemsByCategoryStarter, so an
     * id, name or platform extra has the same key for either activity.
     */
    private static final String M_CATEGORY_ID_KEY = "com.pelredor.cn.view.activity.mCategoryIdStarterKey";
    private static final String M_CATEGORY_NAME_KEY = "com.pelredor.cn.view.activity.mCategoryNameStarterKey";
    private static final String M_CATEGORY_PLATFORM_KEY = "com.pelredor.cn.view.activity.mCategoryPlatformStarterKey";
    private static final String M_QUERY_STRING_KEY = "com.pelredor.cn.view.activity.mQueryStringStarterKey";

    /**
     * A field is set only when its key is present. A null bundle, as on a first launch, or a
     * missing key leaves the current field value as it is. A key that was stored with a null value
     * still counts as present, so its setter runs and receives null.
     */
    public static void fill(ActivityShowCategoryItem target, Bundle bundle) {
        if(bundle != null && bundle.containsKey(M_CATEGORY_ID_KEY)) {
            target.setMCategoryId(((String)bundle.getString(M_CATEGORY_ID_KEY)));
        }
        if(bundle != null && bundle.containsKey(M_CATEGORY_NAME_KEY)) {
            target.setMCategoryName(((String)bundle.getString(M_CATEGORY_NAME_KEY)));
        }

        if(bundle != null && bundle.containsKey(M_CATEGORY_PLATFORM_KEY)) {
            target.setMCategoryPlatform(((String)bundle.getString(M_CATEGORY_PLATFORM_KEY)));
        }

        if(bundle != null && bundle.containsKey(M_QUERY_STRING_KEY)) {
            target.setMQueryString(((String)bundle.getString(M_QUERY_STRING_KEY)));
        }
    }

    /**
     * All four keys are written even when a getter returns null, so every key in a Bundle from
     * save is present when fill reads it. The bundle must be non-null.
     */
    public static void save(ActivityShowCategoryItem target, Bundle bundle) {
        bundle.putString(M_CATEGORY_ID_KEY, target.getMCategoryId());
        bundle.putString(M_CATEGORY_NAME_KEY, target.getMCategoryName());
        bundle.putString(M_CATEGORY_PLATFORM_KEY, target.getMCategoryPlatform());
        bundle.putString(M_QUERY_STRING_KEY, target.getMQueryString());
    }

    /**
     * Returns true even when the stored value is null. An Intent built by getIntent carries all
     * four keys, so it passes every isFilled check.
     */
    public static boolean isFilledValueOfMCategoryIdFrom(ActivityShowCategoryItem activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_ID_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * getIntent is dereferenced without a null check, so call the matching isFilled method first.
     * An absent key yields null.
     */
    public static String getValueOfMCategoryIdFrom(ActivityShowCategoryItem activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_ID_KEY);
    }

    public static boolean isFilledValueOfMCategoryNameFrom(ActivityShowCategoryItem activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_NAME_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMCategoryNameFrom(ActivityShowCategoryItem activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_NAME_KEY);
    }

    public static boolean isFilledValueOfMCategoryPlatformFrom(ActivityShowCategoryItem activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_PLATFORM_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMCategoryPlatformFrom(ActivityShowCategoryItem activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_PLATFORM_KEY);
    }

    public static boolean isFilledValueOfMQueryStringFrom(ActivityShowCategoryItem activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_QUERY_STRING_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMQueryStringFrom(ActivityShowCategoryItem activity) {
        return activity.getIntent().getStringExtra(M_QUERY_STRING_KEY);
    }

    public static Intent getIntent(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform, String mQueryString) {
        Intent intent = new Intent(from, ActivityShowCategoryItem.class);

        intent.putExtra(M_CATEGORY_ID_KEY, mCategoryId);
        intent.putExtra(M_CATEGORY_NAME_KEY, mCategoryName);
        intent.putExtra(M_CATEGORY_PLATFORM_KEY, mCategoryPlatform);
        intent.putExtra(M_QUERY_STRING_KEY, mQueryString);

        return intent;
    }

    public static void start(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform, String mQueryString) {
        Intent intent = getIntent(from, mCategoryId, mCategoryName, mCategoryPlatform, mQueryString);

        from.startActivity(intent);
    }

    /**
     * addFlags ORs the given bits into the Intent's flags. getIntent sets none, so the Intent ends
     * up with exactly flags; for example, FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start
     * the screen.
     */
    public static void startWithFlags(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform, String mQueryString, int flags) {
        Intent intent = getIntent(from, mCategoryId, mCategoryName, mCategoryPlatform, mQueryString);

        intent.addFlags(flags);
        from.startActivity(intent);
    }
}
