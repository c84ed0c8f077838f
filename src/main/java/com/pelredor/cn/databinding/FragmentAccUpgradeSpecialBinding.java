/*
 * Ties the fragment_acc_upgrade_special layout to typed fields, using the same field set and the
 * same id names as the normal upgrade screen. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves each child by id, wraps the error and loading includes in
 * their nested bindings, and only then calls the private constructor. A binding that exists
 * therefore holds a non-null view for every field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentAccUpgradeSpecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNormalDepositCommit;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvNormalDepositList;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvDepositJPY;

  @NonNull
  public final TextView tvDepositLevel;

  @NonNull
  public final TextView tvDepositUSD;

  /**
   * Holds the error include as a nested binding rather than a bare view.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Only bind calls this, so no field can be null once the object exists.
   */
  private FragmentAccUpgradeSpecialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNormalDepositCommit, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvNormalDepositList, @NonNull TextView tvBidCount,
      @NonNull TextView tvDepositJPY, @NonNull TextView tvDepositLevel,
      @NonNull TextView tvDepositUSD, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnNormalDepositCommit = btnNormalDepositCommit;
    this.llRoot = llRoot;
    this.rvNormalDepositList = rvNormalDepositList;
    this.tvBidCount = tvBidCount;
    this.tvDepositJPY = tvDepositJPY;
    this.tvDepositLevel = tvDepositLevel;
    this.tvDepositUSD = tvDepositUSD;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccUpgradeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccUpgradeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent still supplies layout params, and
    // the root is added manually only when requested. A null parent together with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_acc_upgrade_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccUpgradeSpecialBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first missing view breaks out of the block and leaves its id in id for the error
    // message. The views after it are not looked up; for example, a missing rvNormalDepositList
    // stops the search before tvBidCount.
    missingId: {
      id = R.id.btnNormalDepositCommit;
      Button btnNormalDepositCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalDepositCommit == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rvNormalDepositList;
      RecyclerView rvNormalDepositList = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalDepositList == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvDepositJPY;
      TextView tvDepositJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositJPY == null) {
        break missingId;
      }

      id = R.id.tvDepositLevel;
      TextView tvDepositLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositLevel == null) {
        break missingId;
      }

      id = R.id.tvDepositUSD;
      TextView tvDepositUSD = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositUSD == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Only the root of the include is looked up here; its own children are resolved by the
      // nested bind.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new FragmentAccUpgradeSpecialBinding((RelativeLayout) rootView,
          btnNormalDepositCommit, llRoot, rvNormalDepositList, tvBidCount, tvDepositJPY,
          tvDepositLevel, tvDepositUSD, binding_viewError, binding_viewLoading);
    }
    // Reached only when a lookup failed; the numeric id is converted into its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
