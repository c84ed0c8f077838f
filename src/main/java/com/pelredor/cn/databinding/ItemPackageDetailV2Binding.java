/*
 * Gives typed access to the children of the item_package_detail_v2 layout, so callers can reach
 * each one through a field. The inflate overloads create the view tree and pass it to bind, while
 * callers holding an inflated view can call bind directly. Bind checks every required child in a
 * fixed order and only then calls the private constructor, so a binding exists only when all its
 * fields are filled. The first missing child stops bind with an exception that carries that
 * child's resource name.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every instance is produced by bind, since the constructor is private and both inflate methods
 * delegate to it.
 */
public final class ItemPackageDetailV2Binding implements ViewBinding {
  /**
   * Keeps the root bind was given; getRoot is the only way callers reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These public fields each refer to a child found in bind under the id of the same name, and
   * they are never null after a successful bind.
   */
  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llDeliverDateLayout;

  @NonNull
  public final RelativeLayout rlAucshippackageShipmentnoLayout;

  @NonNull
  public final RelativeLayout rlProductDetailLayout;

  @NonNull
  public final RelativeLayout rlReceiveDateLayout;

  /**
   * Typed as AppCompatTextView, so a layout that puts another view type under this id makes bind
   * throw ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostal;

  @NonNull
  public final AppCompatTextView textViewDeliverMemoOnPostalTitle;

  @NonNull
  public final TextView tvAucshippackageShipmentno;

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
  public final TextView tvReceiveDate;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvShipDate;

  @NonNull
  public final LinearLayout viewDeliverMemoOnPostal;

  /**
   * Assigns each argument to its field and nothing else; the null checks have already run in bind.
   */
  private ItemPackageDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView listleftarrow, @NonNull LinearLayout llDeliverDateLayout,
      @NonNull RelativeLayout rlAucshippackageShipmentnoLayout,
      @NonNull RelativeLayout rlProductDetailLayout,
      @NonNull RelativeLayout rlReceiveDateLayout,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostal,
      @NonNull AppCompatTextView textViewDeliverMemoOnPostalTitle,
      @NonNull TextView tvAucshippackageShipmentno, @NonNull TextView tvDeliverDate,
      @NonNull TextView tvDeliverWay, @NonNull TextView tvInsurance, @NonNull TextView tvMobileNum,
      @NonNull TextView tvPackageId, @NonNull TextView tvPackageNumber,
      @NonNull TextView tvPackageWeight, @NonNull TextView tvProductDetail,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveDate,
      @NonNull TextView tvReceiver, @NonNull TextView tvShipDate,
      @NonNull LinearLayout viewDeliverMemoOnPostal) {
    this.rootView = rootView;
    this.listleftarrow = listleftarrow;
    this.llDeliverDateLayout = llDeliverDateLayout;
    this.rlAucshippackageShipmentnoLayout = rlAucshippackageShipmentnoLayout;
    this.rlProductDetailLayout = rlProductDetailLayout;
    this.rlReceiveDateLayout = rlReceiveDateLayout;
    this.textViewDeliverMemoOnPostal = textViewDeliverMemoOnPostal;
    this.textViewDeliverMemoOnPostalTitle = textViewDeliverMemoOnPostalTitle;
    this.tvAucshippackageShipmentno = tvAucshippackageShipmentno;
    this.tvDeliverDate = tvDeliverDate;
    this.tvDeliverWay = tvDeliverWay;
    this.tvInsurance = tvInsurance;
    this.tvMobileNum = tvMobileNum;
    this.tvPackageId = tvPackageId;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductDetail = tvProductDetail;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveDate = tvReceiveDate;
    this.tvReceiver = tvReceiver;
    this.tvShipDate = tvShipDate;
    this.viewDeliverMemoOnPostal = viewDeliverMemoOnPostal;
  }

  /**
   * Hands back the LinearLayout passed to bind, which is the view a caller should attach or return
   * from an adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root of the layout gets no layout params from a container until the
   * caller adds getRoot() to one.
   */
  @NonNull
  public static ItemPackageDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, because it would then return parent instead of
    // the inflated view; attaching happens by hand below if asked.
    View root = inflater.inflate(R.layout.item_package_detail_v2, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageDetailV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.listleftarrow;
      // findChildViewById looks at descendants of rootView only, so a non-ViewGroup root fails
      // this first lookup and the error names listleftarrow.
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llDeliverDateLayout;
      LinearLayout llDeliverDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverDateLayout == null) {
        break missingId;
      }

      id = R.id.rlAucshippackageShipmentnoLayout;
      RelativeLayout rlAucshippackageShipmentnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAucshippackageShipmentnoLayout == null) {
        break missingId;
      }

      id = R.id.rlProductDetailLayout;
      RelativeLayout rlProductDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDetailLayout == null) {
        break missingId;
      }

      id = R.id.rlReceiveDateLayout;
      RelativeLayout rlReceiveDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveDateLayout == null) {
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

      id = R.id.tvAucshippackageShipmentno;
      TextView tvAucshippackageShipmentno = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshippackageShipmentno == null) {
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

      id = R.id.tvReceiveDate;
      TextView tvReceiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveDate == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvShipDate;
      TextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.viewDeliverMemoOnPostal;
      LinearLayout viewDeliverMemoOnPostal = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverMemoOnPostal == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new ItemPackageDetailV2Binding((LinearLayout) rootView, listleftarrow, llDeliverDateLayout,
          rlAucshippackageShipmentnoLayout, rlProductDetailLayout, rlReceiveDateLayout,
          textViewDeliverMemoOnPostal, textViewDeliverMemoOnPostalTitle,
          tvAucshippackageShipmentno, tvDeliverDate, tvDeliverWay, tvInsurance, tvMobileNum,
          tvPackageId, tvPackageNumber, tvPackageWeight, tvProductDetail, tvReceiveAddress,
          tvReceiveDate, tvReceiver, tvShipDate, viewDeliverMemoOnPostal);
    }
    // Runs only after a break; id holds the failed lookup, and getResourceName turns it into a
    // name such as com.pelredor.cn:id/tvPackageWeight.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the thrown message says which child
    // the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
