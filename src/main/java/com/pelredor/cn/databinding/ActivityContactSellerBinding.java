/*
 * Binds the views of the activity_contact_seller layout, rooted in a RelativeLayout, to typed
 * final fields. The inflate overloads build the layout and pass its root to bind. bind looks up
 * the eight required children in a fixed order and turns the three included layouts into their own
 * binding objects. It calls the private constructor only when nothing was missing; any missing
 * child ends bind with a NullPointerException naming that resource.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContactSellerBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final RecyclerView rvList;
    /**
     * Set from rootView cast to RelativeLayout in bind; a root of any other type raises
     * ClassCastException there.
     */
    private final RelativeLayout rootView;
    public final SwipeRefreshLayout swipe;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    /**
     * viewError, viewLoading and viewNoData hold bindings made from the included views, not the
     * views themselves.
     */
    public final CommonApiErrorBinding viewError;
    public final CommonLoadingBinding viewLoading;
    public final CommonNodataBinding viewNoData;

    /**
     * Private; bind is the only caller and reaches it only after all eight lookups succeed, so
     * every field is non-null.
     */
    private ActivityContactSellerBinding(RelativeLayout rootView, AppBarLayout appBarLayout, RecyclerView rvList, SwipeRefreshLayout swipe, TextView textViewTitle, Toolbar toolbar, CommonApiErrorBinding viewError, CommonLoadingBinding viewLoading, CommonNodataBinding viewNoData) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.rvList = rvList;
        this.swipe = swipe;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.viewNoData = viewNoData;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityContactSellerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityContactSellerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, not the parent; the
        // manual addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_seller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContactSellerBinding bind(View rootView) {
        // Before each lookup, id is set to that view's resource, so whichever lookup returns null
        // leaves its id in place for the message at the end.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.rvList;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
            if (rvList != null) {
                id = R.id.swipe;
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe);
                if (swipe != null) {
                    id = R.id.textViewTitle;
                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                    if (textViewTitle != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.viewError;
                            View viewError = ViewBindings.findChildViewById(rootView, R.id.viewError);
                            if (viewError != null) {
                                // Each included view is bound right after it is found; if a later
                                // lookup fails, the nested bindings already made are simply
                                // dropped.
                                CommonApiErrorBinding bindViewError = CommonApiErrorBinding.bind(viewError);
                                id = R.id.viewLoading;
                                View viewLoading = ViewBindings.findChildViewById(rootView, R.id.viewLoading);
                                if (viewLoading != null) {
                                    CommonLoadingBinding bindViewLoading = CommonLoadingBinding.bind(viewLoading);
                                    id = R.id.viewNoData;
                                    View viewNoData = ViewBindings.findChildViewById(rootView, R.id.viewNoData);
                                    if (viewNoData != null) {
                                        CommonNodataBinding bindViewNoData = CommonNodataBinding.bind(viewNoData);
                                        return new ActivityContactSellerBinding((RelativeLayout) rootView, appBarLayout, rvList, swipe, textViewTitle, toolbar, bindViewError, bindViewLoading, bindViewNoData);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rvList is found but swipe is missing, id is R.id.swipe here and the message
        // names it; textViewTitle onward is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
