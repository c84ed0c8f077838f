/*
 * Turns the activity_second_payment_step2 layout into one object of final fields covering thirteen
 * children plus the ConstraintLayout root. The two inflate overloads create the tree and delegate
 * to bind, which looks up every required ID in field order. A single missing view aborts
 * construction with an exception naming that ID. Instances come only from bind through the private
 * constructor, so no field is ever left null and none can be reassigned.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySecondPaymentStep2Binding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. Its concrete type is fixed by the cast in bind, so
   * changing the layout's top element to another class breaks binding at runtime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSaveValue;

  @NonNull
  public final EditText edSelectedPercentage;

  @NonNull
  public final LinearLayout llBlockContainer;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout rlSeekBarLayout;

  @NonNull
  public final SeekBar sbPercentage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSelectedPercentage;

  @NonNull
  public final TextView tvTip;

  private ActivitySecondPaymentStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext, @NonNull Button btnSaveValue,
      @NonNull EditText edSelectedPercentage, @NonNull LinearLayout llBlockContainer,
      @NonNull LinearLayout llInput, @NonNull LinearLayout rlSeekBarLayout,
      @NonNull SeekBar sbPercentage, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue,
      @NonNull TextView tvSelectedPercentage, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.btnSaveValue = btnSaveValue;
    this.edSelectedPercentage = edSelectedPercentage;
    this.llBlockContainer = llBlockContainer;
    this.llInput = llInput;
    this.rlSeekBarLayout = rlSeekBarLayout;
    this.sbPercentage = sbPercentage;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvSelectedPercentage = tvSelectedPercentage;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondPaymentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The resulting root has no container
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondPaymentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params. The manual addView
    // then performs the attach, which is why a parent must be given whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_second_payment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondPaymentStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call while id still names the
    // failing view. Lookups run in field order, so if both btnSaveValue and tvTip were absent,
    // only btnSaveValue would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSaveValue;
      Button btnSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveValue == null) {
        break missingId;
      }

      id = R.id.edSelectedPercentage;
      EditText edSelectedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (edSelectedPercentage == null) {
        break missingId;
      }

      id = R.id.llBlockContainer;
      LinearLayout llBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContainer == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rlSeekBarLayout;
      // findChildViewById returns a generic type that is checked on assignment. The view carrying
      // this ID must therefore be a LinearLayout, or a ClassCastException is thrown here instead
      // of the missing-view exception.
      LinearLayout rlSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.sbPercentage;
      // Each typed lookup has the same rule: a view found with the right ID but the wrong class
      // fails on assignment, not through the null check.
      SeekBar sbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sbPercentage == null) {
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

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvSelectedPercentage;
      TextView tvSelectedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPercentage == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast makes a ConstraintLayout root a
      // precondition of bind.
      return new ActivitySecondPaymentStep2Binding((ConstraintLayout) rootView, appBarLayout,
          btnNext, btnSaveValue, edSelectedPercentage, llBlockContainer, llInput, rlSeekBarLayout,
          sbPercentage, textViewTitle, toolbar, tvMaxValue, tvMinValue, tvSelectedPercentage,
          tvTip);
    }
    // The name is resolved only on failure, so successful binds never query resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
