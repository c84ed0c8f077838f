/*
 * Binds the views of the activity_choose_region layout to typed final fields. Either inflate
 * overload builds the layout and passes its root to bind. bind finds each required child by id,
 * wraps the two included layouts in their own binding classes, and only then calls the private
 * constructor. An instance therefore exists only when all ten children were found, and getRoot
 * hands back the same view bind was given. The first missing child makes bind throw a
 * NullPointerException naming its resource.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChooseRegionBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout llCountryRoot;
    public final LinearLayout llListArea;
    public final RecyclerView rvRegionList;
    /**
     * Set from rootView cast to LinearLayout in bind, so a root of another type fails with a
     * ClassCastException and no binding is built.
     */
    private final LinearLayout rootView;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    public final TextView tvCountryTitle;
    public final View vCountryLine;
    /**
     * Holds the binding built from the included error view, not the view itself; viewLoading below
     * is held the same way.
     */
    public final CommonApiErrorBinding viewError;
    public final CommonLoadingBinding viewLoading;

    /**
     * Private and called only from bind after every lookup returned non-null, so none of the
     * fields is ever null.
     */
    private ActivityChooseRegionBinding(LinearLayout rootView, AppBarLayout appBarLayout, LinearLayout llCountryRoot, LinearLayout llListArea, RecyclerView rvRegionList, TextView textViewTitle, Toolbar toolbar, TextView tvCountryTitle, View vCountryLine, CommonApiErrorBinding viewError, CommonLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.llCountryRoot = llCountryRoot;
        this.llListArea = llListArea;
        this.rvRegionList = rvRegionList;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.tvCountryTitle = tvCountryTitle;
        this.vCountryLine = vCountryLine;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChooseRegionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChooseRegionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of the parent,
        // which is what bind needs, while parent still supplies layout params. Attaching is done
        // by hand, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_choose_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChooseRegionBinding bind(View rootView) {
        // id is set before each lookup; when one returns null, control falls out of the nested ifs
        // to the throw with id still naming that view.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.llCountryRoot;
            LinearLayout llCountryRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCountryRoot);
            if (llCountryRoot != null) {
                id = R.id.llListArea;
                LinearLayout llListArea = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llListArea);
                if (llListArea != null) {
                    id = R.id.rvRegionList;
                    RecyclerView rvRegionList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRegionList);
                    if (rvRegionList != null) {
                        id = R.id.textViewTitle;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                        if (textViewTitle != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tvCountryTitle;
                                TextView tvCountryTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountryTitle);
                                if (tvCountryTitle != null) {
                                    id = R.id.vCountryLine;
                                    View vCountryLine = ViewBindings.findChildViewById(rootView, R.id.vCountryLine);
                                    if (vCountryLine != null) {
                                        id = R.id.viewError;
                                        View viewError = ViewBindings.findChildViewById(rootView, R.id.viewError);
                                        if (viewError != null) {
                                            // The included view is wrapped as soon as it is found,
                                            // so a failure inside CommonApiErrorBinding.bind
                                            // surfaces before viewLoading is even checked.
                                            CommonApiErrorBinding bindViewError = CommonApiErrorBinding.bind(viewError);
                                            id = R.id.viewLoading;
                                            View viewLoading = ViewBindings.findChildViewById(rootView, R.id.viewLoading);
                                            if (viewLoading != null) {
                                                CommonLoadingBinding bindViewLoading = CommonLoadingBinding.bind(viewLoading);
                                                return new ActivityChooseRegionBinding((LinearLayout) rootView, appBarLayout, llCountryRoot, llListArea, rvRegionList, textViewTitle, toolbar, tvCountryTitle, vCountryLine, bindViewError, bindViewLoading);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if appBarLayout and llCountryRoot are found but llListArea is missing, id stays
        // at R.id.llListArea, so the message ends in its full name such as package:id/llListArea;
        // later views, missing or not, are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
