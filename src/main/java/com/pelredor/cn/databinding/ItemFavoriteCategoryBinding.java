/*
 * Binds the item_favorite_category layout: a LinearLayout root with an ImageView, a RelativeLayout
 * container and three TextViews. inflate builds the tree and forwards its root to bind. bind finds
 * the five children by id in field order and only then calls the private constructor, so any
 * binding it returns has every field set. A missing child ends binding with a NullPointerException
 * that names its resource.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemFavoriteCategoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the other five fields are the children found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEditCategoryList;

  @NonNull
  public final RelativeLayout rlCategoryList;

  @NonNull
  public final TextView tvCategoryListMemo;

  @NonNull
  public final TextView tvCategoryListName;

  @NonNull
  public final TextView tvCategoryListPlatform;

  private ItemFavoriteCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEditCategoryList, @NonNull RelativeLayout rlCategoryList,
      @NonNull TextView tvCategoryListMemo, @NonNull TextView tvCategoryListName,
      @NonNull TextView tvCategoryListPlatform) {
    this.rootView = rootView;
    this.imgEditCategoryList = imgEditCategoryList;
    this.rlCategoryList = rlCategoryList;
    this.tvCategoryListMemo = tvCategoryListMemo;
    this.tvCategoryListName = tvCategoryListName;
    this.tvCategoryListPlatform = tvCategoryListPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // If imgEditCategoryList is present but rlCategoryList is missing, the message names
    // rlCategoryList and the three TextView ids are never checked.
    missingId: {
      id = R.id.imgEditCategoryList;
      ImageView imgEditCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCategoryList == null) {
        break missingId;
      }

      id = R.id.rlCategoryList;
      RelativeLayout rlCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryList == null) {
        break missingId;
      }

      id = R.id.tvCategoryListMemo;
      TextView tvCategoryListMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryListMemo == null) {
        break missingId;
      }

      id = R.id.tvCategoryListName;
      TextView tvCategoryListName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryListName == null) {
        break missingId;
      }

      id = R.id.tvCategoryListPlatform;
      TextView tvCategoryListPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryListPlatform == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFavoriteCategoryBinding((LinearLayout) rootView, imgEditCategoryList,
          rlCategoryList, tvCategoryListMemo, tvCategoryListName, tvCategoryListPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
