/*
 * Binds the activity_acc_setting layout, whose root must be a LinearLayout, to typed fields for
 * its app bar, frame container, title and toolbar. inflate builds the layout and passes its root
 * to bind. bind finds the four children in order and throws on the first one missing.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAccSettingBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameContainer;
    private final LinearLayout rootView;
    public final TextView textViewTitle;
    public final Toolbar toolbar;

    private ActivityAccSettingBinding(LinearLayout rootView, AppBarLayout appBarLayout, FrameLayout frameContainer, TextView textViewTitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAccSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; attaching happens below so bind always
        // receives the layout root, and a true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_acc_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccSettingBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it names exactly the first absent
        // view; with appBarLayout and frame_container present but textViewTitle missing, the
        // exception names textViewTitle's resource.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.frame_container;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_container);
            if (frameContainer != null) {
                id = R.id.textViewTitle;
                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                if (textViewTitle != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        // Only reached with all four views found, so every public field is
                        // non-null; the cast throws ClassCastException if the root is not a
                        // LinearLayout.
                        return new ActivityAccSettingBinding((LinearLayout) rootView, appBarLayout, frameContainer, textViewTitle, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
