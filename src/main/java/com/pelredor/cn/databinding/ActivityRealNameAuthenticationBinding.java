/*
 * Holds typed references to the views of the real-name authentication screen, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind, and both paths end in bind. bind looks up each
 * view, fails on the first one that is absent, and only then calls the private constructor. All
 * fields are final, so a binding stays tied to the view tree it was bound against.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps the exposed root type fixed as
   * ConstraintLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final AppCompatEditText editTextIdNumber;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatImageView imageViewCompletedVerification;

  @NonNull
  public final AppCompatTextView textTextDescription;

  @NonNull
  public final AppCompatTextView textTextIdNumber;

  @NonNull
  public final AppCompatTextView textTextName;

  @NonNull
  public final AppCompatTextView textViewCompletedVerification;

  @NonNull
  public final AppCompatTextView textViewErrorByName;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewCompletedVerification;

  /**
   * A nested binding rather than a plain View: bind wraps the view found under R.id.viewLoading
   * with CommonLoadingBinding.bind, so that layout's views are reached through this object.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewNotCompleteVerification;

  @NonNull
  public final ConstraintLayout viewVerificationState;

  /**
   * Private so that instances only come from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private ActivityRealNameAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonSubmit,
      @NonNull AppCompatEditText editTextIdNumber, @NonNull AppCompatEditText editTextName,
      @NonNull AppCompatImageView imageViewCompletedVerification,
      @NonNull AppCompatTextView textTextDescription, @NonNull AppCompatTextView textTextIdNumber,
      @NonNull AppCompatTextView textTextName,
      @NonNull AppCompatTextView textViewCompletedVerification,
      @NonNull AppCompatTextView textViewErrorByName, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewAction,
      @NonNull ConstraintLayout viewCompletedVerification, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewNotCompleteVerification,
      @NonNull ConstraintLayout viewVerificationState) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSubmit = buttonSubmit;
    this.editTextIdNumber = editTextIdNumber;
    this.editTextName = editTextName;
    this.imageViewCompletedVerification = imageViewCompletedVerification;
    this.textTextDescription = textTextDescription;
    this.textTextIdNumber = textTextIdNumber;
    this.textTextName = textTextName;
    this.textViewCompletedVerification = textViewCompletedVerification;
    this.textViewErrorByName = textViewErrorByName;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewCompletedVerification = viewCompletedVerification;
    this.viewLoading = viewLoading;
    this.viewNotCompleteVerification = viewNotCompleteVerification;
    this.viewVerificationState = viewVerificationState;
  }

  /**
   * Returns the same view that was passed to bind or produced by inflate, already cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and its XML layout params have no parent to resolve
   * against, so the caller must attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater even when attachToParent is true, so the parent only
   * supplies the root's layout params and addView does the attaching. When attachToParent is true
   * the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root stays attached to the
    // parent.
    return bind(root);
  }

  /**
   * Searches only beneath rootView, in field order, and stops at the first absent view, so only
   * that view is reported even if others are also missing. rootView must itself be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The label shares the name missingId with the local String after the block; Java allows this
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.appBarLayout;
      // id is assigned before each lookup so that, on a break, it still holds the id of the lookup
      // that failed.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextIdNumber;
      AppCompatEditText editTextIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextIdNumber == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageViewCompletedVerification;
      AppCompatImageView imageViewCompletedVerification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompletedVerification == null) {
        break missingId;
      }

      id = R.id.textTextDescription;
      AppCompatTextView textTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTextDescription == null) {
        break missingId;
      }

      id = R.id.textTextIdNumber;
      AppCompatTextView textTextIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTextIdNumber == null) {
        break missingId;
      }

      id = R.id.textTextName;
      AppCompatTextView textTextName = ViewBindings.findChildViewById(rootView, id);
      if (textTextName == null) {
        break missingId;
      }

      id = R.id.textViewCompletedVerification;
      AppCompatTextView textViewCompletedVerification = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedVerification == null) {
        break missingId;
      }

      id = R.id.textViewErrorByName;
      AppCompatTextView textViewErrorByName = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorByName == null) {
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

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCompletedVerification;
      ConstraintLayout viewCompletedVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedVerification == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View because it becomes the root of a nested binding, but it gets the
      // same null check before being wrapped.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Wrapping happens here, before the remaining lookups, so it runs even if a view checked
      // later turns out to be missing.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNotCompleteVerification;
      ConstraintLayout viewNotCompleteVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotCompleteVerification == null) {
        break missingId;
      }

      id = R.id.viewVerificationState;
      ConstraintLayout viewVerificationState = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationState == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument meets the constructor's @NonNull
      // contract.
      return new ActivityRealNameAuthenticationBinding((ConstraintLayout) rootView, appBarLayout,
          buttonSubmit, editTextIdNumber, editTextName, imageViewCompletedVerification,
          textTextDescription, textTextIdNumber, textTextName, textViewCompletedVerification,
          textViewErrorByName, textViewTitle, toolbar, viewAction, viewCompletedVerification,
          binding_viewLoading, viewNotCompleteVerification, viewVerificationState);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "com.pelredor.cn:id/buttonSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing instead of returning null, which keeps the @NonNull promise
    // of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
