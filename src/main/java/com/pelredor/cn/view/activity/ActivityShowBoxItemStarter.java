package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launches ActivityShowBoxItem with a single int index and keeps that index across saved state.
 */
public final class ActivityShowBoxItemStarter {
    // Intent 'extra' keys are namespaced by the package name
    private static final String INDEX_KEY = "com.pelredor.cn.view.activity.indexStarterKey";

    /**
     * Fill the extras into the given 'target'.
     *
     * @param target The associated {@link ActivityShowBoxItem}
     * @param savedInstanceState The saved bundle, may be null
     */
    public static void fill(ActivityShowBoxItem target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(INDEX_KEY)) {
            // The index is read with getInt, so it must have been saved with putInt. A null bundle
            // or missing key leaves the current index.
            target.setIndex(savedInstanceState.getInt(INDEX_KEY));
        }

    }

    /**
     * Save the extras into a bundle from the given 'source'.
     *
     * @param source The associated {@link ActivityShowBoxItem}
     * @param outState The bundle to save
     */
    public static void save(ActivityShowBoxItem source, Bundle outState) {
        outState.putInt(INDEX_KEY, source.getIndex());
    }

    /**
     * Check if the extra named 'index' hidden in the 'intent' is filled or not.
     *
     * @param target The associated {@link ActivityShowBoxItem}
     * @return true if the intent contains an extra named 'index'
     */
    public static boolean isFilledValueOfIndexFrom(ActivityShowBoxItem target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(INDEX_KEY);
    }

    /**
     * Get the extra named 'index' hidden in the 'intent' from the 'target'.
     *
     * @param target The associated {@link ActivityShowBoxItem}
     * @return the value of the extra named 'index', or -1 if it is missing
     */
    public static int getValueOfIndexFrom(ActivityShowBoxItem target) {
        // -1 stands for a missing extra. A caller that passed -1 to getIntent looks the same as
        // one that passed nothing, unless isFilledValueOfIndexFrom is checked.
        return target.getIntent().getIntExtra(INDEX_KEY, -1);
    }

    /**
     * Create the intent for the 'ActivityShowBoxItem' intent.
     *
     * @param context The caller context to start the intent with.
     * @param index index
     * @return The intent to be called by 'startActivity'
     */
    public static Intent getIntent(Context context, int index) {
        Intent intent = new Intent(context, ActivityShowBoxItem.class);
        // The index is stored as an int extra and must be read with getIntExtra, as
        // getValueOfIndexFrom does.
        intent.putExtra(INDEX_KEY, index);
        return intent;
    }

    /**
     * Start the intent 'ActivityShowBoxItem' in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param index index
     */
    public static void start(Context context, int index) {
        context.startActivity(getIntent(context, index));
    }

    /**
     * Launch the 'ActivityShowBoxItem' intent after initializing the intent flags with a custom value.
     * Then start the intent in the given caller context.
     *
     * @param context The caller context to start the intent with.
     * @param index index
     */
    public static void startWithFlags(Context context, int index, int flags) {
        Intent intent = getIntent(context, index);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
