package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.cn.enumeration.PurchaseType;

import java.util.ArrayList;

/**
 * This class help you start the ActivityBiding activity with values of parameter.
 * and this class help filling values to Activity/Bundle
 * In everywhere that you need to start the activity with parameter, you could use this class.
 */
public final class ActivityBidingStarter {
    /**
     * These keys are shared by the Intent extras and the saved-state Bundle. getIntent, save, fill
     * and each isFilled/getValue pair must use the same constant for a field. Two fields sharing
     * one key would overwrite each other.
     */
    private static final String FROM_BIDORBUY_KEY = "com.pelredor.cn.view.activity.fromBidorbuyStarterKey";
    private static final String PURCHASE_TYPE_KEY = "com.pelredor.cn.view.activity.purchaseTypeStarterKey";
    private static final String AUCORDER_ID_KEY = "com.pelredor.cn.view.activity.aucorder_idStarterKey";
    private static final String BIDORBUY_KEY = "com.pelredor.cn.view.activity.bidorbuyStarterKey";
    private static final String BIDS_KEY = "com.pelredor.cn.view.activity.bidsStarterKey";
    private static final String MINTOBID_KEY = "com.pelredor.cn.view.activity.mintobidStarterKey";
    private static final String BIDORBUY_LOCAL_KEY = "com.pelredor.cn.view.activity.bidorbuyLocalStarterKey";
    private static final String CURRENT_PRICE_KEY = "com.pelredor.cn.view.activity.currentPriceStarterKey";
    private static final String CURRENT_PRICE_LOCAL_KEY = "com.pelredor.cn.view.activity.currentPriceLocalStarterKey";
    private static final String QUANTITY_KEY = "com.pelredor.cn.view.activity.quantityStarterKey";
    private static final String END_TIME_LOCAL_KEY = "com.pelredor.cn.view.activity.endTimeLocalStarterKey";
    private static final String TITLE_KEY = "com.pelredor.cn.view.activity.titleStarterKey";
    private static final String IMG_KEY = "com.pelredor.cn.view.activity.imgStarterKey";
    private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.cn.view.activity.aucorder_platform_idStarterKey";
    private static final String BIDTYPE_KEY = "com.pelredor.cn.view.activity.bidtypeStarterKey";
    private static final String BIDSTATUS_KEY = "com.pelredor.cn.view.activity.bidstatusStarterKey";
    private static final String EXRATE_KEY = "com.pelredor.cn.view.activity.exrateStarterKey";

    /**
     * This method fills the fields of the given ActivityBiding with the values
     * found in the Bundle; keys that are missing are skipped
     * @param target the instance of ActivityBiding
     * @param savedInstanceState onSaveInstanceState-liked value
     */
    public static void fill(@NonNull ActivityBiding target, @Nullable Bundle savedInstanceState) {
        // A null Bundle, as on first creation, leaves every field untouched. Each key is checked
        // on its own, so a Bundle holding only some keys updates only those fields. A key saved
        // with a null value still counts as present, and its setter then receives null.
        if (savedInstanceState != null && savedInstanceState.containsKey(FROM_BIDORBUY_KEY))
            target.setFromBidorbuy(savedInstanceState.getBoolean(FROM_BIDORBUY_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(PURCHASE_TYPE_KEY))
            target.setPurchaseType((PurchaseType) savedInstanceState.getSerializable(PURCHASE_TYPE_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY))
            target.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(BIDORBUY_KEY))
            target.setBidorbuy(savedInstanceState.getString(BIDORBUY_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(BIDS_KEY))
            target.setBids(savedInstanceState.getString(BIDS_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(MINTOBID_KEY))
            target.setMintobid(savedInstanceState.getString(MINTOBID_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(BIDORBUY_LOCAL_KEY))
            target.setBidorbuyLocal(savedInstanceState.getString(BIDORBUY_LOCAL_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_PRICE_KEY))
            target.setCurrentPrice(savedInstanceState.getString(CURRENT_PRICE_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_PRICE_LOCAL_KEY))
            target.setCurrentPriceLocal(savedInstanceState.getString(CURRENT_PRICE_LOCAL_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(QUANTITY_KEY))
            target.setQuantity(savedInstanceState.getString(QUANTITY_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(END_TIME_LOCAL_KEY))
            target.setEndTimeLocal(savedInstanceState.getString(END_TIME_LOCAL_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_KEY))
            target.setTitle(savedInstanceState.getString(TITLE_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(IMG_KEY))
            target.setImg(savedInstanceState.getStringArrayList(IMG_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_PLATFORM_ID_KEY))
            target.setAucorder_platform_id(savedInstanceState.getString(AUCORDER_PLATFORM_ID_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(BIDTYPE_KEY))
            target.setBidtype(savedInstanceState.getString(BIDTYPE_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(BIDSTATUS_KEY))
            target.setBidstatus(savedInstanceState.getString(BIDSTATUS_KEY));
        if (savedInstanceState != null && savedInstanceState.containsKey(EXRATE_KEY))
            target.setExrate(savedInstanceState.getString(EXRATE_KEY));
    }

    /**
     * This method saves the values of the current instance of ActivityBiding
     * into the save-state
     * @param target the current instance of ActivityBiding
     * @param bundle the save-state
     */
    public static void save(@NonNull ActivityBiding target, @NonNull Bundle bundle) {
        // Every key is written, even when the getter returns null. A later fill with this Bundle
        // therefore calls all seventeen setters, possibly with nulls.
        bundle.putBoolean(FROM_BIDORBUY_KEY, target.getFromBidorbuy());
        bundle.putSerializable(PURCHASE_TYPE_KEY, target.getPurchaseType());
        bundle.putString(AUCORDER_ID_KEY, target.getAucorder_id());
        bundle.putString(BIDORBUY_KEY, target.getBidorbuy());
        bundle.putString(BIDS_KEY, target.getBids());
        bundle.putString(MINTOBID_KEY, target.getMintobid());
        bundle.putString(BIDORBUY_LOCAL_KEY, target.getBidorbuyLocal());
        bundle.putString(CURRENT_PRICE_KEY, target.getCurrentPrice());
        bundle.putString(CURRENT_PRICE_LOCAL_KEY, target.getCurrentPriceLocal());
        bundle.putString(QUANTITY_KEY, target.getQuantity());
        bundle.putString(END_TIME_LOCAL_KEY, target.getEndTimeLocal());
        bundle.putString(TITLE_KEY, target.getTitle_2());
        bundle.putStringArrayList(IMG_KEY, target.getImg());
        bundle.putString(AUCORDER_PLATFORM_ID_KEY, target.getAucorder_platform_id());
        bundle.putString(BIDTYPE_KEY, target.getBidtype());
        bundle.putString(BIDSTATUS_KEY, target.getBidstatus());
        bundle.putString(EXRATE_KEY, target.getExrate());
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.fromBidorbuy is Filed
     * with value. If that's true, you can use getValueOfFromBidorbuyFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the fromBidorbuy has value
     */
    public static boolean isFilledValueOfFromBidorbuyFrom(ActivityBiding target) {
        // getIntent is null-checked here, so this returns false rather than throwing when the
        // activity has no Intent.
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(FROM_BIDORBUY_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfFromBidorbuyFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the fromBidorbuy value
     */
    public static boolean getValueOfFromBidorbuyFrom(ActivityBiding target) {
        // False comes back both when the extra is absent and when false was passed, so only
        // isFilledValueOfFromBidorbuyFrom tells the two apart. Unlike the isFilled check, this
        // does not guard against a null Intent.
        return target.getIntent().getBooleanExtra(FROM_BIDORBUY_KEY, false);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.purchaseType is Filed
     * with value. If that's true, you can use getValueOfPurchaseTypeFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the purchaseType has value
     */
    public static boolean isFilledValueOfPurchaseTypeFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(PURCHASE_TYPE_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfPurchaseTypeFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the purchaseType value
     */
    public static PurchaseType getValueOfPurchaseTypeFrom(ActivityBiding target) {
        // Returns null when the extra is absent. A Serializable of another type makes the cast
        // throw ClassCastException.
        return (PurchaseType) target.getIntent().getSerializableExtra(PURCHASE_TYPE_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.aucorder_id is Filed
     * with value. If that's true, you can use getValueOfAucorder_idFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the aucorder_id has value
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfAucorder_idFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the aucorder_id value
     */
    public static String getValueOfAucorder_idFrom(ActivityBiding target) {
        // getStringExtra returns null both when the extra is missing and when it holds a
        // non-String value, so null here does not prove the key is absent.
        return target.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.bidorbuy is Filed
     * with value. If that's true, you can use getValueOfBidorbuyFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the bidorbuy has value
     */
    public static boolean isFilledValueOfBidorbuyFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(BIDORBUY_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfBidorbuyFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the bidorbuy value
     */
    public static String getValueOfBidorbuyFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(BIDORBUY_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.bids is Filed
     * with value. If that's true, you can use getValueOfBidsFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the bids has value
     */
    public static boolean isFilledValueOfBidsFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(BIDS_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfBidsFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the bids value
     */
    public static String getValueOfBidsFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(BIDS_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.mintobid is Filed
     * with value. If that's true, you can use getValueOfMintobidFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the mintobid has value
     */
    public static boolean isFilledValueOfMintobidFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(MINTOBID_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfMintobidFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the mintobid value
     */
    public static String getValueOfMintobidFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(MINTOBID_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.bidorbuyLocal is Filed
     * with value. If that's true, you can use getValueOfBidorbuyLocalFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the bidorbuyLocal has value
     */
    public static boolean isFilledValueOfBidorbuyLocalFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(BIDORBUY_LOCAL_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfBidorbuyLocalFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the bidorbuyLocal value
     */
    public static String getValueOfBidorbuyLocalFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(BIDORBUY_LOCAL_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.currentPrice is Filed
     * with value. If that's true, you can use getValueOfCurrentPriceFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the currentPrice has value
     */
    public static boolean isFilledValueOfCurrentPriceFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(CURRENT_PRICE_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfCurrentPriceFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the currentPrice value
     */
    public static String getValueOfCurrentPriceFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(CURRENT_PRICE_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.currentPriceLocal is Filed
     * with value. If that's true, you can use getValueOfCurrentPriceLocalFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the currentPriceLocal has value
     */
    public static boolean isFilledValueOfCurrentPriceLocalFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(CURRENT_PRICE_LOCAL_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfCurrentPriceLocalFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the currentPriceLocal value
     */
    public static String getValueOfCurrentPriceLocalFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(CURRENT_PRICE_LOCAL_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.quantity is Filed
     * with value. If that's true, you can use getValueOfQuantityFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the quantity has value
     */
    public static boolean isFilledValueOfQuantityFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(QUANTITY_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfQuantityFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the quantity value
     */
    public static String getValueOfQuantityFrom(ActivityBiding target) {
        // The quantity comes back as a String, not a number. It is null when the extra is absent.
        return target.getIntent().getStringExtra(QUANTITY_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.endTimeLocal is Filed
     * with value. If that's true, you can use getValueOfEndTimeLocalFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the endTimeLocal has value
     */
    public static boolean isFilledValueOfEndTimeLocalFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(END_TIME_LOCAL_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfEndTimeLocalFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the endTimeLocal value
     */
    public static String getValueOfEndTimeLocalFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(END_TIME_LOCAL_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.title is Filed
     * with value. If that's true, you can use getValueOfTitleFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the title has value
     */
    public static boolean isFilledValueOfTitleFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(TITLE_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfTitleFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the title value
     */
    public static String getValueOfTitleFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(TITLE_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.img is Filed
     * with value. If that's true, you can use getValueOfImgFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the img has value
     */
    public static boolean isFilledValueOfImgFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(IMG_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfImgFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the img value
     */
    public static ArrayList<String> getValueOfImgFrom(ActivityBiding target) {
        // Returns null when the extra is absent or holds something other than a string list.
        return target.getIntent().getStringArrayListExtra(IMG_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.aucorder_platform_id is Filed
     * with value. If that's true, you can use getValueOfAucorder_platform_idFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the aucorder_platform_id has value
     */
    public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        // This can be true while getValueOfAucorder_platform_idFrom returns null, because
        // getIntent accepts a null aucorder_platform_id and still writes the key.
        return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfAucorder_platform_idFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the aucorder_platform_id value
     */
    public static String getValueOfAucorder_platform_idFrom(ActivityBiding target) {
        // May return null even after the isFilled check returned true, since this extra is the one
        // nullable argument of getIntent.
        return target.getIntent().getStringExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.bidtype is Filed
     * with value. If that's true, you can use getValueOfBidtypeFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the bidtype has value
     */
    public static boolean isFilledValueOfBidtypeFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(BIDTYPE_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfBidtypeFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the bidtype value
     */
    public static String getValueOfBidtypeFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(BIDTYPE_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.bidstatus is Filed
     * with value. If that's true, you can use getValueOfBidstatusFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the bidstatus has value
     */
    public static boolean isFilledValueOfBidstatusFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(BIDSTATUS_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfBidstatusFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the bidstatus value
     */
    public static String getValueOfBidstatusFrom(ActivityBiding target) {
        // Returns null when the extra is absent. Throws NullPointerException if the activity has
        // no Intent.
        return target.getIntent().getStringExtra(BIDSTATUS_KEY);
    }

    /**
     * This method use for check whether the Intent and the ActivityBiding.exrate is Filed
     * with value. If that's true, you can use getValueOfExrateFrom(ActivityBiding) later.
     * @param target the current instance of ActivityBiding
     * @return true is mean the exrate has value
     */
    public static boolean isFilledValueOfExrateFrom(ActivityBiding target) {
        Intent intent = target.getIntent();
        return intent != null && intent.hasExtra(EXRATE_KEY);
    }

    /**
     * This method use for get real value that was passed by start the Activity.
     * So, Make sure that you use isFilledValueOfExrateFrom(ActivityBiding)
     * before use this method
     * @param target the current instance of ActivityBiding
     * @return the exrate value
     */
    public static String getValueOfExrateFrom(ActivityBiding target) {
        // The rate comes back as a String, so callers parse it themselves. It is null when the
        // extra is absent.
        return target.getIntent().getStringExtra(EXRATE_KEY);
    }

    /**
     * This method help you create a Intent to start the ActivityBiding Activity
     * @param context the Context
     * @param fromBidorbuy A boolean field
     * @param purchaseType A enum field
     * @param aucorder_id A String field
     * @param bidorbuy A String field
     * @param bids A String field
     * @param mintobid A String field
     * @param bidorbuyLocal A String field
     * @param currentPrice A String field
     * @param currentPriceLocal A String field
     * @param quantity A String field
     * @param endTimeLocal A String field
     * @param title A String field
     * @param img A ArrayList<String> field
     * @param aucorder_platform_id A String field
     * @param bidtype A String field
     * @param bidstatus A String field
     * @param exrate A String field
     * @return the Intent that was created
     */
    public static Intent getIntent(@NonNull Context context, boolean fromBidorbuy, @NonNull PurchaseType purchaseType, @NonNull String aucorder_id, @NonNull String bidorbuy, @NonNull String bids, @NonNull String mintobid, @NonNull String bidorbuyLocal, @NonNull String currentPrice, @NonNull String currentPriceLocal, @NonNull String quantity, @NonNull String endTimeLocal, @NonNull String title, @NonNull ArrayList<String> img, @Nullable String aucorder_platform_id, @NonNull String bidtype, @NonNull String bidstatus, @NonNull String exrate) {
        // All seventeen extras are always written, so every isFilled check is true for an Intent
        // built here, whatever the values.
        Intent intent = new Intent(context, ActivityBiding.class);
        // Stored as a boolean extra because getValueOfFromBidorbuyFrom reads it with
        // getBooleanExtra. Any other type there would read back as false.
        intent.putExtra(FROM_BIDORBUY_KEY, fromBidorbuy);
        // The enum goes in as a Serializable extra. getValueOfPurchaseTypeFrom and fill read it
        // back with a cast to PurchaseType.
        intent.putExtra(PURCHASE_TYPE_KEY, purchaseType);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(BIDORBUY_KEY, bidorbuy);
        intent.putExtra(BIDS_KEY, bids);
        intent.putExtra(MINTOBID_KEY, mintobid);
        intent.putExtra(BIDORBUY_LOCAL_KEY, bidorbuyLocal);
        intent.putExtra(CURRENT_PRICE_KEY, currentPrice);
        intent.putExtra(CURRENT_PRICE_LOCAL_KEY, currentPriceLocal);
        intent.putExtra(QUANTITY_KEY, quantity);
        intent.putExtra(END_TIME_LOCAL_KEY, endTimeLocal);
        intent.putExtra(TITLE_KEY, title);
        intent.putStringArrayListExtra(IMG_KEY, img);
        // This is the only nullable argument. Passing null still adds the key, holding a null
        // value.
        intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
        intent.putExtra(BIDTYPE_KEY, bidtype);
        intent.putExtra(BIDSTATUS_KEY, bidstatus);
        intent.putExtra(EXRATE_KEY, exrate);
        return intent;
    }

    /**
     * This method help you start the ActivityBiding Activity
     * This method will finally call Context.startActivity()
     * @param context the Context
     * @param fromBidorbuy A boolean field
     * @param purchaseType A enum field
     * @param aucorder_id A String field
     * @param bidorbuy A String field
     * @param bids A String field
     * @param mintobid A String field
     * @param bidorbuyLocal A String field
     * @param currentPrice A String field
     * @param currentPriceLocal A String field
     * @param quantity A String field
     * @param endTimeLocal A String field
     * @param title A String field
     * @param img A ArrayList<String> field
     * @param aucorder_platform_id A String field
     * @param bidtype A String field
     * @param bidstatus A String field
     * @param exrate A String field
     */
    public static void start(@NonNull Context context, boolean fromBidorbuy, @NonNull PurchaseType purchaseType, @NonNull String aucorder_id, @NonNull String bidorbuy, @NonNull String bids, @NonNull String mintobid, @NonNull String bidorbuyLocal, @NonNull String currentPrice, @NonNull String currentPriceLocal, @NonNull String quantity, @NonNull String endTimeLocal, @NonNull String title, @NonNull ArrayList<String> img, @Nullable String aucorder_platform_id, @NonNull String bidtype, @NonNull String bidstatus, @NonNull String exrate) {
        // Starting from a Context that is not an Activity usually needs FLAG_ACTIVITY_NEW_TASK,
        // which this method cannot add. Use startWithFlags for that case.
        context.startActivity(getIntent(context, fromBidorbuy, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate));
    }

    /**
     * This method help you start the ActivityBiding Activity for result
     * This method will finally call Activity.startActivityForResult()
     * @param context the Activity
     * @param fromBidorbuy A boolean field
     * @param purchaseType A enum field
     * @param aucorder_id A String field
     * @param bidorbuy A String field
     * @param bids A String field
     * @param mintobid A String field
     * @param bidorbuyLocal A String field
     * @param currentPrice A String field
     * @param currentPriceLocal A String field
     * @param quantity A String field
     * @param endTimeLocal A String field
     * @param title A String field
     * @param img A ArrayList<String> field
     * @param aucorder_platform_id A String field
     * @param bidtype A String field
     * @param bidstatus A String field
     * @param exrate A String field
     * @param requestCode request-code use for start activity for result
     */
    public static void startForResult(@NonNull Activity context, boolean fromBidorbuy, @NonNull PurchaseType purchaseType, @NonNull String aucorder_id, @NonNull String bidorbuy, @NonNull String bids, @NonNull String mintobid, @NonNull String bidorbuyLocal, @NonNull String currentPrice, @NonNull String currentPriceLocal, @NonNull String quantity, @NonNull String endTimeLocal, @NonNull String title, @NonNull ArrayList<String> img, @Nullable String aucorder_platform_id, @NonNull String bidtype, @NonNull String bidstatus, @NonNull String exrate, int requestCode) {
        // The result reaches onActivityResult of this Activity only when requestCode is zero or
        // more. A negative code behaves like a plain start with no result.
        context.startActivityForResult(getIntent(context, fromBidorbuy, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate), requestCode);
    }

    /**
     * This method help you start the ActivityBiding Activity
     * This method will finally call Context.startActivity()
     * and this method also allow you add FLAGS to the Intent
     * @param context the Context
     * @param fromBidorbuy A boolean field
     * @param purchaseType A enum field
     * @param aucorder_id A String field
     * @param bidorbuy A String field
     * @param bids A String field
     * @param mintobid A String field
     * @param bidorbuyLocal A String field
     * @param currentPrice A String field
     * @param currentPriceLocal A String field
     * @param quantity A String field
     * @param endTimeLocal A String field
     * @param title A String field
     * @param img A ArrayList<String> field
     * @param aucorder_platform_id A String field
     * @param bidtype A String field
     * @param bidstatus A String field
     * @param exrate A String field
     * @param flags add Intent-flags to the Intent before start Activity
     */
    public static void startWithFlags(@NonNull Context context, boolean fromBidorbuy, @NonNull PurchaseType purchaseType, @NonNull String aucorder_id, @NonNull String bidorbuy, @NonNull String bids, @NonNull String mintobid, @NonNull String bidorbuyLocal, @NonNull String currentPrice, @NonNull String currentPriceLocal, @NonNull String quantity, @NonNull String endTimeLocal, @NonNull String title, @NonNull ArrayList<String> img, @Nullable String aucorder_platform_id, @NonNull String bidtype, @NonNull String bidstatus, @NonNull String exrate, int flags) {
        Intent intent = getIntent(context, fromBidorbuy, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
        // addFlags ORs into the Intent's flags. getIntent sets none, so the Intent ends up with
        // exactly the given flags, and 0 gives the same launch as start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * This method help you start the ActivityBiding Activity for result
     * This method will finally call Activity.startActivityForResult()
     * and this method also allow you add FLAGS to the Intent
     * @param context the Activity
     * @param fromBidorbuy A boolean field
     * @param purchaseType A enum field
     * @param aucorder_id A String field
     * @param bidorbuy A String field
     * @param bids A String field
     * @param mintobid A String field
     * @param bidorbuyLocal A String field
     * @param currentPrice A String field
     * @param currentPriceLocal A String field
     * @param quantity A String field
     * @param endTimeLocal A String field
     * @param title A String field
     * @param img A ArrayList<String> field
     * @param aucorder_platform_id A String field
     * @param bidtype A String field
     * @param bidstatus A String field
     * @param exrate A String field
     * @param requestCode request-code use for start activity for result
     * @param flags add Intent-flags to the Intent before start Activity
     */
    public static void startWithFlagsForResult(@NonNull Activity context, boolean fromBidorbuy, @NonNull PurchaseType purchaseType, @NonNull String aucorder_id, @NonNull String bidorbuy, @NonNull String bids, @NonNull String mintobid, @NonNull String bidorbuyLocal, @NonNull String currentPrice, @NonNull String currentPriceLocal, @NonNull String quantity, @NonNull String endTimeLocal, @NonNull String title, @NonNull ArrayList<String> img, @Nullable String aucorder_platform_id, @NonNull String bidtype, @NonNull String bidstatus, @NonNull String exrate, int requestCode, int flags) {
        Intent intent = getIntent(context, fromBidorbuy, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
        intent.addFlags(flags);
        // As in startForResult, a negative requestCode means no result is delivered back to this
        // Activity.
        context.startActivityForResult(intent, requestCode);
    }

}
