/*
 * Binds the activity_choose_province layout to typed final fields: app bar and toolbar,
 * LinearLayout containers, three RecyclerView lists, title TextViews, plain View lines, and the
 * included error and loading views. Both inflate overloads end in bind. bind performs eighteen id
 * lookups in a fixed order, wraps the error and loading views in nested bindings, and passes
 * everything to the private constructor. A null from any lookup stops construction with a
 * NullPointerException naming the first missing id, so no returned instance has a null field.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseProvinceBinding implements ViewBinding {
  /**
   * The same view given to bind and returned by getRoot. It is separate from the child containers
   * such as llProvinceRoot that are found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llCityRoot;

  @NonNull
  public final LinearLayout llDistrictRoot;

  @NonNull
  public final LinearLayout llListArea;

  @NonNull
  public final LinearLayout llProvinceRoot;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvDistrictList;

  @NonNull
  public final RecyclerView rvProvinceList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDistrictTitle;

  @NonNull
  public final TextView tvProvinceTitle;

  /**
   * A plain View field, so the lookup in bind accepts any widget class under this id.
   * vDistrictLine and vProvinceLine are typed the same way.
   */
  @NonNull
  public final View vCityLine;

  @NonNull
  public final View vDistrictLine;

  @NonNull
  public final View vProvinceLine;

  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Holds the nested binding produced by CommonLoadingBinding.bind, so the loading view's own
   * children are reached through it.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, and reached only from bind after every argument is known to be non-null. Several
   * parameters share a type, so the call in bind must keep this exact order; a swap of two
   * same-typed arguments still compiles but mislabels the views.
   */
  private ActivityChooseProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llCityRoot,
      @NonNull LinearLayout llDistrictRoot, @NonNull LinearLayout llListArea,
      @NonNull LinearLayout llProvinceRoot, @NonNull RecyclerView rvCityList,
      @NonNull RecyclerView rvDistrictList, @NonNull RecyclerView rvProvinceList,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar, @NonNull TextView tvCityTitle,
      @NonNull TextView tvDistrictTitle, @NonNull TextView tvProvinceTitle, @NonNull View vCityLine,
      @NonNull View vDistrictLine, @NonNull View vProvinceLine,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llCityRoot = llCityRoot;
    this.llDistrictRoot = llDistrictRoot;
    this.llListArea = llListArea;
    this.llProvinceRoot = llProvinceRoot;
    this.rvCityList = rvCityList;
    this.rvDistrictList = rvDistrictList;
    this.rvProvinceList = rvProvinceList;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCityTitle = tvCityTitle;
    this.tvDistrictTitle = tvDistrictTitle;
    this.tvProvinceTitle = tvProvinceTitle;
    this.vCityLine = vCityLine;
    this.vDistrictLine = vDistrictLine;
    this.vProvinceLine = vProvinceLine;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached. The
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than the parent, so bind
    // receives the right view. A non-null parent still supplies layout params. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_choose_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseProvinceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out of this block to the throw below. A normal end of the block is
    // impossible, because its last statement returns.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so this assignment casts to AppBarLayout. A view of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llCityRoot;
      LinearLayout llCityRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCityRoot == null) {
        break missingId;
      }

      id = R.id.llDistrictRoot;
      LinearLayout llDistrictRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDistrictRoot == null) {
        break missingId;
      }

      id = R.id.llListArea;
      LinearLayout llListArea = ViewBindings.findChildViewById(rootView, id);
      if (llListArea == null) {
        break missingId;
      }

      id = R.id.llProvinceRoot;
      LinearLayout llProvinceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llProvinceRoot == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      // id is set before the lookup, so a missing rvDistrictList breaks with id equal to
      // R.id.rvDistrictList, even if later views such as tvCityTitle are also absent.
      id = R.id.rvDistrictList;
      RecyclerView rvDistrictList = ViewBindings.findChildViewById(rootView, id);
      if (rvDistrictList == null) {
        break missingId;
      }

      id = R.id.rvProvinceList;
      RecyclerView rvProvinceList = ViewBindings.findChildViewById(rootView, id);
      if (rvProvinceList == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvDistrictTitle;
      TextView tvDistrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictTitle == null) {
        break missingId;
      }

      id = R.id.tvProvinceTitle;
      TextView tvProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceTitle == null) {
        break missingId;
      }

      id = R.id.vCityLine;
      View vCityLine = ViewBindings.findChildViewById(rootView, id);
      if (vCityLine == null) {
        break missingId;
      }

      id = R.id.vDistrictLine;
      View vDistrictLine = ViewBindings.findChildViewById(rootView, id);
      if (vDistrictLine == null) {
        break missingId;
      }

      id = R.id.vProvinceLine;
      View vProvinceLine = ViewBindings.findChildViewById(rootView, id);
      if (vProvinceLine == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Runs before viewLoading is looked up, so an exception from the nested bind leaves this
      // method before the last lookup.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The root is cast to LinearLayout, so bind throws ClassCastException if it was given any
      // other view type.
      return new ActivityChooseProvinceBinding((LinearLayout) rootView, appBarLayout, llCityRoot,
          llDistrictRoot, llListArea, llProvinceRoot, rvCityList, rvDistrictList, rvProvinceList,
          textViewTitle, toolbar, tvCityTitle, tvDistrictTitle, tvProvinceTitle, vCityLine,
          vDistrictLine, vProvinceLine, binding_viewError, binding_viewLoading);
    }
    // getResourceName converts the int id into a name such as "com.pelredor.cn:id/vCityLine",
    // giving a readable message for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
