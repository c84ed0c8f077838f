/*
 * Binds a LinearLayout-rooted form layout made of a button, a check box, six EditText fields, six
 * TextInputLayout fields and one TextView. bind is the single place where references are resolved.
 * Both inflate methods create the root and forward it there, and bind can also take a root
 * inflated elsewhere. All fifteen lookups must succeed before the private constructor runs.
 * Because every field is final, a returned binding keeps pointing at the same views of the tree it
 * was built from.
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

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which bind guarantees by casting the root before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final EditText editTextPwdConfirm;

  @NonNull
  public final EditText editTextUserName;

  /**
   * Resolved by its own id, independently of the EditText fields, so the binding assumes nothing
   * about which EditText sits in which TextInputLayout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutMail;

  @NonNull
  public final TextInputLayout textInputLayoutMobile;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPwd;

  @NonNull
  public final TextInputLayout textInputLayoutPwdConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutUserName;

  @NonNull
  public final TextView textViewRegisterAgreement;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbAgreement, @NonNull EditText editTextMail,
      @NonNull EditText editTextMobile, @NonNull EditText editTextName,
      @NonNull EditText editTextPwd, @NonNull EditText editTextPwdConfirm,
      @NonNull EditText editTextUserName, @NonNull TextInputLayout textInputLayoutMail,
      @NonNull TextInputLayout textInputLayoutMobile, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPwd,
      @NonNull TextInputLayout textInputLayoutPwdConfirm,
      @NonNull TextInputLayout textInputLayoutUserName,
      @NonNull TextView textViewRegisterAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.editTextMail = editTextMail;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.editTextPwd = editTextPwd;
    this.editTextPwdConfirm = editTextPwdConfirm;
    this.editTextUserName = editTextUserName;
    this.textInputLayoutMail = textInputLayoutMail;
    this.textInputLayoutMobile = textInputLayoutMobile;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPwd = textInputLayoutPwd;
    this.textInputLayoutPwdConfirm = textInputLayoutPwdConfirm;
    this.textInputLayoutUserName = textInputLayoutUserName;
    this.textViewRegisterAgreement = textViewRegisterAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater receives the parent only for layout attributes. A true attachToParent then
   * calls addView on the parent, so the parent must not be null in that case.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field declaration order, and each break leaves id set to the id that failed.
    // When several views are absent, only the first in this order is reported.
    missingId: {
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

      // The six EditText lookups run before any TextInputLayout lookup. An absent EditText ends
      // the method before any layout id is checked.
      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.editTextPwdConfirm;
      EditText editTextPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdConfirm == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      // The TextInputLayout ids are checked from here on, in the same Mail, Mobile, Name, Pwd,
      // PwdConfirm, UserName order as the EditText fields above.
      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMobile;
      TextInputLayout textInputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPwd;
      TextInputLayout textInputLayoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPwd == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPwdConfirm;
      TextInputLayout textInputLayoutPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPwdConfirm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserName;
      TextInputLayout textInputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserName == null) {
        break missingId;
      }

      // This is the last lookup, so the return below runs only when this view and all fourteen
      // before it were found.
      id = R.id.textViewRegisterAgreement;
      TextView textViewRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // fifteen children were found.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnRegister, cbAgreement,
          editTextMail, editTextMobile, editTextName, editTextPwd, editTextPwdConfirm,
          editTextUserName, textInputLayoutMail, textInputLayoutMobile, textInputLayoutName,
          textInputLayoutPwd, textInputLayoutPwdConfirm, textInputLayoutUserName,
          textViewRegisterAgreement);
    }
    // Example: if btnRegister, cbAgreement and all six EditText fields are found but
    // textInputLayoutMail is absent, the ninth break leaves id as R.id.textInputLayoutMail. The
    // message ends with that resource name, and the remaining six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
