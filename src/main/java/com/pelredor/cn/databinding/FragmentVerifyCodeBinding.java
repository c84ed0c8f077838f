/*
 * Binds a code-entry layout: a LinearLayout root with a send button, a code EditText, a
 * TextInputLayout and two text views. Both inflate overloads inflate the layout and pass the root
 * to bind. bind fetches the five children by id in a fixed order and either builds the binding or
 * throws, naming the first absent id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelredor.cn.R;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoSendSMS;

  @NonNull
  public final EditText etCode;

  /**
   * Looked up separately from etCode, so the layout must give the TextInputLayout and the EditText
   * their own ids.
   */
  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvResendSMS;

  @NonNull
  public final TextView tvSendPhone;

  private FragmentVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDoSendSMS, @NonNull EditText etCode, @NonNull TextInputLayout tilCode, @NonNull TextView tvResendSMS, @NonNull TextView tvSendPhone) {
    this.rootView = rootView;
    this.btnDoSendSMS = btnDoSendSMS;
    this.etCode = etCode;
    this.tilCode = tilCode;
    this.tvResendSMS = tvResendSMS;
    this.tvSendPhone = tvSendPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent; attaching happens only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, the break leaves id set to that lookup's id. For example, with
    // tvResendSMS missing, tvSendPhone is never searched and the error names tvResendSMS.
    missingId: {
      id = R.id.btnDoSendSMS;
      Button btnDoSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnDoSendSMS == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tvResendSMS;
      TextView tvResendSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvResendSMS == null) {
        break missingId;
      }

      id = R.id.tvSendPhone;
      TextView tvSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhone == null) {
        break missingId;
      }

      return new FragmentVerifyCodeBinding((LinearLayout) rootView, btnDoSendSMS, etCode, tilCode, tvResendSMS, tvSendPhone);
    }
    // Uses the root view's Resources to turn the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
