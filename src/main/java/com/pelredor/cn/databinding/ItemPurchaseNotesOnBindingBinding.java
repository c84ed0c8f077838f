/*
 * Binds the item_purchase_notes_on_binding layout, a ConstraintLayout root holding a dot image and
 * a note text. Inflate creates the tree and passes it to bind, which needs both children before
 * calling the private constructor. Callers then read imageViewDot and textViewPurchaseNote from
 * the result.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemPurchaseNotesOnBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDot;

  @NonNull
  public final AppCompatTextView textViewPurchaseNote;

  /**
   * Stores references only; bind has already made sure neither child is null.
   */
  private ItemPurchaseNotesOnBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDot, @NonNull AppCompatTextView textViewPurchaseNote) {
    this.rootView = rootView;
    this.imageViewDot = imageViewDot;
    this.textViewPurchaseNote = textViewPurchaseNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseNotesOnBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseNotesOnBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach is requested, so the inflater returns the new view rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_purchase_notes_on_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseNotesOnBindingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // imageViewDot is checked first, so if both children are missing the exception names
      // imageViewDot.
      id = R.id.imageViewDot;
      // Only descendants of rootView are searched, and a root that is not a ViewGroup makes this
      // lookup fail.
      AppCompatImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.textViewPurchaseNote;
      AppCompatTextView textViewPurchaseNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchaseNote == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException instead.
      return new ItemPurchaseNotesOnBindingBinding((ConstraintLayout) rootView, imageViewDot,
          textViewPurchaseNote);
    }
    // Reached only through a break, where id is whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
