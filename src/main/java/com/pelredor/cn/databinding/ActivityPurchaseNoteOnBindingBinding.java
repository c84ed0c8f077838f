/*
 * Binds the activity_purchase_note_on_binding layout: a LinearLayout root with a Button
 * (buttonAgreement), a CheckBox (checkBoxAgreement), a RecyclerView, a Toolbar and an included
 * loading layout. The layout has no error or no-data include, so only five children are required.
 * bind finds each of them by ID in order and constructs the binding only if all five exist,
 * throwing otherwise.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ActivityPurchaseNoteOnBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAgreement;

  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the only included layout, held as its own binding object.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivityPurchaseNoteOnBindingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAgreement, @NonNull CheckBox checkBoxAgreement, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.buttonAgreement = buttonAgreement;
    this.checkBoxAgreement = checkBoxAgreement;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseNoteOnBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseNoteOnBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachToParent true adds the root to parent afterwards and so requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_note_on_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseNoteOnBindingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still naming that view. For example, a layout
    // lacking checkBoxAgreement stops after buttonAgreement, with id equal to
    // R.id.checkBoxAgreement.
    missingId: {
      id = R.id.buttonAgreement;
      Button buttonAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreement == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The include's root view is passed to CommonLoadingBinding.bind, and the returned binding,
      // not the raw view, is kept.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      return new ActivityPurchaseNoteOnBindingBinding((LinearLayout) rootView, buttonAgreement, checkBoxAgreement, recyclerView, toolbar, binding_viewLoading);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
