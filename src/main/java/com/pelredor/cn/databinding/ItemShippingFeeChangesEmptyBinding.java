/*
 * Binds the item_shipping_fee_changes_empty layout, whose only required child is one
 * AppCompatTextView under a ConstraintLayout root. inflate turns the layout into views and hands
 * the root to bind, which returns a holder or throws when that text view is absent.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemShippingFeeChangesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewEmpty;

  private ItemShippingFeeChangesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewEmpty) {
    this.rootView = rootView;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingFeeChangesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingFeeChangesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so parent may be null only
    // when the flag is false.
    View root = inflater.inflate(R.layout.item_shipping_fee_changes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingFeeChangesEmptyBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // With a single lookup, the only id the throw can report is R.id.textViewEmpty.
    missingId: {
      id = R.id.textViewEmpty;
      AppCompatTextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemShippingFeeChangesEmptyBinding((ConstraintLayout) rootView, textViewEmpty);
    }
    // Resolves the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
