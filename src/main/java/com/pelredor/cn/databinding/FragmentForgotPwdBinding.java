/*
 * Inflates or wraps the forgot-password layout and keeps a typed reference to each of its ten
 * required child views, so callers use fields instead of id lookups. Both inflate overloads end in
 * bind, which searches for the ids in a fixed order and builds an instance only when every one is
 * found. The first absent id stops binding with a NullPointerException that names that resource,
 * so a partly filled instance is never returned.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChooseCountry;

  @NonNull
  public final Button btnSendMail;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayout llMailArea;

  @NonNull
  public final LinearLayout llPhoneArea;

  @NonNull
  public final RadioButton radioMail;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final TextInputLayout textInputLayoutMail;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  /**
   * Only bind calls this private constructor, and only after checking each view for null, so every
   * public field is non-null for the life of the instance.
   */
  private FragmentForgotPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChooseCountry, @NonNull Button btnSendMail,
      @NonNull TextInputEditText etMail, @NonNull TextInputEditText etPhone,
      @NonNull LinearLayout llMailArea, @NonNull LinearLayout llPhoneArea,
      @NonNull RadioButton radioMail, @NonNull RadioButton radioPhone,
      @NonNull TextInputLayout textInputLayoutMail, @NonNull TextInputLayout textInputLayoutPhone) {
    this.rootView = rootView;
    this.btnChooseCountry = btnChooseCountry;
    this.btnSendMail = btnSendMail;
    this.etMail = etMail;
    this.etPhone = etPhone;
    this.llMailArea = llMailArea;
    this.llPhoneArea = llPhoneArea;
    this.radioMail = radioMail;
    this.radioPhone = radioPhone;
    this.textInputLayoutMail = textInputLayoutMail;
    this.textInputLayoutPhone = textInputLayoutPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must place
    // getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only lends layout
    // parameters during inflation; the addView below does the attaching, and with attachToParent
    // true a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwdBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // id that failed; for example, with etPhone absent the two buttons and etMail are found, id
    // becomes R.id.etPhone, and the message below names that resource.
    int id;
    missingId: {
      id = R.id.btnChooseCountry;
      Button btnChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCountry == null) {
        break missingId;
      }

      id = R.id.btnSendMail;
      Button btnSendMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMail == null) {
        break missingId;
      }

      id = R.id.etMail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llMailArea;
      LinearLayout llMailArea = ViewBindings.findChildViewById(rootView, id);
      if (llMailArea == null) {
        break missingId;
      }

      id = R.id.llPhoneArea;
      LinearLayout llPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneArea == null) {
        break missingId;
      }

      id = R.id.radioMail;
      RadioButton radioMail = ViewBindings.findChildViewById(rootView, id);
      if (radioMail == null) {
        break missingId;
      }

      id = R.id.radioPhone;
      RadioButton radioPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMail;
      TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, but only after all ten lookups have succeeded.
      return new FragmentForgotPwdBinding((RelativeLayout) rootView, btnChooseCountry, btnSendMail,
          etMail, etPhone, llMailArea, llPhoneArea, radioMail, radioPhone, textInputLayoutMail,
          textInputLayoutPhone);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
