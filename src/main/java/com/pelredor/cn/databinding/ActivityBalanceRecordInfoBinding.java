/*
 * Binds the balance record detail layout, rooted in a LinearLayout, to typed references. These
 * cover an app bar with toolbar and title, two RelativeLayout groups and seven tv-prefixed
 * TextViews. inflate creates the layout and delegates to bind. bind checks the twelve required
 * views in declared order and throws on the first one that is absent. A returned binding therefore
 * never has a missing reference, and callers fill the text fields through its public members.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * All view fields are final and set only by the private constructor, so the binding stays tied to
 * the tree passed to bind.
 */
public final class ActivityBalanceRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * rlBank and rlFee are exposed as containers, so callers can act on a whole group, such as its
   * visibility, rather than only on single text fields.
   */
  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlFee;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain TextView fields, unlike the AppCompat variants on the refund screen. The binding only
   * holds them, and any values shown are set by callers.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceAbstract;

  @NonNull
  public final TextView tvBalanceBank;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceFee;

  @NonNull
  public final TextView tvBalanceIn;

  @NonNull
  public final TextView tvBalanceOut;

  /**
   * Private, so instances come only from bind once every lookup has produced a view.
   */
  private ActivityBalanceRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout rlBank,
      @NonNull RelativeLayout rlFee, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceAbstract,
      @NonNull TextView tvBalanceBank, @NonNull TextView tvBalanceDate,
      @NonNull TextView tvBalanceFee, @NonNull TextView tvBalanceIn,
      @NonNull TextView tvBalanceOut) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rlBank = rlBank;
    this.rlFee = rlFee;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceAbstract = tvBalanceAbstract;
    this.tvBalanceBank = tvBalanceBank;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceFee = tvBalanceFee;
    this.tvBalanceIn = tvBalanceIn;
    this.tvBalanceOut = tvBalanceOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params but never for attaching here; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRecordInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    // The id assigned just before each lookup is what remains when the block is left. Example: if
    // the first eleven views resolve but tvBalanceOut does not, id equals R.id.tvBalanceOut and
    // the thrown message names that entry.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rlBank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.rlFee;
      RelativeLayout rlFee = ViewBindings.findChildViewById(rootView, id);
      if (rlFee == null) {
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceAbstract;
      TextView tvBalanceAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAbstract == null) {
        break missingId;
      }

      id = R.id.tvBalanceBank;
      TextView tvBalanceBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBank == null) {
        break missingId;
      }

      id = R.id.tvBalanceDate;
      TextView tvBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDate == null) {
        break missingId;
      }

      id = R.id.tvBalanceFee;
      TextView tvBalanceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceFee == null) {
        break missingId;
      }

      id = R.id.tvBalanceIn;
      TextView tvBalanceIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceIn == null) {
        break missingId;
      }

      id = R.id.tvBalanceOut;
      TextView tvBalanceOut = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceOut == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the bound root
      // to be a LinearLayout.
      return new ActivityBalanceRecordInfoBinding((LinearLayout) rootView, appBarLayout, rlBank,
          rlFee, textViewTitle, toolbar, tvBalance, tvBalanceAbstract, tvBalanceBank, tvBalanceDate,
          tvBalanceFee, tvBalanceIn, tvBalanceOut);
    }
    // getResourceName maps the failing id to its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null guarantees that inflate and bind either yield a
    // complete binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
