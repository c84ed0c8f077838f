/*
 * Binds the fragment_online_service layout: a service list inside a swipe-to-refresh container,
 * with included loading and no-data views. Each inflate path inflates the layout and then calls
 * bind, which looks up the ids in a fixed order. On the first miss bind throws with that id's
 * resource name; otherwise it wraps the two included views in their own bindings and builds the
 * instance.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * This and the next field are bindings of included layouts rather than plain views.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentOnlineServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvServiceList, @NonNull SwipeRefreshLayout swipe,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvServiceList = rvServiceList;
    this.swipe = swipe;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here skips construction and carries the failing id to the error path.
    missingId: {
      id = R.id.rvServiceList;
      RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Wrapping happens only once the included view is known to exist.
      CommonLoadingBinding viewLoadingBinding = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding viewNoDataBinding = CommonNodataBinding.bind(viewNoData);

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentOnlineServiceBinding((RelativeLayout) rootView, rvServiceList, swipe,
          viewLoadingBinding, viewNoDataBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in lookup order; for example, a missing swipe is
    // reported even if viewLoading is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
