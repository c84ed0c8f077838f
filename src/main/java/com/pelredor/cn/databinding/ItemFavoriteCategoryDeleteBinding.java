/*
 * Binds the item_favorite_category_delete layout: a LinearLayout root holding a CheckBox, a nested
 * LinearLayout and two TextViews. Both inflate overloads end in bind. bind resolves the four
 * children by id before constructing the binding, so a returned binding never holds a null field.
 * The CheckBox state is neither read nor stored here; callers use the public field directly.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemFavoriteCategoryDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectDelete;

  @NonNull
  public final LinearLayout llCategoryRoot;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryPlatform;

  private ItemFavoriteCategoryDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectDelete, @NonNull LinearLayout llCategoryRoot,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryPlatform) {
    this.rootView = rootView;
    this.cbSelectDelete = cbSelectDelete;
    this.llCategoryRoot = llCategoryRoot;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryPlatform = tvCategoryPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, when asked, is done below with addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_category_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first missing id; if the CheckBox and a TextView are both absent, the
    // message names cbSelectDelete because it is checked first.
    missingId: {
      id = R.id.cbSelectDelete;
      CheckBox cbSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectDelete == null) {
        break missingId;
      }

      id = R.id.llCategoryRoot;
      LinearLayout llCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryRoot == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryPlatform;
      TextView tvCategoryPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPlatform == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is not a LinearLayout.
      return new ItemFavoriteCategoryDeleteBinding((LinearLayout) rootView, cbSelectDelete,
          llCategoryRoot, tvCategoryName, tvCategoryPlatform);
    }
    // Converts the failing numeric id to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
