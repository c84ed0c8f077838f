/*
 * Binds the shared loading section R.layout.common_loading, exposing only its RelativeLayout root.
 * Screen bindings wrap their loading section with bind, which does no child lookups.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelredor.cn.R;

public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure is ClassCastException when the root is not a
    // RelativeLayout.
    return new CommonLoadingBinding((RelativeLayout) rootView);
  }
}
