/*
 * Gives the search screen typed access to the views of R.layout.activity_search. These include the
 * text input, cancel label, record-clearing icon, keyword list and an error panel with title,
 * message and retry button. Unlike the list screens here, the error views are held as plain fields
 * on this class and not through a nested CommonApiErrorBinding. inflate creates the tree and bind
 * resolves all eleven children, throwing at the first one that is absent.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoRetry;

  /**
   * Text input field. Listeners and text are read from this instance, which belongs to the tree
   * that getRoot returns.
   */
  @NonNull
  public final EditText edSearchText;

  @NonNull
  public final ImageView imgClearRecord;

  @NonNull
  public final LinearLayout llDataArea;

  @NonNull
  public final LinearLayout llSearchRecord;

  @NonNull
  public final LinearLayout lllInputArea;

  /**
   * The error panel as a whole, held next to its own children tvErrorTitle, tvErrorMsg and
   * btnDoRetry.
   */
  @NonNull
  public final RelativeLayout rlErrorRoot;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnDoRetry, @NonNull EditText edSearchText, @NonNull ImageView imgClearRecord, @NonNull LinearLayout llDataArea, @NonNull LinearLayout llSearchRecord, @NonNull LinearLayout lllInputArea, @NonNull RelativeLayout rlErrorRoot, @NonNull RecyclerView rvKeywords, @NonNull TextView tvErrorMsg, @NonNull TextView tvErrorTitle, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.btnDoRetry = btnDoRetry;
    this.edSearchText = edSearchText;
    this.imgClearRecord = imgClearRecord;
    this.llDataArea = llDataArea;
    this.llSearchRecord = llSearchRecord;
    this.lllInputArea = lllInputArea;
    this.rlErrorRoot = rlErrorRoot;
    this.rvKeywords = rvKeywords;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, so the
    // value passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Passing true with a null parent fails on addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, and id is updated before each one. If, say,
    // llDataArea is absent, id holds R.id.llDataArea when the break happens, and rvKeywords and
    // the views after it are never searched.
    missingId: {
      id = R.id.btnDoRetry;
      Button btnDoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnDoRetry == null) {
        break missingId;
      }

      id = R.id.edSearchText;
      EditText edSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edSearchText == null) {
        break missingId;
      }

      id = R.id.imgClearRecord;
      ImageView imgClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgClearRecord == null) {
        break missingId;
      }

      id = R.id.llDataArea;
      LinearLayout llDataArea = ViewBindings.findChildViewById(rootView, id);
      if (llDataArea == null) {
        break missingId;
      }

      id = R.id.llSearchRecord;
      LinearLayout llSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRecord == null) {
        break missingId;
      }

      id = R.id.lllInputArea;
      LinearLayout lllInputArea = ViewBindings.findChildViewById(rootView, id);
      if (lllInputArea == null) {
        break missingId;
      }

      id = R.id.rlErrorRoot;
      RelativeLayout rlErrorRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorRoot == null) {
        break missingId;
      }

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, btnDoRetry, edSearchText, imgClearRecord, llDataArea, llSearchRecord, lllInputArea, rlErrorRoot, rvKeywords, tvErrorMsg, tvErrorTitle, tvSearchCancel);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
