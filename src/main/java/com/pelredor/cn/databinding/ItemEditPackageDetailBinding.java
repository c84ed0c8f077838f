/*
 * Binds the item_edit_package_detail layout, a LinearLayout root holding seventeen named views: a
 * Button, an ImageView, three layout containers and twelve text views. Callers get a binding
 * either through inflate, which builds the tree and forwards its root, or through bind on an
 * existing tree. Both paths reach the private constructor only after every child has been found by
 * id. The fields are public and final, so callers write into the views directly but cannot replace
 * them. One absent id stops binding with a NullPointerException that names it, so the layout must
 * keep all seventeen ids.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ItemEditPackageDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectAddress;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llTransferLayout;

  @NonNull
  public final RelativeLayout rlProductDetailLayout;

  /**
   * The lookup result is assigned to an AppCompatTextView, so the layout must declare this id as
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostal;

  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostalTitle;

  @NonNull
  public final TextView tvDeliverDate;

  @NonNull
  public final TextView tvDeliverWay;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final TextView tvPackageNumber;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Typed as LinearLayout; bind fails with ClassCastException if the layout declares another view
   * type under this id.
   */
  @NonNull
  public final LinearLayout viewDeliverMemoOnPostal;

  /**
   * Private, so every instance comes from bind, where all arguments have already been found and
   * are non-null.
   */
  private ItemEditPackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectAddress, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llTransferLayout, @NonNull RelativeLayout rlProductDetailLayout,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostal,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostalTitle, @NonNull TextView tvDeliverDate,
      @NonNull TextView tvDeliverWay, @NonNull TextView tvInsurance, @NonNull TextView tvMobileNum,
      @NonNull TextView tvPackageId, @NonNull TextView tvPackageNumber,
      @NonNull TextView tvPackageWeight, @NonNull TextView tvProductDetail,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiver,
      @NonNull LinearLayout viewDeliverMemoOnPostal) {
    // Each field is set exactly once here and never changed afterwards.
    this.rootView = rootView;
    this.btnSelectAddress = btnSelectAddress;
    this.listleftarrow = listleftarrow;
    this.llTransferLayout = llTransferLayout;
    this.rlProductDetailLayout = rlProductDetailLayout;
    this.textViewDeliverMemoOnPostal = textViewDeliverMemoOnPostal;
    this.textViewDeliverMemoOnPostalTitle = textViewDeliverMemoOnPostalTitle;
    this.tvDeliverDate = tvDeliverDate;
    this.tvDeliverWay = tvDeliverWay;
    this.tvInsurance = tvInsurance;
    this.tvMobileNum = tvMobileNum;
    this.tvPackageId = tvPackageId;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductDetail = tvProductDetail;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiver = tvReceiver;
    this.viewDeliverMemoOnPostal = viewDeliverMemoOnPostal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the binding was built from, for adding to a parent or a list
    // row.
    return rootView;
  }

  @NonNull
  public static ItemEditPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPackageDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The seventeen lookups run in field order and stop at the first failure; if the layout
    // dropped both tvInsurance and tvReceiver, only tvInsurance would be reported.
    missingId: {
      id = R.id.btnSelectAddress;
      Button btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.listleftarrow;
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llTransferLayout;
      LinearLayout llTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransferLayout == null) {
        break missingId;
      }

      id = R.id.rlProductDetailLayout;
      RelativeLayout rlProductDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDetailLayout == null) {
        break missingId;
      }

      id = R.id.textViewDeliverMemoOnPostal;
      AppCompatTextView textViewDeliverMemoOnPostal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverMemoOnPostal == null) {
        break missingId;
      }

      id = R.id.textViewDeliverMemoOnPostalTitle;
      AppCompatTextView textViewDeliverMemoOnPostalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverMemoOnPostalTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverDate;
      TextView tvDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDate == null) {
        break missingId;
      }

      id = R.id.tvDeliverWay;
      TextView tvDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverWay == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvMobileNum;
      TextView tvMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.tvPackageId;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      id = R.id.tvPackageNumber;
      TextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      id = R.id.tvPackageWeight;
      TextView tvPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWeight == null) {
        break missingId;
      }

      id = R.id.tvProductDetail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.viewDeliverMemoOnPostal;
      LinearLayout viewDeliverMemoOnPostal = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverMemoOnPostal == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemEditPackageDetailBinding((LinearLayout) rootView, btnSelectAddress,
          listleftarrow, llTransferLayout, rlProductDetailLayout, textViewDeliverMemoOnPostal,
          textViewDeliverMemoOnPostalTitle, tvDeliverDate, tvDeliverWay, tvInsurance, tvMobileNum,
          tvPackageId, tvPackageNumber, tvPackageWeight, tvProductDetail, tvReceiveAddress,
          tvReceiver, viewDeliverMemoOnPostal);
    }
    // Reached only through a break, since the block otherwise returns; id holds the resource that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
