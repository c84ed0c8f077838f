/*
 * Holds typed references to the views of a deposit form. These are three EditText fields each with
 * a TextInputLayout, a commit button, an image, a LinearLayout row, a scroll view, two text views,
 * and nested bindings for the error and loading parts. bind is the only place instances are
 * created: it resolves fourteen ids in a fixed order, wraps viewError and viewLoading in
 * CommonApiErrorBinding and CommonLoadingBinding, and throws on the first id that is absent. The
 * inflate overloads just inflate the layout, optionally attach it, and delegate to bind.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelredor.cn.R;

public final class FragmentDepositAliPayBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAliPayCommit;

  @NonNull
  public final EditText etAliPayAcc;

  @NonNull
  public final EditText etAliPayDate;

  @NonNull
  public final EditText etAliPayMoney;

  @NonNull
  public final ImageView ivLaunchAliPay;

  /**
   * Looked up among the root's children; this is a separate field from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llHasRecord;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutAlipayAcc;

  @NonNull
  public final TextInputLayout textInputLayoutAlipayDate;

  @NonNull
  public final TextInputLayout textInputLayoutAlipayMoney;

  @NonNull
  public final TextView tvAliPayProcedure;

  @NonNull
  public final TextView tvDownLoadQR;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  private FragmentDepositAliPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAliPayCommit, @NonNull EditText etAliPayAcc, @NonNull EditText etAliPayDate, @NonNull EditText etAliPayMoney, @NonNull ImageView ivLaunchAliPay, @NonNull LinearLayout llHasRecord, @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayoutAlipayAcc, @NonNull TextInputLayout textInputLayoutAlipayDate, @NonNull TextInputLayout textInputLayoutAlipayMoney, @NonNull TextView tvAliPayProcedure, @NonNull TextView tvDownLoadQR, @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnAliPayCommit = btnAliPayCommit;
    this.etAliPayAcc = etAliPayAcc;
    this.etAliPayDate = etAliPayDate;
    this.etAliPayMoney = etAliPayMoney;
    this.ivLaunchAliPay = ivLaunchAliPay;
    this.llHasRecord = llHasRecord;
    this.scrollView = scrollView;
    this.textInputLayoutAlipayAcc = textInputLayoutAlipayAcc;
    this.textInputLayoutAlipayDate = textInputLayoutAlipayDate;
    this.textInputLayoutAlipayMoney = textInputLayoutAlipayMoney;
    this.tvAliPayProcedure = tvAliPayProcedure;
    this.tvDownLoadQR = tvDownLoadQR;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. Attaching, when asked for, happens through
    // addView, so the view is bound whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_deposit_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositAliPayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view being sought, so
    // the code after the block reports exactly that view.
    missingId: {
      // Lookups run in constructor order. If both etAliPayDate and tvDownLoadQR were absent, only
      // etAliPayDate would be reported, since the break comes at the first miss.
      id = R.id.btnAliPayCommit;
      Button btnAliPayCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPayCommit == null) {
        break missingId;
      }

      id = R.id.etAliPayAcc;
      EditText etAliPayAcc = ViewBindings.findChildViewById(rootView, id);
      if (etAliPayAcc == null) {
        break missingId;
      }

      id = R.id.etAliPayDate;
      EditText etAliPayDate = ViewBindings.findChildViewById(rootView, id);
      if (etAliPayDate == null) {
        break missingId;
      }

      id = R.id.etAliPayMoney;
      EditText etAliPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (etAliPayMoney == null) {
        break missingId;
      }

      id = R.id.ivLaunchAliPay;
      ImageView ivLaunchAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchAliPay == null) {
        break missingId;
      }

      id = R.id.llHasRecord;
      LinearLayout llHasRecord = ViewBindings.findChildViewById(rootView, id);
      if (llHasRecord == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAlipayAcc;
      TextInputLayout textInputLayoutAlipayAcc = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAlipayAcc == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAlipayDate;
      TextInputLayout textInputLayoutAlipayDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAlipayDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAlipayMoney;
      TextInputLayout textInputLayoutAlipayMoney = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAlipayMoney == null) {
        break missingId;
      }

      id = R.id.tvAliPayProcedure;
      TextView tvAliPayProcedure = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPayProcedure == null) {
        break missingId;
      }

      id = R.id.tvDownLoadQR;
      TextView tvDownLoadQR = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadQR == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The error part is found as a plain View and then wrapped; the viewError field keeps the
      // binding, not the View.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // All fourteen lookups have passed at this point, so every field of the new object is
      // non-null.
      return new FragmentDepositAliPayBinding((LinearLayout) rootView, btnAliPayCommit, etAliPayAcc, etAliPayDate, etAliPayMoney, ivLaunchAliPay, llHasRecord, scrollView, textInputLayoutAlipayAcc, textInputLayoutAlipayDate, textInputLayoutAlipayMoney, tvAliPayProcedure, tvDownLoadQR, binding_viewError, binding_viewLoading);
    }
    // Runs only after a break. For example, a missing ivLaunchAliPay yields a message ending in
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
