/*
 * Holds typed references to the thirteen views of the dialog_search_record layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is missing. Only when all
 * thirteen are found does it call the private constructor, so every public field of an instance
 * refers to a real view. Callers use those fields and getRoot instead of repeated findViewById
 * calls.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogSearchRecordBinding implements ViewBinding {
  /**
   * This is the view given to bind, exposed by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field uses the Material Components AppBarLayout type, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSearchBalance;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCloseLayout;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final RelativeLayout rlEndDateLayout;

  @NonNull
  public final RelativeLayout rlStartDateLayout;

  /**
   * This field uses the androidx.appcompat Toolbar type, not the platform Toolbar. A view of any
   * other class under this id makes the assignment after the lookup throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTitle;

  /**
   * The constructor is private, so all fourteen arguments come from bind, which has already
   * checked each of them for null.
   */
  private DialogSearchRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSearchBalance,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llCloseLayout,
      @NonNull LinearLayout llSearchLayout, @NonNull RelativeLayout rlEndDateLayout,
      @NonNull RelativeLayout rlStartDateLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateTitle, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSearchBalance = btnSearchBalance;
    this.ivCancel = ivCancel;
    this.llCloseLayout = llCloseLayout;
    this.llSearchLayout = llSearchLayout;
    this.rlEndDateLayout = rlEndDateLayout;
    this.rlStartDateLayout = rlStartDateLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups follow this order, from appBarLayout down to tvStartDateTitle. If several
      // views are missing, only the first one in this order is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSearchBalance;
      Button btnSearchBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBalance == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llCloseLayout;
      LinearLayout llCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloseLayout == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.rlEndDateLayout;
      RelativeLayout rlEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDateLayout == null) {
        break missingId;
      }

      id = R.id.rlStartDateLayout;
      RelativeLayout rlStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the field is toolbarTitle, so a missing-view
      // message shows the snake_case resource name, not the field name.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new DialogSearchRecordBinding((RelativeLayout) rootView, appBarLayout,
          btnSearchBalance, ivCancel, llCloseLayout, llSearchLayout, rlEndDateLayout,
          rlStartDateLayout, toolbar, toolbarTitle, tvEndDate, tvEndDateTitle, tvStartDate,
          tvStartDateTitle);
    }
    // This line is reached only through a break. For example, if only rlStartDateLayout is absent,
    // the six earlier lookups succeed, id holds R.id.rlStartDateLayout, and that entry name ends
    // up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
