package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents for ActivityShopItemDetail and carries the same four values through saved
 * state. Each key names both an intent extra and a saved-state entry, so a value written by
 * getIntent or save is read back under the same name.
 */
public final class ActivityShopItemDetailStarter {
    // Intent 'extra' keys are namespaced by the package name
    private static final String AUCORDER_ID_KEY = "com.pelredor.cn.view.activity.aucorder_idStarterKey";
    private static final String ISSHOWACTIONS_KEY = "com.pelredor.cn.view.activity.isshowactionsStarterKey";
    private static final String ISFROMSELLERSHOP_KEY = "com.pelredor.cn.view.activity.isfromsellershopStarterKey";
    private static final String ISFORMRELATED_KEY = "com.pelredor.cn.view.activity.isformrelatedStarterKey";

    /**
     * Fill the extras into the given 'target'.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @param savedInstanceState The saved bundle, may be null
     */
    public static void fill(ActivityShopItemDetail target, Bundle savedInstanceState) {
        // A value is set only when the bundle holds its key. A null bundle or a missing key leaves
        // the target's current value unchanged.
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
            target.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ISSHOWACTIONS_KEY)) {
            // This key must be saved with putBoolean to be read here. A key stored under another
            // type reads as false.
            target.setIsshowactions(savedInstanceState.getBoolean(ISSHOWACTIONS_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ISFROMSELLERSHOP_KEY)) {
            target.setIsfromsellershop(savedInstanceState.getBoolean(ISFROMSELLERSHOP_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ISFORMRELATED_KEY)) {
            target.setIsformrelated(savedInstanceState.getBoolean(ISFORMRELATED_KEY));
        }

    }

    /**
     * Save the extras into a bundle from the given 'source'.
     *
     * @param source The associated {@link ActivityShopItemDetail}
     * @param outState The bundle to save
     */
    public static void save(ActivityShopItemDetail source, Bundle outState) {
        // All four fields are written on every save, so the next fill sets all four. A null
        // aucorder_id is stored under its key and restored as null.
        outState.putString(AUCORDER_ID_KEY, source.getAucorder_id());
        outState.putBoolean(ISSHOWACTIONS_KEY, source.getIsshowactions());
        outState.putBoolean(ISFROMSELLERSHOP_KEY, source.getIsfromsellershop());
        outState.putBoolean(ISFORMRELATED_KEY, source.getIsformrelated());
    }

    /**
     * Check if the extra named 'aucorder_id' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return true if the intent contains an extra named 'aucorder_id'
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivityShopItemDetail target) {
        Intent intent = target.getIntent();
        // For an intent built by getIntent this is true even when aucorder_id was null, because
        // putExtra keeps the key along with the null value.
        return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * Get the extra named 'aucorder_id' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return return the value if the intent contains an extra named 'aucorder_id'
     */
    public static String getValueOfAucorder_idFrom(ActivityShopItemDetail target) {
        // Returns null when the extra is missing. Unlike the check above, this reads the intent
        // without testing it for null, so the activity is expected to have one.
        return target.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }


    /**
     * Check if the extra named 'isshowactions' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return true if the intent contains an extra named 'isshowactions'
     */
    public static boolean isFilledValueOfIsshowactionsFrom(ActivityShopItemDetail target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(ISSHOWACTIONS_KEY);
    }

    /**
     * Get the extra named 'isshowactions' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return return the value if the intent contains an extra named 'isshowactions'
     */
    public static boolean getValueOfIsshowactionsFrom(ActivityShopItemDetail target) {
        // A missing extra and an explicit false both return false. Only
        // isFilledValueOfIsshowactionsFrom tells them apart.
        return target.getIntent().getBooleanExtra(ISSHOWACTIONS_KEY, false);
    }


    /**
     * Check if the extra named 'isfromsellershop' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return true if the intent contains an extra named 'isfromsellershop'
     */
    public static boolean isFilledValueOfIsfromsellershopFrom(ActivityShopItemDetail target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(ISFROMSELLERSHOP_KEY);
    }

    /**
     * Get the extra named 'isfromsellershop' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return return the value if the intent contains an extra named 'isfromsellershop'
     */
    public static boolean getValueOfIsfromsellershopFrom(ActivityShopItemDetail target) {
        return target.getIntent().getBooleanExtra(ISFROMSELLERSHOP_KEY, false);
    }


    /**
     * Check if the extra named 'isformrelated' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return true if the intent contains an extra named 'isformrelated'
     */
    public static boolean isFilledValueOfIsformrelatedFrom(ActivityShopItemDetail target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(ISFORMRELATED_KEY);
    }

    /**
     * Get the extra named 'isformrelated' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemDetail}
     * @return return the value if the intent contains an extra named 'isformrelated'
     */
    public static boolean getValueOfIsformrelatedFrom(ActivityShopItemDetail target) {
        return target.getIntent().getBooleanExtra(ISFORMRELATED_KEY, false);
    }

    /**
     * Create the intent for the 'ActivityShopItemDetail' intent.
     *
     * @param context The caller context to start the intent with.
     * @param aucorder_id aucorder_id
     * @param isshowactions isshowactions
     * @param isfromsellershop isfromsellershop
     * @param isformrelated isformrelated
     * @return The intent to be called by 'startActivity'
     */
    public static Intent getIntent(Context context, String aucorder_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated) {
        // This is an explicit intent naming the activity class. All four extras are always put, so
        // an intent from here is never partly filled.
        Intent intent = new Intent(context, ActivityShopItemDetail.class);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(ISSHOWACTIONS_KEY, isshowactions);
        intent.putExtra(ISFROMSELLERSHOP_KEY, isfromsellershop);
        intent.putExtra(ISFORMRELATED_KEY, isformrelated);
        return intent;
    }

    /**
     * Start the intent 'ActivityShopItemDetail' in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param aucorder_id aucorder_id
     * @param isshowactions isshowactions
     * @param isfromsellershop isfromsellershop
     * @param isformrelated isformrelated
     */
    public static void start(Context context, String aucorder_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated) {
        // No flags are set on this path. A Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so use startWithFlags for that case.
        context.startActivity(getIntent(context, aucorder_id, isshowactions, isfromsellershop, isformrelated));
    }

    /**
     * Launch the 'ActivityShopItemDetail' intent after initializing the intent flags with a custom value.
     * Then start the intent in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param aucorder_id aucorder_id
     * @param isshowactions isshowactions
     * @param isfromsellershop isfromsellershop
     * @param isformrelated isformrelated
     */
    public static void startWithFlags(Context context, String aucorder_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, int flags) {
        Intent intent = getIntent(context, aucorder_id, isshowactions, isfromsellershop, isformrelated);
        // addFlags ORs onto the intent's flags. getIntent sets none, so the launched intent
        // carries exactly the given flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Start the intent 'ActivityShopItemDetail' in the given caller activity.
     *
     * @param activity The caller activity to start the intent with.
     * @param aucorder_id aucorder_id
     * @param isshowactions isshowactions
     * @param isfromsellershop isfromsellershop
     * @param isformrelated isformrelated
     */
    public static void startForResult(Activity activity, String aucorder_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, int requestCode) {
        // With requestCode >= 0 the result comes back to this activity's onActivityResult with
        // that code. A negative code behaves like a plain start.
        activity.startActivityForResult(getIntent(activity, aucorder_id, isshowactions, isfromsellershop, isformrelated), requestCode);
    }

    /**
     * Launch the 'ActivityShopItemDetail' intent after initializing the intent flags with a custom value.
     * Then start the intent in the given caller activity.
     *
     * @param activity The caller activity to start the intent with.
     * @param aucorder_id aucorder_id
     * @param isshowactions isshowactions
     * @param isfromsellershop isfromsellershop
     * @param isformrelated isformrelated
     */
    public static void startWithFlagsForResult(Activity activity, String aucorder_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, int requestCode, int flags) {
        Intent i = getIntent(activity, aucorder_id, isshowactions, isfromsellershop, isformrelated);
        i.addFlags(flags);
        activity.startActivityForResult(i,requestCode);
    }

}
