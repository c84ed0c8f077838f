/*
 * Holds typed references to the views of the activity_address_booklist layout: a LinearLayout
 * root, a frame container and a title text. Both inflate overloads end in bind, which checks
 * frame_container and then textViewTitle under the root and returns a holder only when both are
 * found.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ActivityAddressBooklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView textViewTitle;

  private ActivityAddressBooklistBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here for layout params only, and attaching happens just below on
    // request. A null parent is therefore allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_address_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBooklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityAddressBooklistBinding((LinearLayout) rootView, frameContainer, textViewTitle);
    }
    // Reached only through a break, with id set to the view that was not found. getResourceName
    // turns that id into a name such as com.pelredor.cn:id/textViewTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
