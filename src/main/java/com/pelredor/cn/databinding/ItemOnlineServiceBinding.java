/*
 * Binds the item_online_service layout into typed fields: a LinearLayout root holding QQ and
 * WangWang online and offline containers plus two text views. Both inflate overloads pass the tree
 * to bind, which checks the child IDs in field order and throws with the first missing ID. llRoot
 * is taken from the root itself instead of a lookup, so the built instance holds the root twice,
 * as rootView and as llRoot.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Online and offline containers are bound as separate views for both QQ and WangWang, and bind
   * requires all four to exist.
   */
  @NonNull
  public final LinearLayout llQQOffline;

  @NonNull
  public final LinearLayout llQQOnline;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWangWangOffline;

  @NonNull
  public final LinearLayout llWangWangOnline;

  @NonNull
  public final TextView tvServiceName;

  /**
   * tvWangWangOnline is a text view distinct from the llWangWangOnline container, and only the
   * WangWang side has one.
   */
  @NonNull
  public final TextView tvWangWangOnline;

  private ItemOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQQOffline, @NonNull LinearLayout llQQOnline,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWangWangOffline,
      @NonNull LinearLayout llWangWangOnline, @NonNull TextView tvServiceName,
      @NonNull TextView tvWangWangOnline) {
    this.rootView = rootView;
    this.llQQOffline = llQQOffline;
    this.llQQOnline = llQQOnline;
    this.llRoot = llRoot;
    this.llWangWangOffline = llWangWangOffline;
    this.llWangWangOnline = llWangWangOnline;
    this.tvServiceName = tvServiceName;
    this.tvWangWangOnline = tvWangWangOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params and attachment happens below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.llQQOffline;
      LinearLayout llQQOffline = ViewBindings.findChildViewById(rootView, id);
      if (llQQOffline == null) {
        break missingId;
      }

      id = R.id.llQQOnline;
      LinearLayout llQQOnline = ViewBindings.findChildViewById(rootView, id);
      if (llQQOnline == null) {
        break missingId;
      }

      // The root view itself is llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      // llRoot has no lookup, so it can never trigger the missing-view path. A root that is not a
      // LinearLayout throws ClassCastException at the cast above, after the two QQ lookups have
      // run.
      id = R.id.llWangWangOffline;
      LinearLayout llWangWangOffline = ViewBindings.findChildViewById(rootView, id);
      if (llWangWangOffline == null) {
        break missingId;
      }

      id = R.id.llWangWangOnline;
      LinearLayout llWangWangOnline = ViewBindings.findChildViewById(rootView, id);
      if (llWangWangOnline == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvWangWangOnline;
      TextView tvWangWangOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvWangWangOnline == null) {
        break missingId;
      }

      // rootView and llRoot receive the same LinearLayout.
      return new ItemOnlineServiceBinding((LinearLayout) rootView, llQQOffline, llQQOnline, llRoot,
          llWangWangOffline, llWangWangOnline, tvServiceName, tvWangWangOnline);
    }
    // id still holds the last ID tried, which is the one that failed; for example, it is
    // R.id.tvServiceName when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
