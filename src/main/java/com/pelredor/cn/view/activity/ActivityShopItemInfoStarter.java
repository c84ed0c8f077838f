package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents for ActivityShopItemInfo and carries its eleven values through saved
 * state. Every value travels as a String, including isAutomaticExtension and isEarlyClosing. To
 * change a value's type, change save, fill, getIntent and its getter together.
 */
public final class ActivityShopItemInfoStarter {
    // Intent 'extra' keys are namespaced by the package name
    private static final String ITEM_STATUS_KEY = "com.pelredor.cn.view.activity.itemStatusStarterKey";
    private static final String QUANTITY_KEY = "com.pelredor.cn.view.activity.quantityStarterKey";
    private static final String LOCATION_KEY = "com.pelredor.cn.view.activity.locationStarterKey";
    private static final String START_TIME_KEY = "com.pelredor.cn.view.activity.startTimeStarterKey";
    private static final String END_TIME_LOCAL_KEY = "com.pelredor.cn.view.activity.endTimeLocalStarterKey";
    private static final String ITEM_RETURNABLE_KEY = "com.pelredor.cn.view.activity.itemReturnableStarterKey";
    private static final String HIGHEST_BIDDERS_KEY = "com.pelredor.cn.view.activity.highestBiddersStarterKey";
    private static final String HIGHEST_BIDDERS_POINT_KEY = "com.pelredor.cn.view.activity.highestBiddersPointStarterKey";
    private static final String INITPRICE_KEY = "com.pelredor.cn.view.activity.initpriceStarterKey";
    private static final String IS_AUTOMATIC_EXTENSION_KEY = "com.pelredor.cn.view.activity.isAutomaticExtensionStarterKey";
    private static final String IS_EARLY_CLOSING_KEY = "com.pelredor.cn.view.activity.isEarlyClosingStarterKey";

    /**
     * Fill the extras into the given 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @param savedInstanceState The saved bundle, may be null
     */
    public static void fill(ActivityShopItemInfo target, Bundle savedInstanceState) {
        // Only keys present in the bundle overwrite the target. With a null bundle fill does
        // nothing, and the target keeps what it already holds.
        if (savedInstanceState != null && savedInstanceState.containsKey(ITEM_STATUS_KEY)) {
            target.setItemStatus(savedInstanceState.getString(ITEM_STATUS_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(QUANTITY_KEY)) {
            target.setQuantity(savedInstanceState.getString(QUANTITY_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(LOCATION_KEY)) {
            target.setLocation(savedInstanceState.getString(LOCATION_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(START_TIME_KEY)) {
            target.setStartTime(savedInstanceState.getString(START_TIME_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(END_TIME_LOCAL_KEY)) {
            target.setEndTimeLocal(savedInstanceState.getString(END_TIME_LOCAL_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ITEM_RETURNABLE_KEY)) {
            target.setItemReturnable(savedInstanceState.getString(ITEM_RETURNABLE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(HIGHEST_BIDDERS_KEY)) {
            target.setHighestBidders(savedInstanceState.getString(HIGHEST_BIDDERS_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(HIGHEST_BIDDERS_POINT_KEY)) {
            target.setHighestBiddersPoint(savedInstanceState.getString(HIGHEST_BIDDERS_POINT_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(INITPRICE_KEY)) {
            target.setInitprice(savedInstanceState.getString(INITPRICE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(IS_AUTOMATIC_EXTENSION_KEY)) {
            // This value is restored with getString. If it were saved with putBoolean, getString
            // would return null here instead of the flag.
            target.setIsAutomaticExtension(savedInstanceState.getString(IS_AUTOMATIC_EXTENSION_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(IS_EARLY_CLOSING_KEY)) {
            target.setIsEarlyClosing(savedInstanceState.getString(IS_EARLY_CLOSING_KEY));
        }

    }

    /**
     * Save the extras into a bundle from the given 'source'.
     *
     * @param source The associated {@link ActivityShopItemInfo}
     * @param outState The bundle to save
     */
    public static void save(ActivityShopItemInfo source, Bundle outState) {
        // All eleven keys are written on every save, even when a getter returns null, so the next
        // fill overwrites every field, nulls included.
        outState.putString(ITEM_STATUS_KEY, source.getItemStatus());
        outState.putString(QUANTITY_KEY, source.getQuantity());
        outState.putString(LOCATION_KEY, source.getLocation());
        outState.putString(START_TIME_KEY, source.getStartTime());
        outState.putString(END_TIME_LOCAL_KEY, source.getEndTimeLocal());
        outState.putString(ITEM_RETURNABLE_KEY, source.getItemReturnable());
        outState.putString(HIGHEST_BIDDERS_KEY, source.getHighestBidders());
        outState.putString(HIGHEST_BIDDERS_POINT_KEY, source.getHighestBiddersPoint());
        outState.putString(INITPRICE_KEY, source.getInitprice());
        outState.putString(IS_AUTOMATIC_EXTENSION_KEY, source.getIsAutomaticExtension());
        outState.putString(IS_EARLY_CLOSING_KEY, source.getIsEarlyClosing());
    }

    /**
     * Check if the extra named 'itemStatus' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'itemStatus'
     */
    public static boolean isFilledValueOfItemStatusFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        // For an intent from getIntent this is true for every key, even with null arguments, since
        // putExtra keeps the key with a null value. It is false when the extra was never put or
        // the activity has no intent.
        return intent != null && intent.hasExtra(ITEM_STATUS_KEY);
    }

    /**
     * Get the extra named 'itemStatus' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'itemStatus'
     */
    public static String getValueOfItemStatusFrom(ActivityShopItemInfo target) {
        // Returns null both when the extra is missing and when it was put as null. Only
        // isFilledValueOfItemStatusFrom separates the two. The intent itself is not null-checked
        // here.
        return target.getIntent().getStringExtra(ITEM_STATUS_KEY);
    }


    /**
     * Check if the extra named 'quantity' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'quantity'
     */
    public static boolean isFilledValueOfQuantityFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(QUANTITY_KEY);
    }

    /**
     * Get the extra named 'quantity' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'quantity'
     */
    public static String getValueOfQuantityFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(QUANTITY_KEY);
    }


    /**
     * Check if the extra named 'location' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'location'
     */
    public static boolean isFilledValueOfLocationFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(LOCATION_KEY);
    }

    /**
     * Get the extra named 'location' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'location'
     */
    public static String getValueOfLocationFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(LOCATION_KEY);
    }


    /**
     * Check if the extra named 'startTime' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'startTime'
     */
    public static boolean isFilledValueOfStartTimeFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(START_TIME_KEY);
    }

    /**
     * Get the extra named 'startTime' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'startTime'
     */
    public static String getValueOfStartTimeFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(START_TIME_KEY);
    }


    /**
     * Check if the extra named 'endTimeLocal' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'endTimeLocal'
     */
    public static boolean isFilledValueOfEndTimeLocalFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(END_TIME_LOCAL_KEY);
    }

    /**
     * Get the extra named 'endTimeLocal' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'endTimeLocal'
     */
    public static String getValueOfEndTimeLocalFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(END_TIME_LOCAL_KEY);
    }


    /**
     * Check if the extra named 'itemReturnable' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'itemReturnable'
     */
    public static boolean isFilledValueOfItemReturnableFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(ITEM_RETURNABLE_KEY);
    }

    /**
     * Get the extra named 'itemReturnable' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'itemReturnable'
     */
    public static String getValueOfItemReturnableFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(ITEM_RETURNABLE_KEY);
    }


    /**
     * Check if the extra named 'highestBidders' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'highestBidders'
     */
    public static boolean isFilledValueOfHighestBiddersFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(HIGHEST_BIDDERS_KEY);
    }

    /**
     * Get the extra named 'highestBidders' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'highestBidders'
     */
    public static String getValueOfHighestBiddersFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(HIGHEST_BIDDERS_KEY);
    }


    /**
     * Check if the extra named 'highestBiddersPoint' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'highestBiddersPoint'
     */
    public static boolean isFilledValueOfHighestBiddersPointFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(HIGHEST_BIDDERS_POINT_KEY);
    }

    /**
     * Get the extra named 'highestBiddersPoint' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'highestBiddersPoint'
     */
    public static String getValueOfHighestBiddersPointFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(HIGHEST_BIDDERS_POINT_KEY);
    }


    /**
     * Check if the extra named 'initprice' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'initprice'
     */
    public static boolean isFilledValueOfInitpriceFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(INITPRICE_KEY);
    }

    /**
     * Get the extra named 'initprice' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'initprice'
     */
    public static String getValueOfInitpriceFrom(ActivityShopItemInfo target) {
        return target.getIntent().getStringExtra(INITPRICE_KEY);
    }


    /**
     * Check if the extra named 'isAutomaticExtension' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'isAutomaticExtension'
     */
    public static boolean isFilledValueOfIsAutomaticExtensionFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(IS_AUTOMATIC_EXTENSION_KEY);
    }

    /**
     * Get the extra named 'isAutomaticExtension' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'isAutomaticExtension'
     */
    public static String getValueOfIsAutomaticExtensionFrom(ActivityShopItemInfo target) {
        // The extra is a String, so a missing extra reads as null, not false. Callers must
        // interpret the text themselves.
        return target.getIntent().getStringExtra(IS_AUTOMATIC_EXTENSION_KEY);
    }


    /**
     * Check if the extra named 'isEarlyClosing' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return true if the intent contains an extra named 'isEarlyClosing'
     */
    public static boolean isFilledValueOfIsEarlyClosingFrom(ActivityShopItemInfo target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(IS_EARLY_CLOSING_KEY);
    }

    /**
     * Get the extra named 'isEarlyClosing' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShopItemInfo}
     * @return return the value if the intent contains an extra named 'isEarlyClosing'
     */
    public static String getValueOfIsEarlyClosingFrom(ActivityShopItemInfo target) {
        // As with isAutomaticExtension, this is a String extra and a missing one returns null.
        return target.getIntent().getStringExtra(IS_EARLY_CLOSING_KEY);
    }

    /**
     * Create the intent for the 'ActivityShopItemInfo' intent.
     *
     * @param context The caller context to start the intent with.
     * @param itemStatus itemStatus
     * @param quantity quantity
     * @param location location
     * @param startTime startTime
     * @param endTimeLocal endTimeLocal
     * @param itemReturnable itemReturnable
     * @param highestBidders highestBidders
     * @param highestBiddersPoint highestBiddersPoint
     * @param initprice initprice
     * @param isAutomaticExtension isAutomaticExtension
     * @param isEarlyClosing isEarlyClosing
     * @return The intent to be called by 'startActivity'
     */
    public static Intent getIntent(Context context, String itemStatus, String quantity, String location, String startTime, String endTimeLocal, String itemReturnable, String highestBidders, String highestBiddersPoint, String initprice, String isAutomaticExtension, String isEarlyClosing) {
        // The eleven String parameters share one type. Swapping two arguments still compiles and
        // stores each value under the other's key, so keep caller order matched to this signature.
        Intent intent = new Intent(context, ActivityShopItemInfo.class);
        intent.putExtra(ITEM_STATUS_KEY, itemStatus);
        intent.putExtra(QUANTITY_KEY, quantity);
        intent.putExtra(LOCATION_KEY, location);
        intent.putExtra(START_TIME_KEY, startTime);
        intent.putExtra(END_TIME_LOCAL_KEY, endTimeLocal);
        intent.putExtra(ITEM_RETURNABLE_KEY, itemReturnable);
        intent.putExtra(HIGHEST_BIDDERS_KEY, highestBidders);
        intent.putExtra(HIGHEST_BIDDERS_POINT_KEY, highestBiddersPoint);
        intent.putExtra(INITPRICE_KEY, initprice);
        intent.putExtra(IS_AUTOMATIC_EXTENSION_KEY, isAutomaticExtension);
        intent.putExtra(IS_EARLY_CLOSING_KEY, isEarlyClosing);
        return intent;
    }

    /**
     * Start the intent 'ActivityShopItemInfo' in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param itemStatus itemStatus
     * @param quantity quantity
     * @param location location
     * @param startTime startTime
     * @param endTimeLocal endTimeLocal
     * @param itemReturnable itemReturnable
     * @param highestBidders highestBidders
     * @param highestBiddersPoint highestBiddersPoint
     * @param initprice initprice
     * @param isAutomaticExtension isAutomaticExtension
     * @param isEarlyClosing isEarlyClosing
     */
    public static void start(Context context, String itemStatus, String quantity, String location, String startTime, String endTimeLocal, String itemReturnable, String highestBidders, String highestBiddersPoint, String initprice, String isAutomaticExtension, String isEarlyClosing) {
        // No flags are set here. A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // which only startWithFlags can add.
        context.startActivity(getIntent(context, itemStatus, quantity, location, startTime, endTimeLocal, itemReturnable, highestBidders, highestBiddersPoint, initprice, isAutomaticExtension, isEarlyClosing));
    }

    /**
     * Launch the 'ActivityShopItemInfo' intent after initializing the intent flags with a custom value.
     * Then start the intent in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param itemStatus itemStatus
     * @param quantity quantity
     * @param location location
     * @param startTime startTime
     * @param endTimeLocal endTimeLocal
     * @param itemReturnable itemReturnable
     * @param highestBidders highestBidders
     * @param highestBiddersPoint highestBiddersPoint
     * @param initprice initprice
     * @param isAutomaticExtension isAutomaticExtension
     * @param isEarlyClosing isEarlyClosing
     */
    public static void startWithFlags(Context context, String itemStatus, String quantity, String location, String startTime, String endTimeLocal, String itemReturnable, String highestBidders, String highestBiddersPoint, String initprice, String isAutomaticExtension, String isEarlyClosing, int flags) {
        Intent intent = getIntent(context, itemStatus, quantity, location, startTime, endTimeLocal, itemReturnable, highestBidders, highestBiddersPoint, initprice, isAutomaticExtension, isEarlyClosing);
        // addFlags ORs onto the intent's flags. getIntent sets none, so the result is exactly the
        // given flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
