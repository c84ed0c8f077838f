/*
 * Passes a category id, name and platform into ActivityShowItemsByCategory and restores them after
 * the activity is recreated. getIntent builds the Intent, and start and startWithFlags build it
 * through getIntent before launching. On the receiving side, each isFilledValueOf…From check
 * guards its getValueOf…From read. save and fill move the same three values through a saved-state
 * Bundle, using the same keys as the Intent extras.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityShowItemsByCategoryStarter {
    private static final String M_CATEGORY_ID_KEY = "com.pelredor.cn.view.activity.mCategoryIdStarterKey";
    private static final String M_CATEGORY_NAME_KEY = "com.pelredor.cn.view.activity.mCategoryNameStarterKey";
    private static final String M_CATEGORY_PLATFORM_KEY = "com.pelredor.cn.view.activity.mCategoryPlatformStarterKey";

    /**
     * Each setter runs only when its key is present, so a null bundle or a missing key keeps the
     * field's current value. A key stored with null passes the check and sets the field to null.
     */
    public static void fill(ActivityShowItemsByCategory target, Bundle bundle) {
        if(bundle != null && bundle.containsKey(M_CATEGORY_ID_KEY)) {
            target.setMCategoryId(((String)bundle.getString(M_CATEGORY_ID_KEY)));
        }
        if(bundle != null && bundle.containsKey(M_CATEGORY_NAME_KEY)) {
            target.setMCategoryName(((String)bundle.getString(M_CATEGORY_NAME_KEY)));
        }
        if(bundle != null && bundle.containsKey(M_CATEGORY_PLATFORM_KEY)) {
            target.setMCategoryPlatform(((String)bundle.getString(M_CATEGORY_PLATFORM_KEY)));
        }
    }

    /**
     * Writes all three keys whether or not the getters return null. The bundle must be non-null.
     */
    public static void save(ActivityShowItemsByCategory target, Bundle bundle) {
        bundle.putString(M_CATEGORY_ID_KEY, target.getMCategoryId());
        bundle.putString(M_CATEGORY_NAME_KEY, target.getMCategoryName());
        bundle.putString(M_CATEGORY_PLATFORM_KEY, target.getMCategoryPlatform());
    }

    /**
     * Reports whether the key is present, not whether its value is non-null. getIntent always
     * writes the key, even for a null argument.
     */
    public static boolean isFilledValueOfMCategoryIdFrom(ActivityShowItemsByCategory activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_ID_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * Throws if the activity has no Intent, so callers test isFilledValueOfMCategoryIdFrom first.
     */
    public static String getValueOfMCategoryIdFrom(ActivityShowItemsByCategory activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_ID_KEY);
    }

    public static boolean isFilledValueOfMCategoryNameFrom(ActivityShowItemsByCategory activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_NAME_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMCategoryNameFrom(ActivityShowItemsByCategory activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_NAME_KEY);
    }

    public static boolean isFilledValueOfMCategoryPlatformFrom(ActivityShowItemsByCategory activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(M_CATEGORY_PLATFORM_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfMCategoryPlatformFrom(ActivityShowItemsByCategory activity) {
        return activity.getIntent().getStringExtra(M_CATEGORY_PLATFORM_KEY);
    }

    public static Intent getIntent(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform) {
        Intent intent = new Intent(from, ActivityShowItemsByCategory.class);

        intent.putExtra(M_CATEGORY_ID_KEY, mCategoryId);
        intent.putExtra(M_CATEGORY_NAME_KEY, mCategoryName);
        intent.putExtra(M_CATEGORY_PLATFORM_KEY, mCategoryPlatform);

        return intent;
    }

    public static void start(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform) {
        Intent intent = getIntent(from, mCategoryId, mCategoryName, mCategoryPlatform);

        from.startActivity(intent);
    }

    /**
     * The flags are ORed onto an Intent that getIntent left without flags, so the Intent carries
     * exactly the given flags.
     */
    public static void startWithFlags(Context from, String mCategoryId, String mCategoryName, String mCategoryPlatform, int flags) {
        Intent intent = getIntent(from, mCategoryId, mCategoryName, mCategoryPlatform);

        intent.addFlags(flags);
        from.startActivity(intent);
    }
}
