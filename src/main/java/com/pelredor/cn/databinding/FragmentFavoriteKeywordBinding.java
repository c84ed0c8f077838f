/*
 * Binds the fragment_favorite_keyword layout, whose root is a LinearLayout holding a list, a swipe
 * refresh container, a border view and the three shared status sections. inflate creates the tree
 * detached, adds it to the parent only on request, then passes the root to bind. bind resolves six
 * views in order, turns the three included sections into their own bindings, and either returns a
 * fully filled instance or throws with the name of the first id it could not find.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Created only by bind; the private constructor and final fields keep each reference fixed once
 * set.
 */
public final class FragmentFavoriteKeywordBinding implements ViewBinding {
  /**
   * getRoot returns this narrower LinearLayout type. The cast in bind fails if the given view is
   * not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Kept as a plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View vBorder;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentFavoriteKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipe, @NonNull View vBorder,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipe = swipe;
    this.vBorder = vBorder;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, while a non-null parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_favorite_keyword, parent, false);
    // parent is required to be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go rvList, swipe, vBorder, then the included sections, and the first null stops
      // the block with id naming it.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.vBorder;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a found view.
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

      // Reached only when all six lookups succeeded.
      return new FragmentFavoriteKeywordBinding((LinearLayout) rootView, rvList, swipe, vBorder,
          binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // The resource name, in the form package:id/name, makes the thrown message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
