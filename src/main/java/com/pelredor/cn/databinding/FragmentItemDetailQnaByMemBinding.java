/*
 * Binds the views of layout fragment_item_detail_qna_by_mem into one object, with one typed public
 * field per view. Callers either inflate the layout through inflate, which always ends in bind, or
 * pass an already inflated root straight to bind. bind looks up each required ID under the root in
 * a fixed order. It stops at the first ID not found and throws; otherwise it builds the object
 * through the private constructor. viewLoading and viewNoData hold nested bindings made from their
 * found views, not the views themselves.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentItemDetailQnaByMemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final RelativeLayout rlAskQuestion;

  @NonNull
  public final RelativeLayout rlBottomBlock;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlExpire;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Holds the result of CommonLoadingBinding.bind on the view with ID viewLoading, not that view
   * itself; viewNoData below works the same way with CommonNodataBinding.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentItemDetailQnaByMemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnLogin, @NonNull EditText etQuestion,
      @NonNull LinearLayout llNotLogin, @NonNull RelativeLayout rlAskQuestion,
      @NonNull RelativeLayout rlBottomBlock, @NonNull RelativeLayout rlDataArea,
      @NonNull RelativeLayout rlExpire, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipe, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnLogin = btnLogin;
    this.etQuestion = etQuestion;
    this.llNotLogin = llNotLogin;
    this.rlAskQuestion = rlAskQuestion;
    this.rlBottomBlock = rlBottomBlock;
    this.rlDataArea = rlDataArea;
    this.rlExpire = rlExpire;
    this.rvList = rvList;
    this.swipe = swipe;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the caller must place it in
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root that bind expects;
    // passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_item_detail_qna_by_mem, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailQnaByMemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves this block and skips the return, so the code after the block runs only when a
    // lookup came back null, and id still holds that lookup's ID.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.llNotLogin;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.rlAskQuestion;
      RelativeLayout rlAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlAskQuestion == null) {
        break missingId;
      }

      id = R.id.rlBottomBlock;
      RelativeLayout rlBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBlock == null) {
        break missingId;
      }

      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlExpire;
      RelativeLayout rlExpire = ViewBindings.findChildViewById(rootView, id);
      if (rlExpire == null) {
        break missingId;
      }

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

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The nested bind runs only after viewLoading has been found, and its result, not the raw
      // view, goes into the constructor.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentItemDetailQnaByMemBinding((LinearLayout) rootView, btnCommit, btnLogin,
          etQuestion, llNotLogin, rlAskQuestion, rlBottomBlock, rlDataArea, rlExpire, rvList,
          swipe, binding_viewLoading, binding_viewNoData);
    }
    // Example: if btnCommit is found but btnLogin is not, id equals R.id.btnLogin, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
