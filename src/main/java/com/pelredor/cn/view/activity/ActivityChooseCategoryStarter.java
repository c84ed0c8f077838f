package com.pelredor.cn.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter class for ActivityChooseCategory.
 *
 * Fill method inject bundle value of arguments to non-directly access parent class field.
 * <p>Save method store fields of parent class value into bundle.
 * <p>isFilledValueOf... method guarantee to use value if data passing is not null.
 * <p>{@link #start(Context, boolean, boolean)} +
 * {@link #startWithFlags(Context, boolean, boolean, int)} used for launching activity(ies)
 * <p>{@link #startForResult(Activity, boolean, boolean, int)} +
 * {@link #startWithFlagsForResult(Activity, boolean, boolean, int, int)} used for launching activity(ies) for result
 * <p>{@link #getIntent(Context, boolean, boolean)}
 *
 */
public final class ActivityChooseCategoryStarter {
  private static final String M_IS_CREATE_CUSTOM_CATEGORY_KEY =
      "com.pelredor.cn.view.activity.mIsCreateCustomCategoryStarterKey";

  private static final String M_IS_FILTER_KEY =
      "com.pelredor.cn.view.activity.mIsFilterStarterKey";

  /**
   * Fill field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityChooseCategory} with assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance
   *          want to be filled.
   * @param savedInstanceState {@code savedInstanceState} passed in
   *          {@code Activity.onRestoreInstanceState(Bundle)} or {@code Activity.onCreate(Bundle)}.
   */
  public static void fill(ActivityChooseCategory target, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(M_IS_CREATE_CUSTOM_CATEGORY_KEY)) {
      target.setMIsCreateCustomCategory(savedInstanceState.getBoolean(M_IS_CREATE_CUSTOM_CATEGORY_KEY));
    }

    if(savedInstanceState != null && savedInstanceState.containsKey(M_IS_FILTER_KEY)) {
      target.setMIsFilter(savedInstanceState.getBoolean(M_IS_FILTER_KEY));
    }
  }

  /**
   * Save field(s) of the target instance
   * {@code com.pelredor.cn.view.activity.ActivityChooseCategory} into assigned bundle.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance value want to
   *          be saved.
   * @param outState {@code outState} passed in
   *          {@code Activity.onSaveInstanceState(Bundle)}.
   */
  public static void save(ActivityChooseCategory target, Bundle outState) {
    outState.putBoolean(M_IS_CREATE_CUSTOM_CATEGORY_KEY, target.getMIsCreateCustomCategory());

    outState.putBoolean(M_IS_FILTER_KEY, target.getMIsFilter());
  }

  /**
   * Guarantee that {@link #getValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code mIsCreateCustomCategory} with key "com.pelredor.cn.view.activity.mIsCreateCustomCategoryStarterKey" is filled.
   */
  public static boolean isFilledValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityChooseCategoryStarter.M_IS_CREATE_CUSTOM_CATEGORY_KEY);
  }

  /**
   * Process value of field(s) {@code mIsCreateCustomCategory} with key
   * "com.pelredor.cn.view.activity.mIsCreateCustomCategoryStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityChooseCategory}.
   *
   * <p> Should call {@link #isFilledValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance using by starting.
   *
   * @return Value of field(s) {@code mIsCreateCustomCategory} with key
   *             "com.pelredor.cn.view.activity.mIsCreateCustomCategoryStarterKey".
   */
  public static boolean getValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory target) {
    Intent intent = target.getIntent();

    return intent.getBooleanExtra(ActivityChooseCategoryStarter.M_IS_CREATE_CUSTOM_CATEGORY_KEY, false);
  }

  /**
   * Guarantee that {@link #getValueOfMIsFilterFrom(ActivityChooseCategory)}
   * will process correct value.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance using by starting.
   *
   * @return {@code true} if value of field(s) {@code mIsFilter} with key "com.pelredor.cn.view.activity.mIsFilterStarterKey" is filled.
   */
  public static boolean isFilledValueOfMIsFilterFrom(ActivityChooseCategory target) {
    Intent intent = target.getIntent();

    return intent != null && intent.hasExtra(ActivityChooseCategoryStarter.M_IS_FILTER_KEY);
  }

  /**
   * Process value of field(s) {@code mIsFilter} with key
   * "com.pelredor.cn.view.activity.mIsFilterStarterKey" from intent using to launch
   * {@code com.pelredor.cn.view.activity.ActivityChooseCategory}.
   *
   * <p> Should call {@link #isFilledValueOfMIsFilterFrom(ActivityChooseCategory)} inorder to make
   * sure that the lauching data is filled for avoiding {@code java.lang.NullPointerException}.
   *
   * @param target {@code com.pelredor.cn.view.activity.ActivityChooseCategory} instance using by starting.
   *
   * @return Value of field(s) {@code mIsFilter} with key
   *             "com.pelredor.cn.view.activity.mIsFilterStarterKey".
   */
  public static boolean getValueOfMIsFilterFrom(ActivityChooseCategory target) {
    Intent intent = target.getIntent();

    return intent.getBooleanExtra(ActivityChooseCategoryStarter.M_IS_FILTER_KEY, false);
  }

  /**
   * Create an intent using to start {@code com.pelredor.cn.view.activity.ActivityChooseCategory}.
   *
   * @param context The launching context.
   *
   * @return An prepared intent using for starting.
   */
  public static Intent getIntent(Context context, boolean mIsCreateCustomCategory, boolean mIsFilter) {
    Intent intent = new Intent(context, ActivityChooseCategory.class);

    intent.putExtra(M_IS_CREATE_CUSTOM_CATEGORY_KEY, mIsCreateCustomCategory);

    intent.putExtra(M_IS_FILTER_KEY, mIsFilter);

    return intent;
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityChooseCategory}.
   *
   * @param context The launching context.
   */
  public static void start(Context context, boolean mIsCreateCustomCategory,
      boolean mIsFilter) {
    context.startActivity(getIntent(context, mIsCreateCustomCategory, mIsFilter));
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityChooseCategory} with appending flag(s).
   *
   * @param context The launching context.
   * @param flags   The flag(s) appended in
   *                {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlags(Context context, boolean mIsCreateCustomCategory,
      boolean mIsFilter, int flags) {
    Intent intent = getIntent(context, mIsCreateCustomCategory, mIsFilter);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityChooseCategory} for result.
   *
   * The launched activity is require return result.
   *
   * @param context The launching activity. Launched activity will return result to this.
   * @param requestCode   The code for identifying returned result of the
   *                      launched activity.
   */
  public static void startForResult(Activity context, boolean mIsCreateCustomCategory,
      boolean mIsFilter, int requestCode) {
    context.startActivityForResult(getIntent(context, mIsCreateCustomCategory, mIsFilter), requestCode);
  }

  /**
   * Start {@code com.pelredor.cn.view.activity.ActivityChooseCategory} with appending flag(s) for result.
   *
   * The launched activity is require return result.
   *
   * @param context The launching activity. Launched activity will return result to this.
   * @param requestCode   The code for identifying returned result of the
   *                      launched activity.
   * @param flags The flag(s) appended in
   *              {@link android.content.Intent#addFlags(int)}.
   */
  public static void startWithFlagsForResult(Activity context, boolean mIsCreateCustomCategory,
      boolean mIsFilter, int requestCode, int flags) {
    Intent intent = getIntent(context, mIsCreateCustomCategory, mIsFilter);
    intent.addFlags(flags);
    context.startActivityForResult(intent, requestCode);
  }
}
