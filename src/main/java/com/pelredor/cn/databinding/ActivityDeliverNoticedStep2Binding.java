/*
 * Binds the views of the activity_deliver_noticed_step2 layout: an app bar, an inform button, a
 * memo input, four linear containers and several text views for tips, transport options and
 * destination. Both inflate overloads end in bind. bind performs fifteen lookups by id, reuses the
 * RelativeLayout root as drawerLayout, and passes all results to the private constructor. A failed
 * lookup stops the search and throws an exception naming that id. Nothing here is a nested
 * binding, so every field is a plain view.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Seventeen final fields, one private; getRoot returns the RelativeLayout that bind received.
 */
public final class ActivityDeliverNoticedStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDoInform;

  /**
   * The same object as the root: bind casts it rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final EditText etDeliverMemo;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llTipLayout;

  @NonNull
  public final LinearLayout llTransportWayRoot;

  @NonNull
  public final LinearLayout llTransportWays;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeliverNoticedTip;

  @NonNull
  public final TextView tvEnhanceNo;

  @NonNull
  public final TextView tvEnhanceOk;

  @NonNull
  public final TextView tvModifyDestination;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvTransportWayDesc;

  /**
   * Arguments are positional and many share the TextView or LinearLayout type, so swapping two of
   * them still compiles and silently puts a view in the wrong field.
   */
  private ActivityDeliverNoticedStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDoInform,
      @NonNull RelativeLayout drawerLayout, @NonNull EditText etDeliverMemo,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llTipLayout,
      @NonNull LinearLayout llTransportWayRoot, @NonNull LinearLayout llTransportWays,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvDeliverNoticedTip, @NonNull TextView tvEnhanceNo,
      @NonNull TextView tvEnhanceOk, @NonNull TextView tvModifyDestination,
      @NonNull TextView tvTopTip, @NonNull TextView tvTransportWayDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDoInform = btnDoInform;
    this.drawerLayout = drawerLayout;
    this.etDeliverMemo = etDeliverMemo;
    this.llItemContainer = llItemContainer;
    this.llTipLayout = llTipLayout;
    this.llTransportWayRoot = llTransportWayRoot;
    this.llTransportWays = llTransportWays;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvDeliverNoticedTip = tvDeliverNoticedTip;
    this.tvEnhanceNo = tvEnhanceNo;
    this.tvEnhanceOk = tvEnhanceOk;
    this.tvModifyDestination = tvModifyDestination;
    this.tvTopTip = tvTopTip;
    this.tvTransportWayDesc = tvTransportWayDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, giving a detached root.
   */
  @NonNull
  public static ActivityDeliverNoticedStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added to parent by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDeliverNoticedStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deliver_noticed_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; with llTipLayout present and llTransportWayRoot missing, the
   * exception names llTransportWayRoot and no later ids are checked.
   */
  @NonNull
  public static ActivityDeliverNoticedStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDoInform;
      Button btnDoInform = ViewBindings.findChildViewById(rootView, id);
      if (btnDoInform == null) {
        break missingId;
      }

      // The cast comes after the app bar and button lookups, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException only when those two views exist.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.etDeliverMemo;
      EditText etDeliverMemo = ViewBindings.findChildViewById(rootView, id);
      if (etDeliverMemo == null) {
        break missingId;
      }

      id = R.id.llItemContainer;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.llTipLayout;
      LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipLayout == null) {
        break missingId;
      }

      id = R.id.llTransportWayRoot;
      LinearLayout llTransportWayRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTransportWayRoot == null) {
        break missingId;
      }

      id = R.id.llTransportWays;
      LinearLayout llTransportWays = ViewBindings.findChildViewById(rootView, id);
      if (llTransportWays == null) {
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

      id = R.id.tvDeliverNoticedTip;
      TextView tvDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNoticedTip == null) {
        break missingId;
      }

      // tvEnhanceNo and tvEnhanceOk are separate required views; the layout must contain both.
      id = R.id.tvEnhanceNo;
      TextView tvEnhanceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceNo == null) {
        break missingId;
      }

      id = R.id.tvEnhanceOk;
      TextView tvEnhanceOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceOk == null) {
        break missingId;
      }

      id = R.id.tvModifyDestination;
      TextView tvModifyDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDestination == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tvTransportWayDesc;
      TextView tvTransportWayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportWayDesc == null) {
        break missingId;
      }

      // The constructor call repeats the cast of the root; its argument order must match the field
      // list exactly.
      return new ActivityDeliverNoticedStep2Binding((RelativeLayout) rootView, appBarLayout,
          btnDoInform, drawerLayout, etDeliverMemo, llItemContainer, llTipLayout,
          llTransportWayRoot, llTransportWays, textViewTitle, toolbar, tvDeliverNoticedTip,
          tvEnhanceNo, tvEnhanceOk, tvModifyDestination, tvTopTip, tvTransportWayDesc);
    }
    // id still holds the lookup that failed when control arrives here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
