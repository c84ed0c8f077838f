/*
 * Builds the launch Intent for ActivityShipOrderDetail and carries its seven string values between
 * that Intent, the activity and a saved-state Bundle. getIntent, which start and startWithFlags
 * share, writes each value as an extra. The activity reads the values back through the
 * isFilledValueOf…From and getValueOf…From pairs, and save and fill round-trip them through a
 * Bundle. The key strings are identical to those in ActivitySellerDeliveredDetailStarter, minus
 * the wonpriceLocal and aucorder_wontimeLocal entries. All members are static, and no state is
 * kept beyond the key constants.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityShipOrderDetailStarter {
    /**
     * Keys are compile-time constants, so the ones declared later in the class are already valid
     * inside fill and save.
     */
    private static final String AUCORDER_ID_KEY = "com.pelredor.cn.view.activity.aucorder_idStarterKey";

    /**
     * Calls each setter only when the Bundle is non-null and contains that key; otherwise the
     * field keeps whatever the activity already holds. On a first launch with a null Bundle,
     * nothing changes here. A key saved with a null value still counts as present and passes null
     * to its setter.
     */
    public static void fill(ActivityShipOrderDetail target, Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
        } else {
            target.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_ITEMID_KEY)) {
        } else {
            target.setAucorder_itemid(savedInstanceState.getString(AUCORDER_ITEMID_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_TITLE_KEY)) {
        } else {
            target.setAucorder_title(savedInstanceState.getString(AUCORDER_TITLE_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_PLATFORM_ID_KEY)) {
        } else {
            target.setAucorder_platform_id(savedInstanceState.getString(AUCORDER_PLATFORM_ID_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_MAXBID_KEY)) {
        } else {
            target.setAucorder_maxbid(savedInstanceState.getString(AUCORDER_MAXBID_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(IMAGE1_KEY)) {
        } else {
            target.setImage1(savedInstanceState.getString(IMAGE1_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
        } else {
            target.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
        }
    }

    /**
     * Stores all seven getter results, nulls included, under the keys fill reads. A key added to
     * one of the two methods and not the other is silently lost across a state restore.
     */
    public static void save(ActivityShipOrderDetail source, Bundle outState) {
        outState.putString(AUCORDER_ID_KEY, source.getAucorder_id());
        outState.putString(AUCORDER_ITEMID_KEY, source.getAucorder_itemid());
        outState.putString(AUCORDER_TITLE_KEY, source.getAucorder_title());
        outState.putString(AUCORDER_PLATFORM_ID_KEY, source.getAucorder_platform_id());
        outState.putString(AUCORDER_MAXBID_KEY, source.getAucorder_maxbid());
        outState.putString(IMAGE1_KEY, source.getImage1());
        outState.putString(AUCSHIPORDER_PACKINGID_KEY, source.getAucshiporder_packingid());
    }

    /**
     * Returns false when there is no Intent. It returns true for any key getIntent wrote, even one
     * with a null value, since getIntent puts all seven keys.
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * Calls getIntent() without a null check, so it throws when the activity has no Intent; an
     * absent extra yields null.
     */
    public static String getValueOfAucorder_idFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }

    private static final String AUCORDER_ITEMID_KEY = "com.pelredor.cn.view.activity.aucorder_itemidStarterKey";

    public static boolean isFilledValueOfAucorder_itemidFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ITEMID_KEY);
    }

    public static String getValueOfAucorder_itemidFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_ITEMID_KEY);
    }

    private static final String AUCORDER_TITLE_KEY = "com.pelredor.cn.view.activity.aucorder_titleStarterKey";

    public static boolean isFilledValueOfAucorder_titleFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_TITLE_KEY);
    }

    public static String getValueOfAucorder_titleFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_TITLE_KEY);
    }

    private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey";

    public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    public static String getValueOfAucorder_platform_idFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    private static final String AUCORDER_MAXBID_KEY = "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey";

    public static boolean isFilledValueOfAucorder_maxbidFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_MAXBID_KEY);
    }

    public static String getValueOfAucorder_maxbidFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_MAXBID_KEY);
    }

    private static final String IMAGE1_KEY = "com.pelredor.cn.view.activity.image1StarterKey";

    public static boolean isFilledValueOfImage1From(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(IMAGE1_KEY);
    }

    public static String getValueOfImage1From(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(IMAGE1_KEY);
    }

    private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey";

    public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityShipOrderDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    public static String getValueOfAucshiporder_packingidFrom(ActivityShipOrderDetail source) {
        return source.getIntent().getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    /**
     * Builds an explicit Intent for ActivityShipOrderDetail with all seven arguments as String
     * extras. Every parameter is a String, so arguments given in the wrong order still compile and
     * end up under the wrong keys.
     */
    public static Intent getIntent(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1, String aucshiporder_packingid) {
        final Intent intent = new Intent(context, ActivityShipOrderDetail.class);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
        intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
        intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
        intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
        intent.putExtra(IMAGE1_KEY, image1);
        intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
        return intent;
    }

    /**
     * Starts with no extra flags. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which can
     * only be added through startWithFlags.
     */
    public static void start(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1, String aucshiporder_packingid) {
        final Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, image1, aucshiporder_packingid);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1, String aucshiporder_packingid, int flags) {
        final Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, image1, aucshiporder_packingid);
        // addFlags ORs into the new Intent's flags, which start at zero, so passing 0 behaves like
        // start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
