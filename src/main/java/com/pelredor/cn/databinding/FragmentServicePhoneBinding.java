/*
 * Binds the fragment_service_phone layout, whose root is a RelativeLayout, to five typed final
 * fields covering the phone rows and their text views. inflate creates the view, attaches it to a
 * parent only when asked, and then calls bind. bind resolves each child in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentServicePhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type lets callers use the root as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutQQList;

  @NonNull
  public final RelativeLayout rlEmergency;

  @NonNull
  public final RelativeLayout rlServicePhone;

  @NonNull
  public final TextView textViewEmergencyPhone;

  @NonNull
  public final TextView textViewServicePhone;

  private FragmentServicePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutQQList, @NonNull RelativeLayout rlEmergency,
      @NonNull RelativeLayout rlServicePhone, @NonNull TextView textViewEmergencyPhone,
      @NonNull TextView textViewServicePhone) {
    // Stores the views as given; null checks are made in bind.
    this.rootView = rootView;
    this.linearLayoutQQList = linearLayoutQQList;
    this.rlEmergency = rlEmergency;
    this.rlServicePhone = rlServicePhone;
    this.textViewEmergencyPhone = textViewEmergencyPhone;
    this.textViewServicePhone = textViewServicePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only supplies layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_service_phone, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePhoneBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path names the view that was missing.
    int id;
    // Any null lookup breaks out of this block; reaching the return means all five views exist.
    missingId: {
      id = R.id.linearLayoutQQList;
      LinearLayout linearLayoutQQList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQQList == null) {
        break missingId;
      }

      id = R.id.rlEmergency;
      RelativeLayout rlEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rlEmergency == null) {
        break missingId;
      }

      id = R.id.rlServicePhone;
      RelativeLayout rlServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePhone == null) {
        break missingId;
      }

      id = R.id.textViewEmergencyPhone;
      TextView textViewEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.textViewServicePhone;
      TextView textViewServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicePhone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentServicePhoneBinding((RelativeLayout) rootView, linearLayoutQQList,
          rlEmergency, rlServicePhone, textViewEmergencyPhone, textViewServicePhone);
    }
    // Example: if rlEmergency is missing, id holds R.id.rlEmergency and the message ends with
    // package:id/rlEmergency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
