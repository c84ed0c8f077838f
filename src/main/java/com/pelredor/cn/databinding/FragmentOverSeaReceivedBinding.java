/*
 * Binds a ConstraintLayout-rooted layout with a button, a RecyclerView, a SwipeRefreshLayout and
 * three included sub-layouts, each wrapped in its own nested binding. Both inflate methods create
 * the root and pass it to bind. bind finds the children by id in field order, with one exception:
 * rlContainer is not looked up at all and is taken from the root itself. The constructor runs only
 * after every lookup and nested bind has succeeded.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentOverSeaReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeliverNoticed;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as rlContainer.
   */
  private FragmentOverSeaReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeliverNoticed, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnDeliverNoticed = btnDeliverNoticed;
    this.recyclerView = recyclerView;
    this.rlContainer = rlContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by LayoutInflater only for the root's layout attributes. A true
   * attachToParent then calls addView on it, so the parent must be non-null in that case.
   */
  @NonNull
  public static FragmentOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_over_sea_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverSeaReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break exits this labeled block with id set to the lookup that failed.
    missingId: {
      id = R.id.btnDeliverNoticed;
      Button btnDeliverNoticed = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliverNoticed == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlContainer is the root, so it needs no lookup and can never be reported missing. A root
      // that is not a ConstraintLayout fails this cast before the remaining lookups run. This step
      // leaves id unchanged.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. Any exception it throws escapes this
      // method directly, without passing through the missingId path.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // rootView is cast again here, so rootView and rlContainer end up referencing the same
      // ConstraintLayout instance.
      return new FragmentOverSeaReceivedBinding((ConstraintLayout) rootView, btnDeliverNoticed,
          recyclerView, rlContainer, swipeRefreshLayout, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // Example: if btnDeliverNoticed and recyclerView are found but swipeRefreshLayout is absent,
    // id still holds R.id.swipeRefreshLayout, because the rlContainer step never assigned it. The
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
