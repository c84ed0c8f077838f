/*
 * Binds the fragment_favorite_category layout, a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a plain View and three included layouts. Each included layout is wrapped in
 * its own binding. bind checks each child in a fixed order and throws with the first absent id.
 * When all are present, bind passes them to the private constructor, and they stay fixed in final
 * fields.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentFavoriteCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFavoriteCategoryList;

    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * Typed as plain View, so any view class with this id passes the lookup, and callers get only
     * View methods on it.
     */
    @NonNull
    public final View vBorder;

    /**
     * These three fields hold bindings of included layouts, not the included root views; each
     * included layout's children are reached through its binding.
     */
    @NonNull
    public final CommonApiErrorBinding viewError;

    @NonNull
    public final CommonLoadingBinding viewLoading;

    @NonNull
    public final CommonNodataBinding viewNoData;

    private FragmentFavoriteCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFavoriteCategoryList, @NonNull SwipeRefreshLayout swipe,
            @NonNull View vBorder, @NonNull CommonApiErrorBinding viewError,
            @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
        this.rootView = rootView;
        this.rvFavoriteCategoryList = rvFavoriteCategoryList;
        this.swipe = swipe;
        this.vBorder = vBorder;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.viewNoData = viewNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach stays false during inflation so the returned view is the layout root, not parent; a
     * true flag then needs a non-null parent for addView.
     */
    @NonNull
    public static FragmentFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_favorite_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order of lookups decides which id is reported when several are absent; the
        // RecyclerView is checked first, so its absence hides any later gaps.
        missingId: {
            id = R.id.rvFavoriteCategoryList;
            RecyclerView rvFavoriteCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvFavoriteCategoryList == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.vBorder;
            View vBorder = ViewBindings.findChildViewById(rootView, id);
            if (vBorder == null) {
                break missingId;
            }

            // Looked up as a plain View because the included root's type is left to
            // CommonApiErrorBinding.bind, which receives it below.
            id = R.id.viewError;
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // Wrapping comes after the null check, so the nested bind is never handed null; if
            // viewError is absent, the break skips this line.
            CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

            id = R.id.viewNoData;
            View viewNoData = ViewBindings.findChildViewById(rootView, id);
            if (viewNoData == null) {
                break missingId;
            }
            CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

            // The three included bindings are passed in the same order as the constructor
            // parameters: error, loading, no data. The cast requires a LinearLayout root.
            return new FragmentFavoriteCategoryBinding((LinearLayout) rootView,
                    rvFavoriteCategoryList, swipe, vBorder, binding_viewError, binding_viewLoading,
                    binding_viewNoData);
        }
        // id still names the view that failed, for example package:id/viewNoData when only the
        // last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
