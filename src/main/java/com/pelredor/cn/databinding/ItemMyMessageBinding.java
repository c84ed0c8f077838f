/*
 * Binds the item_my_message layout into sixteen typed fields: an admin group, a customer group and
 * a previous-date group on a ConstraintLayout root. The admin and customer groups each have an
 * outer container, a message container, a content container, an image, an arrow image and message
 * and time text views, so every view of all three groups is available at once. Both inflate
 * overloads funnel into bind, which checks the sixteen IDs in the order of the fields and throws
 * on the first one the tree lacks.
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

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The admin fields mirror the customer fields name for name. Fields and lookups are grouped by
   * view type, then ordered alphabetically.
   */
  @NonNull
  public final AppCompatImageView imageViewAdmin;

  @NonNull
  public final AppCompatImageView imageViewAdminArrow;

  @NonNull
  public final AppCompatImageView imageViewCustomer;

  @NonNull
  public final AppCompatImageView imageViewCustomerArrow;

  @NonNull
  public final AppCompatTextView textViewAdminMessage;

  @NonNull
  public final AppCompatTextView textViewAdminTime;

  @NonNull
  public final AppCompatTextView textViewCustomerMessage;

  @NonNull
  public final AppCompatTextView textViewCustomerTime;

  /**
   * Only the previous-date group has a single text view and a single container, with no images.
   */
  @NonNull
  public final AppCompatTextView textViewPreviousDate;

  /**
   * viewAdmin, viewAdminMessage and viewAdminMessageContent are separate lookups. bind does not
   * check how they nest, only that each ID exists under the root.
   */
  @NonNull
  public final ConstraintLayout viewAdmin;

  @NonNull
  public final ConstraintLayout viewAdminMessage;

  @NonNull
  public final ConstraintLayout viewAdminMessageContent;

  @NonNull
  public final ConstraintLayout viewCustomer;

  @NonNull
  public final ConstraintLayout viewCustomerMessage;

  @NonNull
  public final ConstraintLayout viewCustomerMessageContent;

  @NonNull
  public final ConstraintLayout viewPreviousDate;

  /**
   * Parameter order must match the argument order of the call in bind. Because many arguments
   * share a type, a swap would still compile and would bind the wrong view.
   */
  private ItemMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewAdmin, @NonNull AppCompatImageView imageViewAdminArrow,
      @NonNull AppCompatImageView imageViewCustomer,
      @NonNull AppCompatImageView imageViewCustomerArrow,
      @NonNull AppCompatTextView textViewAdminMessage,
      @NonNull AppCompatTextView textViewAdminTime,
      @NonNull AppCompatTextView textViewCustomerMessage,
      @NonNull AppCompatTextView textViewCustomerTime,
      @NonNull AppCompatTextView textViewPreviousDate, @NonNull ConstraintLayout viewAdmin,
      @NonNull ConstraintLayout viewAdminMessage,
      @NonNull ConstraintLayout viewAdminMessageContent, @NonNull ConstraintLayout viewCustomer,
      @NonNull ConstraintLayout viewCustomerMessage,
      @NonNull ConstraintLayout viewCustomerMessageContent,
      @NonNull ConstraintLayout viewPreviousDate) {
    this.rootView = rootView;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewAdminArrow = imageViewAdminArrow;
    this.imageViewCustomer = imageViewCustomer;
    this.imageViewCustomerArrow = imageViewCustomerArrow;
    this.textViewAdminMessage = textViewAdminMessage;
    this.textViewAdminTime = textViewAdminTime;
    this.textViewCustomerMessage = textViewCustomerMessage;
    this.textViewCustomerTime = textViewCustomerTime;
    this.textViewPreviousDate = textViewPreviousDate;
    this.viewAdmin = viewAdmin;
    this.viewAdminMessage = viewAdminMessage;
    this.viewAdminMessageContent = viewAdminMessageContent;
    this.viewCustomer = viewCustomer;
    this.viewCustomerMessage = viewCustomerMessage;
    this.viewCustomerMessageContent = viewCustomerMessageContent;
    this.viewPreviousDate = viewPreviousDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {

    int id;
    // All sixteen lookups share this labelled block and the single id variable. The first null
    // result breaks out and leaves id at that view, so the error names the first missing view in
    // field order even when others are missing too.
    missingId: {
      id = R.id.imageViewAdmin;
      AppCompatImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      // The arrow images are separate required views, so a layout with only the main image fails
      // here.
      id = R.id.imageViewAdminArrow;
      AppCompatImageView imageViewAdminArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdminArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCustomer;
      AppCompatImageView imageViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomer == null) {
        break missingId;
      }

      id = R.id.imageViewCustomerArrow;
      AppCompatImageView imageViewCustomerArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerArrow == null) {
        break missingId;
      }

      id = R.id.textViewAdminMessage;
      AppCompatTextView textViewAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminMessage == null) {
        break missingId;
      }

      id = R.id.textViewAdminTime;
      AppCompatTextView textViewAdminTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminTime == null) {
        break missingId;
      }

      id = R.id.textViewCustomerMessage;
      AppCompatTextView textViewCustomerMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerMessage == null) {
        break missingId;
      }

      id = R.id.textViewCustomerTime;
      AppCompatTextView textViewCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerTime == null) {
        break missingId;
      }

      id = R.id.textViewPreviousDate;
      AppCompatTextView textViewPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousDate == null) {
        break missingId;
      }

      // Lookups switch here from images and text views to the ConstraintLayout containers. The
      // generic findChildViewById returns whatever type is assigned, so a view of a different real
      // type fails with ClassCastException, not with the missing-view error.
      id = R.id.viewAdmin;
      ConstraintLayout viewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
        break missingId;
      }

      id = R.id.viewAdminMessage;
      ConstraintLayout viewAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminMessage == null) {
        break missingId;
      }

      id = R.id.viewAdminMessageContent;
      ConstraintLayout viewAdminMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminMessageContent == null) {
        break missingId;
      }

      id = R.id.viewCustomer;
      ConstraintLayout viewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomer == null) {
        break missingId;
      }

      id = R.id.viewCustomerMessage;
      ConstraintLayout viewCustomerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerMessage == null) {
        break missingId;
      }

      id = R.id.viewCustomerMessageContent;
      ConstraintLayout viewCustomerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerMessageContent == null) {
        break missingId;
      }

      // The previous-date container comes last, so a layout missing only this view still runs all
      // fifteen earlier lookups before failing.
      id = R.id.viewPreviousDate;
      ConstraintLayout viewPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order here has to stay in step with
      // the constructor parameters.
      return new ItemMyMessageBinding((ConstraintLayout) rootView, imageViewAdmin,
          imageViewAdminArrow, imageViewCustomer, imageViewCustomerArrow, textViewAdminMessage,
          textViewAdminTime, textViewCustomerMessage, textViewCustomerTime, textViewPreviousDate,
          viewAdmin, viewAdminMessage, viewAdminMessageContent, viewCustomer,
          viewCustomerMessage, viewCustomerMessageContent, viewPreviousDate);
    }
    // Only the first missing ID is reported, so a layout lacking several views shows them one at a
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
