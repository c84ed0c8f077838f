/*
 * Carries a seller id and a platform id to ActivitySellerStore through Intent extras. Callers
 * launch the activity with getIntent, start or startWithFlags. The activity copies the extras into
 * its fields with fill. save writes the same two values into a Bundle under the same keys, so a
 * later fill can restore them.
 */
package com.pelredor.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivitySellerStoreStarter {

    /**
     * These keys are shared by every method here; renaming one stops Intents and Bundles written
     * with the old key from being read back.
     */
    private final static String SELLER_KEY = "com.pelredor.cn.view.activity.sellerStarterKey";
    private final static String PLATFORM_ID_KEY = "com.pelredor.cn.view.activity.platform_idStarterKey";


    /**
     * Each key is copied only when present, so a missing extra leaves the target's current value
     * unchanged, and a null Bundle changes nothing.
     */
    public static void fill(ActivitySellerStore target, Bundle extras) {
        if (extras != null&&extras.containsKey( SELLER_KEY )) {
            target.setSellerId( extras.getString( SELLER_KEY ) );
        }
        if (extras != null&&extras.containsKey( PLATFORM_ID_KEY )) {
            target.setPlatformId( extras.getString( PLATFORM_ID_KEY ) );
        }

    }

    /**
     * Both keys are written even when a value is null, so a later fill will copy that null back.
     */
    public static void save(ActivitySellerStore from, Bundle to) {
        to.putString( SELLER_KEY ,from.getSellerId() );
        to.putString( PLATFORM_ID_KEY ,from.getPlatformId() );

    }


    /**
     * Returns false when the activity has no Intent at all.
     */
    public static boolean isFilledValueOfSellerFrom(ActivitySellerStore target) {
        Intent intent = (target).getIntent();
        if (intent!=null&&intent.hasExtra( SELLER_KEY )){
            return true;
        } else {
            return false;
        }
    }


    /**
     * getStringExtra gives null both for a missing key and for a stored null; use
     * isFilledValueOfSellerFrom to tell them apart.
     */
    public static String getValueOfSellerFrom(ActivitySellerStore target) {
        return target.getIntent().getStringExtra( SELLER_KEY );

    }


    public static boolean isFilledValueOfPlatform_idFrom(ActivitySellerStore target) {
        Intent intent = (target).getIntent();
        if (intent!=null&&intent.hasExtra( PLATFORM_ID_KEY )){
            return true;
        } else {
            return false;
        }
    }


    public static String getValueOfPlatform_idFrom(ActivitySellerStore target) {
        return target.getIntent().getStringExtra( PLATFORM_ID_KEY );

    }


    /**
     * Both extras are always put, even when null, so hasExtra reports true for each.
     */
    public static Intent getIntent(Context context, String seller, String platformId) {
        Intent intent = new Intent(context, ActivitySellerStore.class);

        intent.putExtra( SELLER_KEY, seller);
        intent.putExtra( PLATFORM_ID_KEY, platformId);

        return intent;
    }

    public static void start(Context context, String seller, String platformId) {
        Intent intent = getIntent(context, seller, platformId);
        context.startActivity( intent );
    }

    public static void startWithFlags(Context context, String seller, String platformId, int flags) {
        Intent intent = getIntent(context, seller, platformId);
        // addFlags ORs these bits into the Intent's flags; for example, FLAG_ACTIVITY_NEW_TASK is
        // needed when context is not an Activity.
        intent.addFlags(flags);
        context.startActivity( intent );
    }

}
