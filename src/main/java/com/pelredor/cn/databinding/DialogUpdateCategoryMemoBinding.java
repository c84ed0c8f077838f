/*
 * Binds the single editable text field of a memo dialog layout under a LinearLayout root. inflate
 * builds the layout and passes its root to bind, which either returns a holder with the field
 * found or throws naming the missing id.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogUpdateCategoryMemoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etMemo;

    private DialogUpdateCategoryMemoBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etMemo) {
        this.rootView = rootView;
        this.etMemo = etMemo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateCategoryMemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateCategoryMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the new root itself; parent, when given, only
        // supplies layout params before the explicit addView.
        View root = inflater.inflate(R.layout.dialog_update_category_memo, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateCategoryMemoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.etMemo;
            EditText etMemo = ViewBindings.findChildViewById(rootView, id);
            if (etMemo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogUpdateCategoryMemoBinding((LinearLayout) rootView, etMemo);
        }
        // Only etMemo is ever assigned to id, so the message always names that one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
