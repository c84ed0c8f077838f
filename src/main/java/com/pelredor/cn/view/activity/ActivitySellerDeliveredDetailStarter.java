/*
 * Builds the launch Intent for ActivitySellerDeliveredDetail and carries its nine string values
 * between that Intent, the activity and a saved-state Bundle. getIntent, which both start and
 * startWithFlags use, writes each value as an extra under a fixed key. The activity reads the
 * values back through the isFilledValueOf…From and getValueOf…From pairs. save and fill round-trip
 * the same nine values through a Bundle under the same keys, so a value written by save is
 * restored by fill. Every member is static, and the key constants are the only shared data.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivitySellerDeliveredDetailStarter {
    /**
     * Each key is a compile-time constant, so keys declared further down can already be used in
     * fill and save even though they appear later in the source. One key per value serves for both
     * the Intent extra and the Bundle entry.
     */
    private static final String AUCORDER_ID_KEY = "com.pelredor.cn.view.activity.aucorder_idStarterKey";

    /**
     * Restores values from a saved-state Bundle, calling a setter only when the Bundle exists and
     * holds that key. A null Bundle, as on a first launch, or a missing key leaves the activity's
     * current field as it is, so values already set from the Intent survive. A key that save
     * stored with a null value is still present, so its setter is called with null.
     */
    public static void fill(ActivitySellerDeliveredDetail target, Bundle savedInstanceState) {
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
        if (savedInstanceState == null || !savedInstanceState.containsKey(WONPRICE_LOCAL_KEY)) {
        } else {
            target.setWonpriceLocal(savedInstanceState.getString(WONPRICE_LOCAL_KEY));
        }
        if (savedInstanceState == null || !savedInstanceState.containsKey(AUCORDER_WONTIME_LOCAL_KEY)) {
        } else {
            target.setAucorder_wontimeLocal(savedInstanceState.getString(AUCORDER_WONTIME_LOCAL_KEY));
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
     * Writes all nine getter results unconditionally, null ones included. Bundle keeps a null
     * String as a present key, which is why fill later passes null to the setter instead of
     * skipping it. outState must be non-null.
     */
    public static void save(ActivitySellerDeliveredDetail source, Bundle outState) {
        outState.putString(AUCORDER_ID_KEY, source.getAucorder_id());
        outState.putString(AUCORDER_ITEMID_KEY, source.getAucorder_itemid());
        outState.putString(AUCORDER_TITLE_KEY, source.getAucorder_title());
        outState.putString(AUCORDER_PLATFORM_ID_KEY, source.getAucorder_platform_id());
        outState.putString(AUCORDER_MAXBID_KEY, source.getAucorder_maxbid());
        outState.putString(WONPRICE_LOCAL_KEY, source.getWonpriceLocal());
        outState.putString(AUCORDER_WONTIME_LOCAL_KEY, source.getAucorder_wontimeLocal());
        outState.putString(IMAGE1_KEY, source.getImage1());
        outState.putString(AUCSHIPORDER_PACKINGID_KEY, source.getAucshiporder_packingid());
    }

    /**
     * Null-safe presence test that returns false when the activity has no Intent. It returns true
     * whenever the key exists, even if its value is null, because getIntent always puts every key.
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * Unlike the presence check, this calls getIntent() without a null test, so it throws
     * NullPointerException when the activity has no Intent. It returns null when the extra is
     * absent. Calling isFilledValueOfAucorder_idFrom first avoids the null-Intent case.
     */
    public static String getValueOfAucorder_idFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }

    private static final String AUCORDER_ITEMID_KEY = "com.pelredor.cn.view.activity.aucorder_itemidStarterKey";

    /**
     * Follows the same pattern as the aucorder_id pair: the null-safe check here guards the getter
     * below, which assumes the Intent is non-null.
     */
    public static boolean isFilledValueOfAucorder_itemidFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ITEMID_KEY);
    }

    public static String getValueOfAucorder_itemidFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_ITEMID_KEY);
    }

    private static final String AUCORDER_TITLE_KEY = "com.pelredor.cn.view.activity.aucorder_titleStarterKey";

    public static boolean isFilledValueOfAucorder_titleFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_TITLE_KEY);
    }

    public static String getValueOfAucorder_titleFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_TITLE_KEY);
    }

    private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey";

    public static boolean isFilledValueOfAucorder_platform_idFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    public static String getValueOfAucorder_platform_idFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    private static final String AUCORDER_MAXBID_KEY = "com.pelredor.cn.view.activity.aucorder_maxbidStarterKey";

    public static boolean isFilledValueOfAucorder_maxbidFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_MAXBID_KEY);
    }

    public static String getValueOfAucorder_maxbidFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_MAXBID_KEY);
    }

    private static final String WONPRICE_LOCAL_KEY = "com.pelredor.cn.view.activity.wonpriceLocalStarterKey";

    /**
     * This value and aucorder_wontimeLocal exist only in this starter;
     * ActivityShipOrderDetailStarter carries neither.
     */
    public static boolean isFilledValueOfWonpriceLocalFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(WONPRICE_LOCAL_KEY);
    }

    public static String getValueOfWonpriceLocalFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(WONPRICE_LOCAL_KEY);
    }

    private static final String AUCORDER_WONTIME_LOCAL_KEY = "com.pelredor.cn.view.activity.aucorder_wontimeLocalStarterKey";

    public static boolean isFilledValueOfAucorder_wontimeLocalFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_WONTIME_LOCAL_KEY);
    }

    public static String getValueOfAucorder_wontimeLocalFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCORDER_WONTIME_LOCAL_KEY);
    }

    private static final String IMAGE1_KEY = "com.pelredor.cn.view.activity.image1StarterKey";

    public static boolean isFilledValueOfImage1From(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(IMAGE1_KEY);
    }

    public static String getValueOfImage1From(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(IMAGE1_KEY);
    }

    private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.cn.view.activity.aucshiporder_packingidStarterKey";

    public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivitySellerDeliveredDetail source) {
        Intent intent = source.getIntent();
        return intent != null && intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    public static String getValueOfAucshiporder_packingidFrom(ActivitySellerDeliveredDetail source) {
        return source.getIntent().getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    /**
     * Creates an explicit Intent for ActivitySellerDeliveredDetail and stores all nine arguments
     * as String extras, nulls included. Every isFilledValueOf…From check on the started activity
     * therefore returns true. For example, passing image1 = null makes isFilledValueOfImage1From
     * true and getValueOfImage1From null. All nine parameters are Strings, so swapped arguments
     * compile and land under the wrong keys.
     */
    public static Intent getIntent(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String wonpriceLocal, String aucorder_wontimeLocal, String image1, String aucshiporder_packingid) {
        final Intent intent = new Intent(context, ActivitySellerDeliveredDetail.class);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
        intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
        intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
        intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
        intent.putExtra(WONPRICE_LOCAL_KEY, wonpriceLocal);
        intent.putExtra(AUCORDER_WONTIME_LOCAL_KEY, aucorder_wontimeLocal);
        intent.putExtra(IMAGE1_KEY, image1);
        intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
        return intent;
    }

    /**
     * Launches from context with no added flags. From a non-Activity context the platform requires
     * FLAG_ACTIVITY_NEW_TASK, which only startWithFlags can add.
     */
    public static void start(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String wonpriceLocal, String aucorder_wontimeLocal, String image1, String aucshiporder_packingid) {
        final Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String aucorder_id, String aucorder_itemid, String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String wonpriceLocal, String aucorder_wontimeLocal, String image1, String aucshiporder_packingid, int flags) {
        final Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid);
        // addFlags ORs flags into the Intent's existing flags, which are zero on a freshly built
        // Intent, so flags = 0 behaves exactly like start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
