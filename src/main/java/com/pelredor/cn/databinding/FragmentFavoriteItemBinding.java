/*
 * Holds typed references to the views of the fragment_favorite_item layout, so callers can use
 * them without looking each one up by id. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by id, wraps the three included sections in
 * their own binding objects and passes everything to the private constructor. If any looked-up
 * view is absent, bind throws instead of returning a partly filled binding, so each view field set
 * from a lookup is non-null in a returned instance.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class FragmentFavoriteItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException rather than
   * later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RadioButton radioBiding;

  @NonNull
  public final RadioButton radioEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Included error section, held as its own binding so its inner views are reached through this
   * field rather than by separate lookups here.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Only stores the arguments; bind has already checked each lookup for null.
   */
  private FragmentFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSort, @NonNull RadioButton radioBiding,
      @NonNull RadioButton radioEnd, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgType, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSort, @NonNull TextView tvSortTitle, @NonNull LinearLayout viewContent,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.llSort = llSort;
    this.radioBiding = radioBiding;
    this.radioEnd = radioEnd;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false, so the root gets
   * no layout parameters from a parent.
   */
  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_favorite_item, parent, false);
    // Adding the root by hand honours the attach request while bind still receives the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already built from this layout, for example one inflated elsewhere. The
   * lookups run in a fixed order, so when several views are missing the error names the first one
   * in this order, llSort before radioBiding and so on.
   */
  @NonNull
  public static FragmentFavoriteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id that
      // was not found.
      id = R.id.llSort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.radioBiding;
      RadioButton radioBiding = ViewBindings.findChildViewById(rootView, id);
      if (radioBiding == null) {
        break missingId;
      }

      id = R.id.radioEnd;
      RadioButton radioEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioEnd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSortTitle;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Included sections are looked up as plain View, null-checked, and only then wrapped in
      // their binding.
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

      // Reached only when all twelve lookups succeeded.
      return new FragmentFavoriteItemBinding((ConstraintLayout) rootView, llSort, radioBiding,
          radioEnd, recyclerView, rgType, swipeRefreshLayout, tvSort, tvSortTitle, viewContent,
          binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // getResourceName turns the numeric id into its name in the form package:id/name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the non-null return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
