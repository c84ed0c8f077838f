/*
 * Binds a list-item layout: a LinearLayout root with five TextViews. bind finds the five children
 * by id in a fixed order and throws on the first missing one. The inflate overloads inflate the
 * layout, attach it only on request, and delegate to bind.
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

public final class ItemAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no text or visibility on any view; it only stores the references.
   */
  @NonNull
  public final TextView tvAnnTypeImportant;

  @NonNull
  public final TextView tvAnnTypePromotion;

  @NonNull
  public final TextView tvAnnTypeTop;

  @NonNull
  public final TextView tvAnnounceDate;

  @NonNull
  public final TextView tvAnnounceTitle;

  private ItemAnnounceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnnTypeImportant, @NonNull TextView tvAnnTypePromotion, @NonNull TextView tvAnnTypeTop, @NonNull TextView tvAnnounceDate, @NonNull TextView tvAnnounceTitle) {
    this.rootView = rootView;
    this.tvAnnTypeImportant = tvAnnTypeImportant;
    this.tvAnnTypePromotion = tvAnnTypePromotion;
    this.tvAnnTypeTop = tvAnnTypeTop;
    this.tvAnnounceDate = tvAnnounceDate;
    this.tvAnnounceTitle = tvAnnounceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the separate addView keeps the attach step under the control of
    // the attachToParent flag.
    View root = inflater.inflate(R.layout.item_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break happens it still holds the id of the
    // view that came back null.
    missingId: {
      id = R.id.tvAnnTypeImportant;
      TextView tvAnnTypeImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypeImportant == null) {
        break missingId;
      }

      id = R.id.tvAnnTypePromotion;
      TextView tvAnnTypePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypePromotion == null) {
        break missingId;
      }

      id = R.id.tvAnnTypeTop;
      TextView tvAnnTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypeTop == null) {
        break missingId;
      }

      id = R.id.tvAnnounceDate;
      TextView tvAnnounceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceDate == null) {
        break missingId;
      }

      id = R.id.tvAnnounceTitle;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      // All five TextViews were found at this point; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ItemAnnounceBinding((LinearLayout) rootView, tvAnnTypeImportant, tvAnnTypePromotion, tvAnnTypeTop, tvAnnounceDate, tvAnnounceTitle);
    }
    // For example, if only tvAnnounceTitle is absent, the first four lookups pass and the message
    // carries tvAnnounceTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
