/*
 * Holds typed references to six views of the dialog_storage_fee layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up a
 * button, two linear layouts, a scroll view and two text views by id, and it calls the private
 * constructor only when all six are found. If a lookup fails, bind throws an exception naming the
 * first id that is missing.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogStorageFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmFees;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This field uses the platform android.widget.ScrollView type. A view of any other class under
   * svFees, such as a NestedScrollView, makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView svFees;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvStorageFineTip;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it has already
   * checked every argument for null.
   */
  private DialogStorageFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmFees, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTitle, @NonNull ScrollView svFees, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvStorageFineTip) {
    this.rootView = rootView;
    this.btnConfirmFees = btnConfirmFees;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.svFees = svFees;
    this.tvFeeTitle = tvFeeTitle;
    this.tvStorageFineTip = tvStorageFineTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, while attaching goes through addView, which throws if
    // parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_storage_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorageFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order: btnConfirmFees, llContainer, llTitle, svFees, tvFeeTitle,
      // tvStorageFineTip. The first missing view ends the search.
      id = R.id.btnConfirmFees;
      Button btnConfirmFees = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFees == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.svFees;
      ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
      if (svFees == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvStorageFineTip;
      TextView tvStorageFineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFineTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogStorageFeeBinding((RelativeLayout) rootView, btnConfirmFees, llContainer,
          llTitle, svFees, tvFeeTitle, tvStorageFineTip);
    }
    // This line is reached only through a break. For example, if svFees is absent, the three
    // earlier lookups succeed, id holds R.id.svFees, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
