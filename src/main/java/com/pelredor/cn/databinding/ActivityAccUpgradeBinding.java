/*
 * Holds typed references to the views of the activity_acc_upgrade layout: an app bar, a frame
 * container, a title and a toolbar under a LinearLayout root. The inflate overloads produce the
 * root and delegate to bind. bind resolves the children in a fixed order and builds the binding
 * only when none is missing.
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

public final class ActivityAccUpgradeBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameContainer;
    private final LinearLayout rootView;
    public final TextView textViewTitle;
    public final Toolbar toolbar;

    private ActivityAccUpgradeBinding(LinearLayout rootView, AppBarLayout appBarLayout, FrameLayout frameContainer, TextView textViewTitle, Toolbar toolbar) {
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

    public static ActivityAccUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent afterwards when asked, so bind sees the
        // layout root; the single-argument overload passes a null parent, which works only because
        // its flag is false.
        View root = inflater.inflate(R.layout.activity_acc_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccUpgradeBinding bind(View rootView) {
        // Tracks the ID being searched; example: if only toolbar is absent, the first three
        // lookups succeed, id ends as R.id.toolbar and the message names the toolbar resource.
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
                        // The private constructor is reached only here, with four non-null views;
                        // a root that is not a LinearLayout throws ClassCastException on this
                        // cast.
                        return new ActivityAccUpgradeBinding((LinearLayout) rootView, appBarLayout, frameContainer, textViewTitle, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
