/*
 * Holds typed references to the views of the dialog_progress layout, whose LinearLayout root is
 * both the binding's root and its dialogResult field. The inflate overloads build the tree and
 * pass the root to bind. bind looks up four children by id and returns a binding only when all of
 * them exist; otherwise it throws an exception naming the first id that is missing.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the same object as rootView. bind assigns the cast root here instead of
   * looking up a child, so getRoot() and dialogResult always return the same view.
   */
  @NonNull
  public final LinearLayout dialogResult;

  @NonNull
  public final TextView dialogWaitingContent;

  @NonNull
  public final ImageView dialogWaitingIcon;

  @NonNull
  public final ProgressBar dialogWaitingProgress;

  @NonNull
  public final TextView dialogWaitingTitle;

  /**
   * The constructor is private, so instances come only from bind with every view already checked
   * for null.
   */
  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogResult, @NonNull TextView dialogWaitingContent,
      @NonNull ImageView dialogWaitingIcon, @NonNull ProgressBar dialogWaitingProgress,
      @NonNull TextView dialogWaitingTitle) {
    this.rootView = rootView;
    this.dialogResult = dialogResult;
    this.dialogWaitingContent = dialogWaitingContent;
    this.dialogWaitingIcon = dialogWaitingIcon;
    this.dialogWaitingProgress = dialogWaitingProgress;
    this.dialogWaitingTitle = dialogWaitingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that parent. Attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This view has no id lookup and no null check. Because the root itself is cast, a root that
      // is not a LinearLayout fails here with ClassCastException before any child is checked.
      LinearLayout dialogResult = (LinearLayout) rootView;

      // The lookups run in this order: content, icon, progress, title. The first missing view
      // stops the rest, and its id is the one reported.
      id = R.id.dialog_waiting_content;
      TextView dialogWaitingContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitingContent == null) {
        break missingId;
      }

      id = R.id.dialog_waiting_icon;
      ImageView dialogWaitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_waiting_progress;
      ProgressBar dialogWaitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitingProgress == null) {
        break missingId;
      }

      id = R.id.dialog_waiting_title;
      TextView dialogWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitingTitle == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, dialogResult, dialogWaitingContent,
          dialogWaitingIcon, dialogWaitingProgress, dialogWaitingTitle);
    }
    // This line is reached only after a break. For example, if the icon and the title are both
    // absent, id still holds R.id.dialog_waiting_icon, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
