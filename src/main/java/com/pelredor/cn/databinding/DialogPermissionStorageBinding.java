/*
 * Holds typed references to the views of the dialog_permission_storage layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up a scroll view and five text views by id, and it hands them to the private constructor only
 * when all six are found. Callers then reach each view through the public final fields and the
 * whole tree through getRoot, so no caller needs findViewById on this layout.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogPermissionStorageBinding implements ViewBinding {
  /**
   * This is the same view object that bind received; getRoot returns it typed as LinearLayout
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewManualDescription;

  @NonNull
  public final AppCompatTextView textViewManualTitle;

  @NonNull
  public final AppCompatTextView textViewTel;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked every argument for null.
   */
  private DialogPermissionStorageBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewManualDescription,
      @NonNull AppCompatTextView textViewManualTitle, @NonNull AppCompatTextView textViewTel,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textViewDescription = textViewDescription;
    this.textViewManualDescription = textViewManualDescription;
    this.textViewManualTitle = textViewManualTitle;
    this.textViewTel = textViewTel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by
    // addView instead, so parent must be non-null whenever attachToParent is true or that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionStorageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, and the following
    // lookups are skipped. The return inside the block is reached only when all six lookups
    // succeed.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewManualDescription;
      AppCompatTextView textViewManualDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualDescription == null) {
        break missingId;
      }

      id = R.id.textViewManualTitle;
      AppCompatTextView textViewManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualTitle == null) {
        break missingId;
      }

      id = R.id.textViewTel;
      AppCompatTextView textViewTel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogPermissionStorageBinding((LinearLayout) rootView, scrollView,
          textViewDescription, textViewManualDescription, textViewManualTitle, textViewTel,
          textViewTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. For example, if textViewTel is absent, the four
    // earlier lookups pass, id holds R.id.textViewTel, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
