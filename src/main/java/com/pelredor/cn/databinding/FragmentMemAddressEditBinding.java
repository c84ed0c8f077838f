/*
 * Binds layout fragment_mem_address_edit: a LinearLayout root with two buttons, four EditText
 * fields, four TextInputLayouts and two TextViews, twelve views in all. Callers either inflate
 * through inflate, which always finishes in bind, or pass an existing root straight to bind. bind
 * looks up the twelve IDs one after another. The first one not found stops the search and is named
 * in a NullPointerException; if all are found, bind builds the object through the private
 * constructor. No view is optional, so a layout missing any of them cannot be bound.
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

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMemAddressEditBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddressCommit;

  @NonNull
  public final Button btnChooseCountry;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilReceiverName;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvCountryError;

  /**
   * The argument order must match the order in which bind passes the views; several parameters
   * share a type, so swapping two of them would compile but store the wrong views in the fields.
   */
  private FragmentMemAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddressCommit, @NonNull Button btnChooseCountry,
      @NonNull EditText etAddress, @NonNull EditText etMobile, @NonNull EditText etReceiverName,
      @NonNull EditText etZipCode, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilReceiverName,
      @NonNull TextInputLayout tilZipCode, @NonNull TextView tvAddressDelete,
      @NonNull TextView tvCountryError) {
    this.rootView = rootView;
    this.btnAddressCommit = btnAddressCommit;
    this.btnChooseCountry = btnChooseCountry;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etReceiverName = etReceiverName;
    this.etZipCode = etZipCode;
    this.tilAddress = tilAddress;
    this.tilMobile = tilMobile;
    this.tilReceiverName = tilReceiverName;
    this.tilZipCode = tilZipCode;
    this.tvAddressDelete = tvAddressDelete;
    this.tvCountryError = tvCountryError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root bind expects;
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mem_address_edit, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Every break lands after this block, with id naming the lookup that returned null.
    missingId: {
      id = R.id.btnAddressCommit;
      Button btnAddressCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressCommit == null) {
        break missingId;
      }

      id = R.id.btnChooseCountry;
      Button btnChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCountry == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the variable's declared type; a
      // view with this ID but of another class fails with ClassCastException.
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etReceiverName;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilReceiverName;
      TextInputLayout tilReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tilReceiverName == null) {
        break missingId;
      }

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.tvAddressDelete;
      TextView tvAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tvCountryError;
      TextView tvCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryError == null) {
        break missingId;
      }

      // All twelve lookups have succeeded; the cast still requires the root to be a LinearLayout.
      return new FragmentMemAddressEditBinding((LinearLayout) rootView, btnAddressCommit,
          btnChooseCountry, etAddress, etMobile, etReceiverName, etZipCode, tilAddress, tilMobile,
          tilReceiverName, tilZipCode, tvAddressDelete, tvCountryError);
    }
    // Example: with etAddress missing, btnAddressCommit and btnChooseCountry are found first, then
    // id becomes R.id.etAddress and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
