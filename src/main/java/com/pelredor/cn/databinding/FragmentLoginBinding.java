/*
 * Binds layout fragment_login: a LinearLayout root holding two buttons, a CheckBox, two EditText
 * fields, two TextInputLayouts and two TextViews, nine views in all. inflate always hands the
 * inflated root to bind. bind finds the nine views in a fixed order and either passes them all to
 * the private constructor or throws NullPointerException naming the first ID it did not find. The
 * fields are final and set once, so a binding points at the same views for its whole life.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPWD;

  @NonNull
  public final TextView textViewRegisterAgreement;

  /**
   * tilAccount and tilPWD are looked up by their own IDs, separately from etAccount and etPWD, and
   * are just as required.
   */
  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilPWD;

  @NonNull
  public final TextView tvForgetPWD;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnDoLogin,
      @NonNull Button btnRegister, @NonNull CheckBox cbAgreement, @NonNull EditText etAccount,
      @NonNull EditText etPWD, @NonNull TextView textViewRegisterAgreement,
      @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilPWD,
      @NonNull TextView tvForgetPWD) {
    this.rootView = rootView;
    this.btnDoLogin = btnDoLogin;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etPWD = etPWD;
    this.textViewRegisterAgreement = textViewRegisterAgreement;
    this.tilAccount = tilAccount;
    this.tilPWD = tilPWD;
    this.tvForgetPWD = tvForgetPWD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the root itself; attaching follows only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in the order btnDoLogin, btnRegister, cbAgreement, etAccount, etPWD,
    // textViewRegisterAgreement, tilAccount, tilPWD, tvForgetPWD; the first null breaks out with
    // id still set to that entry.
    missingId: {
      id = R.id.btnDoLogin;
      Button btnDoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPWD;
      EditText etPWD = ViewBindings.findChildViewById(rootView, id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.textViewRegisterAgreement;
      TextView textViewRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.tilAccount;
      TextInputLayout tilAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.tilPWD;
      TextInputLayout tilPWD = ViewBindings.findChildViewById(rootView, id);
      if (tilPWD == null) {
        break missingId;
      }

      id = R.id.tvForgetPWD;
      TextView tvForgetPWD = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPWD == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast still needs a LinearLayout root, or
      // ClassCastException follows.
      return new FragmentLoginBinding((LinearLayout) rootView, btnDoLogin, btnRegister, cbAgreement,
          etAccount, etPWD, textViewRegisterAgreement, tilAccount, tilPWD, tvForgetPWD);
    }
    // Example: a layout lacking only tilPWD fails at the eighth lookup, so id is R.id.tilPWD and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
