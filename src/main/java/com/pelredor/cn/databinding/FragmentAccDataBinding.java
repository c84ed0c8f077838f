/*
 * Gives typed access to the views of a form layout: text inputs with their TextInputLayout
 * wrappers, two selectable rows, a spinner, two error labels, two buttons and two included
 * sub-layouts. inflate builds the layout and passes its root to bind. bind looks up each id in
 * turn and hands the two included roots to their own nested bindings, so an instance carries
 * ready-made CommonApiErrorBinding and CommonLoadingBinding objects. If any required view is
 * absent, bind throws naming the first missing id, and no instance is produced.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAccDataBinding implements ViewBinding {
    /**
     * Root of the layout; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnChooseCountry;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etBirthday;

    @NonNull
    public final EditText etIdNum;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etQQ;

    @NonNull
    public final EditText etZipCode;

    @NonNull
    public final RelativeLayout rlDataArea;

    @NonNull
    public final RelativeLayout rlGenderFemale;

    @NonNull
    public final RelativeLayout rlGenderMale;

    @NonNull
    public final Spinner spnQQ;

    @NonNull
    public final TextInputLayout tilAddress;

    @NonNull
    public final TextInputLayout tilBirthday;

    @NonNull
    public final TextInputLayout tilIdNum;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilQQ;

    @NonNull
    public final TextInputLayout tilZipCode;

    @NonNull
    public final TextView tvGenderError;

    @NonNull
    public final TextView tvProvinceError;

    /**
     * A nested binding, not a raw view. bind wraps the included layout's root with
     * CommonApiErrorBinding.bind, so that layout's children are reached through this object.
     */
    @NonNull
    public final CommonApiErrorBinding viewError;

    /**
     * Likewise a nested binding, built by CommonLoadingBinding.bind over the root of the included
     * layout found under R.id.viewLoading.
     */
    @NonNull
    public final CommonLoadingBinding viewLoading;

    /**
     * Private; only bind calls it, after all twenty-two child lookups have succeeded.
     */
    private FragmentAccDataBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnChooseCountry, @NonNull Button btnCommit, @NonNull EditText etAddress,
            @NonNull EditText etBirthday, @NonNull EditText etIdNum, @NonNull EditText etName,
            @NonNull EditText etQQ, @NonNull EditText etZipCode, @NonNull RelativeLayout rlDataArea,
            @NonNull RelativeLayout rlGenderFemale, @NonNull RelativeLayout rlGenderMale,
            @NonNull Spinner spnQQ, @NonNull TextInputLayout tilAddress,
            @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilIdNum,
            @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilQQ,
            @NonNull TextInputLayout tilZipCode, @NonNull TextView tvGenderError,
            @NonNull TextView tvProvinceError, @NonNull CommonApiErrorBinding viewError,
            @NonNull CommonLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.btnChooseCountry = btnChooseCountry;
        this.btnCommit = btnCommit;
        this.etAddress = etAddress;
        this.etBirthday = etBirthday;
        this.etIdNum = etIdNum;
        this.etName = etName;
        this.etQQ = etQQ;
        this.etZipCode = etZipCode;
        this.rlDataArea = rlDataArea;
        this.rlGenderFemale = rlGenderFemale;
        this.rlGenderMale = rlGenderMale;
        this.spnQQ = spnQQ;
        this.tilAddress = tilAddress;
        this.tilBirthday = tilBirthday;
        this.tilIdNum = tilIdNum;
        this.tilName = tilName;
        this.tilQQ = tilQQ;
        this.tilZipCode = tilZipCode;
        this.tvGenderError = tvGenderError;
        this.tvProvinceError = tvProvinceError;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root; the override narrows ViewBinding's View return type so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentAccDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is created without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind then searches. With true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.fragment_acc_data, parent, false);
        // A null parent with attachToParent true fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // The label and the later String share the name missingId without clashing, because Java
        // labels have their own namespace. Each break jumps past the return to the throw, with id
        // still holding the failing lookup.
        missingId: {
            id = R.id.btnChooseCountry;
            // Lookups run in the order written, and the first null ends the search, so only one
            // missing view is ever reported even if several are absent.
            Button btnChooseCountry = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseCountry == null) {
                break missingId;
            }

            id = R.id.btnCommit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etBirthday;
            EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
            if (etBirthday == null) {
                break missingId;
            }

            id = R.id.etIdNum;
            EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
            if (etIdNum == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etQQ;
            EditText etQQ = ViewBindings.findChildViewById(rootView, id);
            if (etQQ == null) {
                break missingId;
            }

            id = R.id.etZipCode;
            EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
            if (etZipCode == null) {
                break missingId;
            }

            id = R.id.rlDataArea;
            RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
            if (rlDataArea == null) {
                break missingId;
            }

            id = R.id.rlGenderFemale;
            RelativeLayout rlGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (rlGenderFemale == null) {
                break missingId;
            }

            id = R.id.rlGenderMale;
            RelativeLayout rlGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (rlGenderMale == null) {
                break missingId;
            }

            id = R.id.spnQQ;
            Spinner spnQQ = ViewBindings.findChildViewById(rootView, id);
            if (spnQQ == null) {
                break missingId;
            }

            id = R.id.tilAddress;
            TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilAddress == null) {
                break missingId;
            }

            id = R.id.tilBirthday;
            TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthday == null) {
                break missingId;
            }

            id = R.id.tilIdNum;
            TextInputLayout tilIdNum = ViewBindings.findChildViewById(rootView, id);
            if (tilIdNum == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilQQ;
            TextInputLayout tilQQ = ViewBindings.findChildViewById(rootView, id);
            if (tilQQ == null) {
                break missingId;
            }

            id = R.id.tilZipCode;
            TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
            if (tilZipCode == null) {
                break missingId;
            }

            id = R.id.tvGenderError;
            TextView tvGenderError = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderError == null) {
                break missingId;
            }

            id = R.id.tvProvinceError;
            TextView tvProvinceError = ViewBindings.findChildViewById(rootView, id);
            if (tvProvinceError == null) {
                break missingId;
            }

            id = R.id.viewError;
            // Looked up as a plain View, because the value is used only as the root handed to the
            // nested binding below.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // Runs before viewLoading is looked up, so an exception from this nested bind stops
            // the remaining lookups and surfaces instead of the throw at the end of this method.
            CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            // The loading sub-layout is wrapped the same way, after every other lookup has
            // succeeded.
            CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

            // The cast requires the layout's top element to be a RelativeLayout; otherwise it
            // throws ClassCastException.
            return new FragmentAccDataBinding((RelativeLayout) rootView, btnChooseCountry,
                    btnCommit, etAddress, etBirthday, etIdNum, etName, etQQ, etZipCode, rlDataArea,
                    rlGenderFemale, rlGenderMale, spnQQ, tilAddress, tilBirthday, tilIdNum, tilName,
                    tilQQ, tilZipCode, tvGenderError, tvProvinceError, binding_viewError,
                    binding_viewLoading);
        }
        // For example, if the eleven lookups before spnQQ succeed and spnQQ is absent, id is
        // R.id.spnQQ, and getResourceName supplies that view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a holder with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
