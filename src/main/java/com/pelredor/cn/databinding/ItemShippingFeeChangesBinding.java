/*
 * Binds the item_shipping_fee_changes layout: two AppCompatTextView fields for a change date and a
 * ship method, plus a plain View divider, under a ConstraintLayout root. inflate builds the view
 * tree and bind then resolves the three children by id, throwing if any is missing.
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

public final class ItemShippingFeeChangesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewChangeDate;

  @NonNull
  public final AppCompatTextView textViewShipMethod;

  /**
   * Typed only as View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View viewDivider;

  private ItemShippingFeeChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewChangeDate,
      @NonNull AppCompatTextView textViewShipMethod, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewChangeDate = textViewChangeDate;
    this.textViewShipMethod = textViewShipMethod;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingFeeChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingFeeChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent only for layout params; a true attachToParent then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping_fee_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingFeeChangesBinding bind(@NonNull View rootView) {
    // id holds the id of the required child looked up last, reported if it is missing
    int id;
    // Lookups run date, ship method, divider; the first null breaks here to the throw, e.g. a
    // layout lacking only viewDivider reports id/viewDivider after both text views were found.
    missingId: {
      id = R.id.textViewChangeDate;
      AppCompatTextView textViewChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeDate == null) {
        break missingId;
      }

      id = R.id.textViewShipMethod;
      AppCompatTextView textViewShipMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipMethod == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ItemShippingFeeChangesBinding((ConstraintLayout) rootView, textViewChangeDate,
          textViewShipMethod, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
