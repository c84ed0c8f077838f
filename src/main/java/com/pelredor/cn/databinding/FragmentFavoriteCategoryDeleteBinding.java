/*
 * Binds the fragment_favorite_category_delete layout, a RelativeLayout root with a RecyclerView
 * and three included layouts for error, loading and no-data, each wrapped in its own binding. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks the four children in
 * order and throws at the first absent id; otherwise it builds the binding through the private
 * constructor. This layout binds no swipe view or border view, so it carries fewer fields than the
 * category binding.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class FragmentFavoriteCategoryDeleteBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout; getRoot returns it at that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvFavoriteCategoryList;

    /**
     * Holds the binding of the included error layout rather than its root view, so its own
     * children are reached through this object.
     */
    @NonNull
    public final CommonApiErrorBinding viewError;

    @NonNull
    public final CommonLoadingBinding viewLoading;

    @NonNull
    public final CommonNodataBinding viewNoData;

    private FragmentFavoriteCategoryDeleteBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvFavoriteCategoryList, @NonNull CommonApiErrorBinding viewError,
            @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
        this.rootView = rootView;
        this.rvFavoriteCategoryList = rvFavoriteCategoryList;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.viewNoData = viewNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout root rather than parent; when
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_favorite_category_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteCategoryDeleteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The RecyclerView is checked first, then the included layouts in the order error,
        // loading, no data; the earliest absent one is reported.
        missingId: {
            id = R.id.rvFavoriteCategoryList;
            RecyclerView rvFavoriteCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvFavoriteCategoryList == null) {
                break missingId;
            }

            id = R.id.viewError;
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // Runs only when viewError is non-null, because a null result breaks out before the
            // nested bind.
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

            // Reached only when all four views were found. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new FragmentFavoriteCategoryDeleteBinding((RelativeLayout) rootView,
                    rvFavoriteCategoryList, binding_viewError, binding_viewLoading, binding_viewNoData);
        }
        // id holds the id whose lookup failed, turned into a name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
