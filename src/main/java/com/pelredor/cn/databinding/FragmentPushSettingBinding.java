/*
 * Binds a settings layout whose LinearLayout root holds an inner LinearLayout, a RelativeLayout,
 * two Spinners and seven SwitchCompat toggles. The inflate overloads inflate the layout and call
 * bind. bind looks up the eleven child ids in order and throws on the first miss; otherwise it
 * builds the binding through the private constructor.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child layout found inside the root; getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlLoadingRoot;

  /**
   * The two spinners are looked up before any switch, so a missing spinner is reported even when
   * switches are also missing.
   */
  @NonNull
  public final Spinner spinnerTime01;

  @NonNull
  public final Spinner spinnerTime02;

  /**
   * switch01 to switch07 are filled from ids written with an underscore, R.id.switch_01 to
   * R.id.switch_07, so the field names differ from the resource names.
   */
  @NonNull
  public final SwitchCompat switch01;

  @NonNull
  public final SwitchCompat switch02;

  @NonNull
  public final SwitchCompat switch03;

  @NonNull
  public final SwitchCompat switch04;

  @NonNull
  public final SwitchCompat switch05;

  @NonNull
  public final SwitchCompat switch06;

  @NonNull
  public final SwitchCompat switch07;

  private FragmentPushSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlLoadingRoot, @NonNull Spinner spinnerTime01, @NonNull Spinner spinnerTime02, @NonNull SwitchCompat switch01, @NonNull SwitchCompat switch02, @NonNull SwitchCompat switch03, @NonNull SwitchCompat switch04, @NonNull SwitchCompat switch05, @NonNull SwitchCompat switch06, @NonNull SwitchCompat switch07) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlLoadingRoot = rlLoadingRoot;
    this.spinnerTime01 = spinnerTime01;
    this.spinnerTime02 = spinnerTime02;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.switch03 = switch03;
    this.switch04 = switch04;
    this.switch05 = switch05;
    this.switch06 = switch06;
    this.switch07 = switch07;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below adds it only if attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view.
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlLoadingRoot;
      RelativeLayout rlLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingRoot == null) {
        break missingId;
      }

      id = R.id.spinnerTime01;
      Spinner spinnerTime01 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime01 == null) {
        break missingId;
      }

      id = R.id.spinnerTime02;
      Spinner spinnerTime02 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime02 == null) {
        break missingId;
      }

      // The resource ids carry underscores, so a missing first switch is reported under a name
      // ending in switch_01, not switch01.
      id = R.id.switch_01;
      SwitchCompat switch01 = ViewBindings.findChildViewById(rootView, id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.switch_02;
      SwitchCompat switch02 = ViewBindings.findChildViewById(rootView, id);
      if (switch02 == null) {
        break missingId;
      }

      id = R.id.switch_03;
      SwitchCompat switch03 = ViewBindings.findChildViewById(rootView, id);
      if (switch03 == null) {
        break missingId;
      }

      id = R.id.switch_04;
      SwitchCompat switch04 = ViewBindings.findChildViewById(rootView, id);
      if (switch04 == null) {
        break missingId;
      }

      id = R.id.switch_05;
      SwitchCompat switch05 = ViewBindings.findChildViewById(rootView, id);
      if (switch05 == null) {
        break missingId;
      }

      id = R.id.switch_06;
      SwitchCompat switch06 = ViewBindings.findChildViewById(rootView, id);
      if (switch06 == null) {
        break missingId;
      }

      id = R.id.switch_07;
      SwitchCompat switch07 = ViewBindings.findChildViewById(rootView, id);
      if (switch07 == null) {
        break missingId;
      }

      // Reaching here means all eleven views were found. The root cast to LinearLayout throws
      // ClassCastException if the passed view is some other type.
      return new FragmentPushSettingBinding((LinearLayout) rootView, llRoot, rlLoadingRoot, spinnerTime01, spinnerTime02, switch01, switch02, switch03, switch04, switch05, switch06, switch07);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
