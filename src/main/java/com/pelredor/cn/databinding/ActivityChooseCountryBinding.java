/*
 * Binds the activity_choose_country layout to typed final fields: an app bar and toolbar, several
 * LinearLayout containers, three RecyclerView lists, title TextViews, plain View lines, and the
 * included error and loading views. Both inflate overloads end in bind. bind performs twenty-one
 * id lookups in a fixed order, converts the two included views into nested bindings, and hands
 * everything to the private constructor. The first null lookup aborts with a NullPointerException
 * naming that id, so a returned instance has every field set. The root must be a LinearLayout,
 * because bind casts it to one.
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

public final class ActivityChooseCountryBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. It is not one of the looked-up
   * children such as llCountryRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llCountryRoot;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final LinearLayout llLevel4;

  @NonNull
  public final LinearLayout llListArea;

  @NonNull
  public final LinearLayout llStateRoot;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final RecyclerView rvStateList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvLevel3Title;

  @NonNull
  public final TextView tvLevel4Title;

  @NonNull
  public final TextView tvStateTitle;

  /**
   * Typed as plain View, so bind's lookup accepts any widget class for this id. The line fields
   * that follow are typed the same way.
   */
  @NonNull
  public final View vCountryLine;

  @NonNull
  public final View vLineLevel3;

  @NonNull
  public final View vLineLevel4;

  @NonNull
  public final View vLineState;

  /**
   * Holds a nested binding created by CommonApiErrorBinding.bind from the view with id viewError,
   * not that view itself.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * The parameters are positional, and many share a type: five LinearLayouts, three RecyclerViews,
   * five TextViews and four Views. Swapping two same-typed arguments in bind's call still compiles
   * but binds the wrong widget to a field, so the argument order must match this list.
   */
  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llCountryRoot,
      @NonNull LinearLayout llLevel3, @NonNull LinearLayout llLevel4,
      @NonNull LinearLayout llListArea, @NonNull LinearLayout llStateRoot,
      @NonNull RecyclerView rvChildList, @NonNull RecyclerView rvCountryList,
      @NonNull RecyclerView rvStateList, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvLevel3Title,
      @NonNull TextView tvLevel4Title, @NonNull TextView tvStateTitle, @NonNull View vCountryLine,
      @NonNull View vLineLevel3, @NonNull View vLineLevel4, @NonNull View vLineState,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llCountryRoot = llCountryRoot;
    this.llLevel3 = llLevel3;
    this.llLevel4 = llLevel4;
    this.llListArea = llListArea;
    this.llStateRoot = llStateRoot;
    this.rvChildList = rvChildList;
    this.rvCountryList = rvCountryList;
    this.rvStateList = rvStateList;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCountryTitle = tvCountryTitle;
    this.tvLevel3Title = tvLevel3Title;
    this.tvLevel4Title = tvLevel4Title;
    this.tvStateTitle = tvStateTitle;
    this.vCountryLine = vCountryLine;
    this.vLineLevel3 = vLineLevel3;
    this.vLineLevel4 = vLineLevel4;
    this.vLineState = vLineState;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place getRoot() into a window or
    // parent to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind requires, while letting a
    // non-null parent supply layout params. Attaching is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. Completing the
    // block means all twenty-one views were found and the method has already returned.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment. If the layout gives this id a different widget class, a ClassCastException is
      // thrown here rather than the NullPointerException below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llCountryRoot;
      LinearLayout llCountryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCountryRoot == null) {
        break missingId;
      }

      id = R.id.llLevel3;
      LinearLayout llLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.llLevel4;
      LinearLayout llLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel4 == null) {
        break missingId;
      }

      id = R.id.llListArea;
      LinearLayout llListArea = ViewBindings.findChildViewById(rootView, id);
      if (llListArea == null) {
        break missingId;
      }

      id = R.id.llStateRoot;
      LinearLayout llStateRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStateRoot == null) {
        break missingId;
      }

      // Lookups run in this textual order, which differs from nothing else but the reported id. If
      // both rvChildList and tvStateTitle are missing, id still holds R.id.rvChildList at the
      // break, so only that name appears in the message.
      id = R.id.rvChildList;
      RecyclerView rvChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildList == null) {
        break missingId;
      }

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.rvStateList;
      RecyclerView rvStateList = ViewBindings.findChildViewById(rootView, id);
      if (rvStateList == null) {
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

      id = R.id.tvCountryTitle;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tvLevel3Title;
      TextView tvLevel3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3Title == null) {
        break missingId;
      }

      id = R.id.tvLevel4Title;
      TextView tvLevel4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel4Title == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.vCountryLine;
      View vCountryLine = ViewBindings.findChildViewById(rootView, id);
      if (vCountryLine == null) {
        break missingId;
      }

      id = R.id.vLineLevel3;
      View vLineLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (vLineLevel3 == null) {
        break missingId;
      }

      id = R.id.vLineLevel4;
      View vLineLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (vLineLevel4 == null) {
        break missingId;
      }

      id = R.id.vLineState;
      View vLineState = ViewBindings.findChildViewById(rootView, id);
      if (vLineState == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs before viewLoading is looked up, so an exception it throws propagates
      // out before the last lookup.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Casting the root to LinearLayout throws ClassCastException if bind was given any other
      // kind of view.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, appBarLayout, llCountryRoot,
          llLevel3, llLevel4, llListArea, llStateRoot, rvChildList, rvCountryList, rvStateList,
          textViewTitle, toolbar, tvCountryTitle, tvLevel3Title, tvLevel4Title, tvStateTitle,
          vCountryLine, vLineLevel3, vLineLevel4, vLineState, binding_viewError, binding_viewLoading
          );
    }
    // By the time control reaches here, id holds the first missing id in lookup order.
    // getResourceName yields a name such as "com.pelredor.cn:id/llLevel3" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
