/*
 * Binds the item_selected_category layout to typed fields: a check image, an item block, a
 * category name text and the root row. Both inflate methods end in bind, which looks up every
 * required child and throws if one is absent, so any instance it returns has all fields set.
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

public final class ItemSelectedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  /**
   * Same object as rootView: bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlItemBlock;

  @NonNull
  public final TextView tvCategoryName;

  private ItemSelectedCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChecked,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlItemBlock,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.llRoot = llRoot;
    this.rlItemBlock = rlItemBlock;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only gives the inflated root layout params from it; attaching
    // happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCategoryBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // A failed lookup breaks out to the throw, naming only the first missing child in lookup
    // order; with rlItemBlock and tvCategoryName both absent, id is R.id.rlItemBlock.
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlItemBlock;
      RelativeLayout rlItemBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBlock == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemSelectedCategoryBinding((LinearLayout) rootView, imgChecked, llRoot,
          rlItemBlock, tvCategoryName);
    }
    // getResourceName yields the full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
