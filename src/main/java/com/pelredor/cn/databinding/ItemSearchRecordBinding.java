/*
 * Wraps the item_search_record layout in typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the image and text children by id and stores them with the root. A
 * binding is built only when both children are found; otherwise bind throws.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchLog;

  @NonNull
  public final TextView tvSearchRecord;

  private ItemSearchRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearchLog,
      @NonNull TextView tvSearchRecord) {
    this.rootView = rootView;
    this.imgSearchLog = imgSearchLog;
    this.tvSearchRecord = tvSearchRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; when attachToParent is true, addView attaches it instead,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view that failed; if
      // tvSearchRecord is absent, id holds R.id.tvSearchRecord.
      id = R.id.imgSearchLog;
      ImageView imgSearchLog = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchLog == null) {
        break missingId;
      }

      id = R.id.tvSearchRecord;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSearchRecordBinding((LinearLayout) rootView, imgSearchLog, tvSearchRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
