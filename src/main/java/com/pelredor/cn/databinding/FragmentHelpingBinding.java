/*
 * Holds typed references to the four required views of the help screen layout, either inflating
 * that layout or binding an existing tree. The inflate overloads hand off to bind, which finds
 * each id in turn and throws NullPointerException with the resource name of the first one missing.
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

public final class FragmentHelpingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlOnlineService;

  @NonNull
  public final RelativeLayout rlServicePhone;

  @NonNull
  public final TextView tvVersion;

  private FragmentHelpingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFAQ,
      @NonNull RelativeLayout rlOnlineService, @NonNull RelativeLayout rlServicePhone,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlFAQ = rlFAQ;
    this.rlOnlineService = rlOnlineService;
    this.rlServicePhone = rlServicePhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_helping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on a break it names the missing view; if rlServicePhone
    // were absent, rlFAQ and rlOnlineService would pass and the exception would report the name of
    // R.id.rlServicePhone.
    int id;
    missingId: {
      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.rlOnlineService;
      RelativeLayout rlOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineService == null) {
        break missingId;
      }

      id = R.id.rlServicePhone;
      RelativeLayout rlServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new FragmentHelpingBinding((RelativeLayout) rootView, rlFAQ, rlOnlineService,
          rlServicePhone, tvVersion);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
