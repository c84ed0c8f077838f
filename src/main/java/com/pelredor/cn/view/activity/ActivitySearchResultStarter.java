/*
 * Carries a search string and an integer search type to ActivitySearchResult under two fixed keys.
 * Callers launch it with start or startWithFlags, which build the explicit Intent through
 * getIntent. The activity reads each extra back by checking isFilled before calling getValueOf.
 * fill and save move the same two values between the activity and a Bundle.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivitySearchResultStarter {

    /**
     * Both the Intent extras and the Bundle use these keys, so renaming one loses values stored
     * under the old name.
     */
    private static final String M_SEARCH_STR_KEY = "com.pelredor.cn.view.activity.mSearchStrStarterKey";
    private static final String M_SEARCH_TYPE_KEY = "com.pelredor.cn.view.activity.mSearchTypeStarterKey";

    public static void fill(ActivitySearchResult target, Bundle data) {
        // A null Bundle or a missing key leaves the target's current value unchanged.
        if(data != null && data.containsKey(M_SEARCH_STR_KEY)) {
            target.setMSearchStr(data.getString(M_SEARCH_STR_KEY));
        }

        if(data != null && data.containsKey(M_SEARCH_TYPE_KEY)) {
            target.setMSearchType(data.getInt(M_SEARCH_TYPE_KEY));
        }

    }
    public static void save(ActivitySearchResult target, Bundle data) {
        // Unlike fill, this needs a non-null Bundle, and it writes both values even when the
        // string is null.
        data.putString(M_SEARCH_STR_KEY, target.getMSearchStr());
        data.putInt(M_SEARCH_TYPE_KEY, target.getMSearchType());
    }


    public static boolean isFilledValueOfMSearchStrFrom(ActivitySearchResult target) {
        Intent data = target.getIntent();

        if(data != null
                && data.hasExtra(M_SEARCH_STR_KEY)) {
            return true;
        }

        return false;
    }

    public static String getValueOfMSearchStrFrom(ActivitySearchResult target) {
        // The Intent is not checked for null here, so callers check isFilledValueOfMSearchStrFrom
        // first.
        return target.getIntent().getStringExtra(M_SEARCH_STR_KEY);
    }


    public static boolean isFilledValueOfMSearchTypeFrom(ActivitySearchResult target) {
        Intent data = target.getIntent();

        if(data != null
                && data.hasExtra(M_SEARCH_TYPE_KEY)) {
            return true;
        }

        return false;
    }

    public static int getValueOfMSearchTypeFrom(ActivitySearchResult target) {
        // An absent extra yields -1, which cannot be told apart from a stored -1.
        return target.getIntent().getIntExtra(M_SEARCH_TYPE_KEY, -1);
    }


    public static Intent getIntent(Context context, String mSearchStr, int mSearchType) {
        Intent intent = new Intent(context, ActivitySearchResult.class);
        intent.putExtra(M_SEARCH_STR_KEY, mSearchStr);
        intent.putExtra(M_SEARCH_TYPE_KEY, mSearchType);
        return intent;
    }

    public static void start(Context context, String mSearchStr, int mSearchType) {
        context.startActivity(getIntent(context, mSearchStr, mSearchType));
    }

    public static void startWithFlags(Context context, String mSearchStr, int mSearchType, int flags) {
        Intent intent = getIntent(context, mSearchStr, mSearchType);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
