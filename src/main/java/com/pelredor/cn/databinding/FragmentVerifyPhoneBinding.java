/*
 * Binds a phone-verification layout whose LinearLayout root holds country and send buttons, a
 * phone field, two LinearLayout sections, two TextInputLayouts, two text views, and nested
 * bindings for the error and loading parts. bind is the single construction path: it resolves
 * eleven ids in order, wraps viewError and viewLoading in CommonApiErrorBinding and
 * CommonLoadingBinding, and throws on the first absent id. The inflate overloads only inflate the
 * layout, optionally attach it, and delegate to bind.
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

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCountry;

  @NonNull
  public final Button btnDoSendSMS;

  @NonNull
  public final EditText etPhone;

  /**
   * llHasVerify and llVerifyBlock are both children of the root, looked up independently; if
   * either is missing, bind throws.
   */
  @NonNull
  public final LinearLayout llHasVerify;

  @NonNull
  public final LinearLayout llVerifyBlock;

  @NonNull
  public final TextInputLayout tilPWD;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvVerifyMsg;

  /**
   * Holds the nested binding built from the view with id viewError, so the inner views of that
   * part are reached through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Called only from bind, after every view has been null-checked.
   */
  private FragmentVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCountry, @NonNull Button btnDoSendSMS, @NonNull EditText etPhone, @NonNull LinearLayout llHasVerify, @NonNull LinearLayout llVerifyBlock, @NonNull TextInputLayout tilPWD, @NonNull TextInputLayout tilPhone, @NonNull TextView tvCountryCode, @NonNull TextView tvVerifyMsg, @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnDoSendSMS = btnDoSendSMS;
    this.etPhone = etPhone;
    this.llHasVerify = llHasVerify;
    this.llVerifyBlock = llVerifyBlock;
    this.tilPWD = tilPWD;
    this.tilPhone = tilPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvVerifyMsg = tvVerifyMsg;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attachToRoot
    // stays false. attachToParent true therefore requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the sought id out of the block; the return
    // inside the block is the only normal exit.
    missingId: {
      id = R.id.btnCountry;
      Button btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnDoSendSMS;
      Button btnDoSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnDoSendSMS == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llHasVerify;
      LinearLayout llHasVerify = ViewBindings.findChildViewById(rootView, id);
      if (llHasVerify == null) {
        break missingId;
      }

      id = R.id.llVerifyBlock;
      LinearLayout llVerifyBlock = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyBlock == null) {
        break missingId;
      }

      id = R.id.tilPWD;
      TextInputLayout tilPWD = ViewBindings.findChildViewById(rootView, id);
      if (tilPWD == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvVerifyMsg;
      TextView tvVerifyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMsg == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The nested bindings are passed in place of their root views.
      return new FragmentVerifyPhoneBinding((LinearLayout) rootView, btnCountry, btnDoSendSMS, etPhone, llHasVerify, llVerifyBlock, tilPWD, tilPhone, tvCountryCode, tvVerifyMsg, binding_viewError, binding_viewLoading);
    }
    // For example, with llVerifyBlock absent, the lookups stop at the fifth id and the message
    // names llVerifyBlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
