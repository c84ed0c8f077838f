/*
 * Binds the layout of a list screen with a next button, a RecyclerView and a tip text, all under a
 * LinearLayout root. Callers either inflate through one of the inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which resolves the three children in order. It
 * either returns a filled binding or throws, naming the first absent id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentDeliverNoticedJapanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDeliverNoticedTip;

  private FragmentDeliverNoticedJapanBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull RecyclerView rvList, @NonNull TextView tvDeliverNoticedTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvList = rvList;
    this.tvDeliverNoticedTip = tvDeliverNoticedTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deliver_noticed_japan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverNoticedJapanBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btnNext, then rvList, then tvDeliverNoticedTip. If rvList is absent, id still
    // equals R.id.rvList when the break jumps out, and tvDeliverNoticedTip is never looked up.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDeliverNoticedTip;
      TextView tvDeliverNoticedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverNoticedTip == null) {
        break missingId;
      }

      return new FragmentDeliverNoticedJapanBinding((LinearLayout) rootView, btnNext, rvList, tvDeliverNoticedTip);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
