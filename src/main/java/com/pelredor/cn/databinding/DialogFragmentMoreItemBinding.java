/*
 * Holds typed references to five child views of the dialog_fragment_more_item layout and to its
 * ConstraintLayout root, so callers use fields rather than id lookups. inflate creates the layout
 * and hands the root to bind. bind checks each id in turn and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogFragmentMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMoreItemByClose;

  @NonNull
  public final RecyclerView recyclerViewMoreItem;

  @NonNull
  public final AppCompatTextView textViewMoreItemByTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Declared as a plain View, so any view class under viewGap passes the lookup; only the id's
   * presence is checked.
   */
  @NonNull
  public final View viewGap;

  private DialogFragmentMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewMoreItemByClose,
      @NonNull RecyclerView recyclerViewMoreItem,
      @NonNull AppCompatTextView textViewMoreItemByTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewGap) {
    this.rootView = rootView;
    this.imageViewMoreItemByClose = imageViewMoreItemByClose;
    this.recyclerViewMoreItem = recyclerViewMoreItem;
    this.textViewMoreItemByTitle = textViewMoreItemByTitle;
    this.viewContent = viewContent;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and without container layout
   * params.
   */
  @NonNull
  public static DialogFragmentMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root, and
    // attaching depends only on attachToParent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order imageViewMoreItemByClose, recyclerViewMoreItem,
    // textViewMoreItemByTitle, viewContent, viewGap. If the first and last are both missing, id is
    // still R.id.imageViewMoreItemByClose when the block exits, so only that one is named.
    missingId: {
      id = R.id.imageViewMoreItemByClose;
      AppCompatImageView imageViewMoreItemByClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreItemByClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreItem;
      RecyclerView recyclerViewMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreItem == null) {
        break missingId;
      }

      id = R.id.textViewMoreItemByTitle;
      AppCompatTextView textViewMoreItemByTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreItemByTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // Every field is known to be non-null here; a root that is not a ConstraintLayout fails this
      // cast with a ClassCastException.
      return new DialogFragmentMoreItemBinding((ConstraintLayout) rootView,
          imageViewMoreItemByClose, recyclerViewMoreItem, textViewMoreItemByTitle, viewContent,
          viewGap);
    }
    // getResourceName gives the package:type/name form of the id that stopped the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
