/*
 * Binds the fragment_favorite_keyword_delete layout, whose root is a RelativeLayout holding a list
 * and the error, loading and no-data sections. inflate builds the tree detached, attaches it by
 * hand if asked, and calls bind. bind looks up four views in fixed order, wraps the included
 * sections in their bindings and throws on the first missing id instead of returning a partial
 * binding.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Only bind constructs instances; the fields never change after construction.
 */
public final class FragmentFavoriteKeywordDeleteBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so passing a view of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentFavoriteKeywordDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvList, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteKeywordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteKeywordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_favorite_keyword_delete, parent, false);
    // A true flag with a null parent cannot be honoured, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run rvList, viewError, viewLoading, viewNoData. If two are missing, only the
   * earlier one is reported.
   */
  @NonNull
  public static FragmentFavoriteKeywordDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which view
      // failed.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.viewError;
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

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // All four lookups returned non-null to get here.
      return new FragmentFavoriteKeywordDeleteBinding((RelativeLayout) rootView, rvList,
          binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // The numeric id is mapped to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
