/*
 * Passes a list of strings and a title into PhotosActivity and restores them after the activity is
 * recreated. getIntent stores the list as a string-array-list extra and the title as a string
 * extra. start and startWithFlags launch that Intent. On the receiving side, isFilledValueOf…From
 * checks guard the getValueOf…From reads, and save and fill carry the same two values through a
 * saved-state Bundle.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public final class PhotosActivityStarter {
    private static final String VIEWS_KEY = "com.pelredor.cn.view.activity.viewsStarterKey";
    private static final String TITLE_KEY = "com.pelredor.cn.view.activity.titleStarterKey";

    public static void fill(PhotosActivity target, Bundle bundle) {
        if(bundle != null && bundle.containsKey(VIEWS_KEY)) {
            // The cast is unchecked; getStringArrayList returns the list stored under the key. If
            // the key was written with null, null is passed to setViews.
            target.setViews(((ArrayList<String>)bundle.getStringArrayList(VIEWS_KEY)));
        }

        if(bundle != null && bundle.containsKey(TITLE_KEY)) {
            target.setTitle(((String)bundle.getString(TITLE_KEY)));
        }

    }

    /**
     * The title is read through getTitle here and restored through setTitle in fill. Both keys
     * are written even when null.
     */
    public static void save(PhotosActivity target, Bundle bundle) {
        bundle.putStringArrayList(VIEWS_KEY, target.getViews());
        bundle.putString(TITLE_KEY, target.getTitle());

    }

    /**
     * True whenever getIntent wrote the key, even if views was null.
     */
    public static boolean isFilledValueOfViewsFrom(PhotosActivity activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(VIEWS_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * Read with getStringArrayListExtra, which matches the putStringArrayListExtra call in
     * getIntent. An absent key yields null.
     */
    public static ArrayList<String> getValueOfViewsFrom(PhotosActivity activity) {
        return activity.getIntent().getStringArrayListExtra(VIEWS_KEY);
    }

    public static boolean isFilledValueOfTitleFrom(PhotosActivity activity) {
        if(activity.getIntent() != null && activity.getIntent().hasExtra(TITLE_KEY)) {
            return true;
        }
        return false;
    }

    public static String getValueOfTitleFrom(PhotosActivity activity) {
        return activity.getIntent().getStringExtra(TITLE_KEY);
    }

    public static Intent getIntent(Context from, ArrayList<String> views, String title) {
        Intent intent = new Intent(from, PhotosActivity.class);

        intent.putStringArrayListExtra(VIEWS_KEY, views);
        intent.putExtra(TITLE_KEY, title);

        return intent;
    }

    public static void start(Context from, ArrayList<String> views, String title) {
        Intent intent = getIntent(from, views, title);

        from.startActivity(intent);
    }

    public static void startWithFlags(Context from, ArrayList<String> views, String title, int flags) {
        Intent intent = getIntent(from, views, title);

        intent.addFlags(flags);
        from.startActivity(intent);
    }
}
