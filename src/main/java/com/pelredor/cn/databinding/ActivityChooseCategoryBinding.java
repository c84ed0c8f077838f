/*
 * Binds the activity_choose_category layout to typed final fields, so callers can skip repeated id
 * lookups. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order, wraps the included error and loading views in their own bindings, and only then calls the
 * private constructor. If any lookup returns null, no instance is built and a NullPointerException
 * naming the first missing id is thrown, so a returned binding never holds a null field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseCategoryBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout and returned by getRoot. It is
   * separate from rlRoot, which is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llSelectedCategoryBlock;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvYahooRoot;

  /**
   * Holds the binding built from the included error view, not the raw view, so that view's
   * children are reached through this nested binding's own fields.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnConfirm,
      @NonNull LinearLayout llSelectedCategoryBlock, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvCategoryList, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvYahooRoot, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirm = btnConfirm;
    this.llSelectedCategoryBlock = llSelectedCategoryBlock;
    this.rlRoot = rlRoot;
    this.rvCategoryList = rvCategoryList;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvYahooRoot = tvYahooRoot;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing attaches
    // it. The caller must add getRoot() somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root rather than the
    // parent, which bind needs, while still applying the parent's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id already
    // set. Falling through to the return means every view was found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup. So if btnConfirm is missing, the break leaves id
      // equal to R.id.btnConfirm, and that is the id reported even when later views are also
      // missing.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llSelectedCategoryBlock;
      LinearLayout llSelectedCategoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedCategoryBlock == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvYahooRoot;
      TextView tvYahooRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvYahooRoot == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs before viewLoading is looked up, so any exception it throws leaves
      // this method before the remaining lookup.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast throws ClassCastException unless the view passed to bind is a RelativeLayout.
      return new ActivityChooseCategoryBinding((RelativeLayout) rootView, appBarLayout, btnConfirm,
          llSelectedCategoryBlock, rlRoot, rvCategoryList, textViewTitle, toolbar, tvYahooRoot,
          binding_viewError, binding_viewLoading);
    }
    // getResourceName turns the int id into a "package:type/entry" name, for example
    // "com.pelredor.cn:id/btnConfirm", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
