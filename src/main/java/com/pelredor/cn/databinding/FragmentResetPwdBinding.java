/*
 * Binds a RelativeLayout-rooted form layout with two buttons, four EditText fields, four
 * TextInputLayout fields and one TextView. Both inflate methods create the root and defer to bind.
 * bind resolves all eleven children in field declaration order and calls the private constructor
 * only after the last one is found. A missing child ends bind with a NullPointerException naming
 * its id, so no partly filled binding is ever returned.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReSendMail;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextNewPwd;

  @NonNull
  public final EditText editTextNewPwdConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutCode;

  @NonNull
  public final TextInputLayout textInputLayoutMail;

  @NonNull
  public final TextInputLayout textInputLayoutNewPwd;

  @NonNull
  public final TextInputLayout textInputLayoutNewPwdConfirm;

  @NonNull
  public final TextView tvMailAdd;

  private FragmentResetPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReSendMail, @NonNull Button btnResetPwd, @NonNull EditText editTextCode,
      @NonNull EditText editTextMail, @NonNull EditText editTextNewPwd,
      @NonNull EditText editTextNewPwdConfirm, @NonNull TextInputLayout textInputLayoutCode,
      @NonNull TextInputLayout textInputLayoutMail, @NonNull TextInputLayout textInputLayoutNewPwd,
      @NonNull TextInputLayout textInputLayoutNewPwdConfirm, @NonNull TextView tvMailAdd) {
    this.rootView = rootView;
    this.btnReSendMail = btnReSendMail;
    this.btnResetPwd = btnResetPwd;
    this.editTextCode = editTextCode;
    this.editTextMail = editTextMail;
    this.editTextNewPwd = editTextNewPwd;
    this.editTextNewPwdConfirm = editTextNewPwdConfirm;
    this.textInputLayoutCode = textInputLayoutCode;
    this.textInputLayoutMail = textInputLayoutMail;
    this.textInputLayoutNewPwd = textInputLayoutNewPwd;
    this.textInputLayoutNewPwdConfirm = textInputLayoutNewPwdConfirm;
    this.tvMailAdd = tvMailAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is not attached and gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout attributes resolve against
   * it. With attachToParent true, addView is then called on it, so the parent must be non-null.
   */
  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block with id set to the lookup that failed. The return at
    // the block's end is the only exit when all eleven succeed.
    missingId: {
      id = R.id.btnReSendMail;
      Button btnReSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnReSendMail == null) {
        break missingId;
      }

      id = R.id.btnResetPwd;
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      // The new-password EditText lookups come after the code and mail fields, so an absent code
      // field is reported before any password field is checked.
      id = R.id.editTextNewPwd;
      EditText editTextNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPwd == null) {
        break missingId;
      }

      id = R.id.editTextNewPwdConfirm;
      EditText editTextNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPwdConfirm == null) {
        break missingId;
      }

      // The four TextInputLayout fields are resolved by their own ids after all EditText fields,
      // in the order Code, Mail, NewPwd, NewPwdConfirm.
      id = R.id.textInputLayoutCode;
      TextInputLayout textInputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPwd;
      TextInputLayout textInputLayoutNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPwd == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPwdConfirm;
      TextInputLayout textInputLayoutNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPwdConfirm == null) {
        break missingId;
      }

      // The last lookup: only when tvMailAdd is also found does control reach the constructor
      // call.
      id = R.id.tvMailAdd;
      TextView tvMailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new FragmentResetPwdBinding((RelativeLayout) rootView, btnReSendMail, btnResetPwd,
          editTextCode, editTextMail, editTextNewPwd, editTextNewPwdConfirm, textInputLayoutCode,
          textInputLayoutMail, textInputLayoutNewPwd, textInputLayoutNewPwdConfirm, tvMailAdd);
    }
    // Example: if both buttons and editTextCode are found but editTextMail is absent, id holds
    // R.id.editTextMail when the break fires. The message ends with that resource name, and the
    // seven later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
