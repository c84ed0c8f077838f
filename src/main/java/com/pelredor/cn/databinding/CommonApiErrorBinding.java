/*
 * Binds the shared error section R.layout.common_api_error: a message text and a retry button
 * under a RelativeLayout root. Several screen bindings call bind on an included copy of this
 * section. So if either child is missing, their own bind calls fail with this class's
 * NullPointerException.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class CommonApiErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoRetry;

  /**
   * The same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlErrorRoot;

  @NonNull
  public final TextView tvErrorMsg;

  private CommonApiErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDoRetry, @NonNull RelativeLayout rlErrorRoot, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnDoRetry = btnDoRetry;
    this.rlErrorRoot = rlErrorRoot;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonApiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached afterward if requested.
    View root = inflater.inflate(R.layout.common_api_error, parent, false);
    // true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonApiErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDoRetry;
      Button btnDoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnDoRetry == null) {
        break missingId;
      }

      // Taken from the root itself by a cast, so this view needs no lookup and cannot trigger the
      // missing-id path. The cast throws if the root is not a RelativeLayout.
      RelativeLayout rlErrorRoot = (RelativeLayout) rootView;

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new CommonApiErrorBinding((RelativeLayout) rootView, btnDoRetry, rlErrorRoot, tvErrorMsg);
    }
    // id holds the button's id or the message's id, whichever search failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
