/*
 * Binds the shared no-data section R.layout.common_nodata: a message text under a RelativeLayout
 * root. Screen bindings call bind on their included copy of it. So a layout whose no-data section
 * lacks tvNoDataMsg fails from this class's NullPointerException.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class CommonNodataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Message view inside the section. Its text is set by the caller.
   */
  @NonNull
  public final TextView tvNoDataMsg;

  private CommonNodataBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately.
    View root = inflater.inflate(R.layout.common_nodata, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNodataBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break always reports R.id.tvNoDataMsg.
    missingId: {
      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CommonNodataBinding((RelativeLayout) rootView, tvNoDataMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
