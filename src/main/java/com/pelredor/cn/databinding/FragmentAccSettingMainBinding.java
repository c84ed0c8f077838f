/*
 * Holds typed references to the views of a settings layout: three RelativeLayout rows, two
 * SwitchCompat toggles, a logout button and two ConstraintLayout rows with their text views.
 * inflate creates the layout and forwards its root to bind. bind resolves ten child ids in a fixed
 * order and returns a holder only when all of them are present; otherwise it throws with the
 * resource name of the first absent id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentAccSettingMainBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final RelativeLayout rlMemAddress;

    @NonNull
    public final RelativeLayout rlMemData;

    @NonNull
    public final RelativeLayout rlMemVerify;

    @NonNull
    public final SwitchCompat switchOnlineService;

    @NonNull
    public final SwitchCompat switchRecommendedProducts;

    @NonNull
    public final TextView textViewDeleteAccount;

    @NonNull
    public final AppCompatTextView textViewRealNameAuthenticationTitle;

    @NonNull
    public final ConstraintLayout viewDeleteAccount;

    @NonNull
    public final ConstraintLayout viewRealNameAuthentication;

    /**
     * Private; bind is the only caller, and it has already null-checked every argument.
     */
    private FragmentAccSettingMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
            @NonNull RelativeLayout rlMemAddress, @NonNull RelativeLayout rlMemData,
            @NonNull RelativeLayout rlMemVerify, @NonNull SwitchCompat switchOnlineService,
            @NonNull SwitchCompat switchRecommendedProducts, @NonNull TextView textViewDeleteAccount,
            @NonNull AppCompatTextView textViewRealNameAuthenticationTitle,
            @NonNull ConstraintLayout viewDeleteAccount,
            @NonNull ConstraintLayout viewRealNameAuthentication) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.rlMemAddress = rlMemAddress;
        this.rlMemData = rlMemData;
        this.rlMemVerify = rlMemVerify;
        this.switchOnlineService = switchOnlineService;
        this.switchRecommendedProducts = switchRecommendedProducts;
        this.textViewDeleteAccount = textViewDeleteAccount;
        this.textViewRealNameAuthenticationTitle = textViewRealNameAuthenticationTitle;
        this.viewDeleteAccount = viewDeleteAccount;
        this.viewRealNameAuthentication = viewRealNameAuthentication;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that contains every referenced view.
        return rootView;
    }

    @NonNull
    public static FragmentAccSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccSettingMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent,
        // letting bind search the right view.
        View root = inflater.inflate(R.layout.fragment_acc_setting_main, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccSettingMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Labels and variables live in separate namespaces, so this label and the String after the
        // block can share a name. Each break lands at that String with id set to the failed
        // lookup.
        missingId: {
            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.rlMemAddress;
            RelativeLayout rlMemAddress = ViewBindings.findChildViewById(rootView, id);
            if (rlMemAddress == null) {
                break missingId;
            }

            id = R.id.rlMemData;
            RelativeLayout rlMemData = ViewBindings.findChildViewById(rootView, id);
            if (rlMemData == null) {
                break missingId;
            }

            id = R.id.rlMemVerify;
            RelativeLayout rlMemVerify = ViewBindings.findChildViewById(rootView, id);
            if (rlMemVerify == null) {
                break missingId;
            }

            id = R.id.switchOnlineService;
            SwitchCompat switchOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (switchOnlineService == null) {
                break missingId;
            }

            id = R.id.switchRecommendedProducts;
            SwitchCompat switchRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
            if (switchRecommendedProducts == null) {
                break missingId;
            }

            id = R.id.textViewDeleteAccount;
            TextView textViewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeleteAccount == null) {
                break missingId;
            }

            id = R.id.textViewRealNameAuthenticationTitle;
            // The generic result is cast to AppCompatTextView at this assignment. A view of an
            // unrelated class under this id throws ClassCastException here instead of taking the
            // null branch.
            AppCompatTextView textViewRealNameAuthenticationTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewRealNameAuthenticationTitle == null) {
                break missingId;
            }

            id = R.id.viewDeleteAccount;
            ConstraintLayout viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (viewDeleteAccount == null) {
                break missingId;
            }

            id = R.id.viewRealNameAuthentication;
            ConstraintLayout viewRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (viewRealNameAuthentication == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentAccSettingMainBinding((LinearLayout) rootView, btnLogout,
                    rlMemAddress, rlMemData, rlMemVerify, switchOnlineService,
                    switchRecommendedProducts, textViewDeleteAccount,
                    textViewRealNameAuthenticationTitle, viewDeleteAccount,
                    viewRealNameAuthentication);
        }
        // For example, if viewDeleteAccount is the only missing view, the first eight lookups
        // succeed, and the ninth breaks out with id set to R.id.viewDeleteAccount, whose resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's non-null result, so a layout lacking a view fails at bind
        // time rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
