/*
 * Binds the views of the activity_delete_account layout to typed final fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks each required child by id,
 * wraps the loading sub-layout in its own binding, and reuses the root itself as viewRoot. If a
 * lookup fails, it throws an exception that names the missing id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Not looked up by id: bind fills it with the same ConstraintLayout object that getRoot returns,
   * so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull FrameLayout viewContent,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation without attaching, so bind always sees the
   * layout root; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if viewContent is absent, the three earlier lookups succeed and
   * the exception names viewContent.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested binding never receives a null view.
      CommonLoadingBinding bindingViewLoading = CommonLoadingBinding.bind(viewLoading);

      // Cast once here and once in the constructor call; a root that is not a ConstraintLayout
      // fails with a ClassCastException before any instance exists.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, appBarLayout,
          textViewTitle, toolbar, viewContent, bindingViewLoading, viewRoot);
    }
    // Uses the id left by the last attempted lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
