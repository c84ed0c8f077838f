/*
 * Wraps the item_short_announce layout, exposing its content and date text views as fields. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. If either child
 * is missing, bind throws a NullPointerException naming that id. The caller then reads the two
 * views and the root from the returned binding.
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

public final class ItemShortAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShortAnnounceContent;

  @NonNull
  public final TextView tvShortAnnounceDate;

  private ItemShortAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShortAnnounceContent, @NonNull TextView tvShortAnnounceDate) {
    this.rootView = rootView;
    this.tvShortAnnounceContent = tvShortAnnounceContent;
    this.tvShortAnnounceDate = tvShortAnnounceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching is done by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_short_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortAnnounceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Content is checked first. If both views are absent, the message names
      // tvShortAnnounceContent, not the date view.
      id = R.id.tvShortAnnounceContent;
      TextView tvShortAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAnnounceContent == null) {
        break missingId;
      }

      id = R.id.tvShortAnnounceDate;
      TextView tvShortAnnounceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAnnounceDate == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root must be a LinearLayout, or the
      // cast fails.
      return new ItemShortAnnounceBinding((LinearLayout) rootView, tvShortAnnounceContent,
          tvShortAnnounceDate);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
