/*
 * Wraps the fragment_deposit layout so callers reach its tab strip, pager and included loading
 * view through typed fields instead of id lookups. Either inflate overload inflates the layout and
 * hands its root to bind; bind can also be called on a tree already inflated from that layout.
 * bind checks every required child before the private constructor stores them. All fields are
 * final, so an instance keeps pointing at the views found at bind time.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.cn.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDepositBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the binding of the included loading layout rather than a plain View, so that layout's
     * own children are reached through this object.
     */
    @NonNull
    public final CommonLoadingBinding viewLoading;

    @NonNull
    public final ViewPager viewPager;

    private FragmentDepositBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull CommonLoadingBinding viewLoading, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewLoading = viewLoading;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // and it returns the layout's own root rather than parent, which is what bind needs.
        // Attaching happens separately below, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a view with any other root
            // type throws ClassCastException here.
            return new FragmentDepositBinding((ConstraintLayout) rootView, tabLayout, binding_viewLoading,
                    viewPager);
        }
        // id still holds the last id tried, so if only the pager is absent the message ends with a
        // name of the form package:id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
