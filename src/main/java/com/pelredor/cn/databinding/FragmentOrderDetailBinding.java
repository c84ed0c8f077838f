/*
 * Holds typed references to the views of one layout whose root is a ScrollView, so callers need
 * not call findViewById on each child. Both inflate methods create the root and pass it to bind,
 * and bind can also be called on a root inflated elsewhere. bind finds five required children by
 * id and calls the private constructor only when all of them exist, so every public field of a
 * returned binding is non-null and final.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ScrollView because bind casts the given
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout rlSecPayContainer;

  @NonNull
  public final TextView tvDeliverMemo;

  @NonNull
  public final TextView tvDeliverMemoTitle;

  @NonNull
  public final TextView tvEnhance;

  @NonNull
  public final TextView tvModifyDestination;

  private FragmentOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout rlSecPayContainer, @NonNull TextView tvDeliverMemo,
      @NonNull TextView tvDeliverMemoTitle, @NonNull TextView tvEnhance,
      @NonNull TextView tvModifyDestination) {
    this.rootView = rootView;
    this.rlSecPayContainer = rlSecPayContainer;
    this.tvDeliverMemo = tvDeliverMemo;
    this.tvDeliverMemoTitle = tvDeliverMemoTitle;
    this.tvEnhance = tvEnhance;
    this.tvModifyDestination = tvModifyDestination;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout attributes resolve against it.
   * Attaching is done afterwards with addView, so setting attachToParent to true requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block with id still holding the id that just failed. The
    // return at the end of the block is the only exit when every lookup succeeds.
    missingId: {
      id = R.id.rlSecPayContainer;
      RelativeLayout rlSecPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSecPayContainer == null) {
        break missingId;
      }

      id = R.id.tvDeliverMemo;
      TextView tvDeliverMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMemo == null) {
        break missingId;
      }

      id = R.id.tvDeliverMemoTitle;
      TextView tvDeliverMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMemoTitle == null) {
        break missingId;
      }

      id = R.id.tvEnhance;
      TextView tvEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhance == null) {
        break missingId;
      }

      id = R.id.tvModifyDestination;
      TextView tvModifyDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDestination == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even after every
      // child was found.
      return new FragmentOrderDetailBinding((ScrollView) rootView, rlSecPayContainer, tvDeliverMemo,
          tvDeliverMemoTitle, tvEnhance, tvModifyDestination);
    }
    // Reached only through a break. Example: if rlSecPayContainer and tvDeliverMemo are found but
    // tvDeliverMemoTitle is absent, id holds R.id.tvDeliverMemoTitle and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
