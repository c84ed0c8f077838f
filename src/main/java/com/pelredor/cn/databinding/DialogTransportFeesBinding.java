/*
 * Keeps typed references to the views of a dialog layout that shows fee rows, a scrolling area and
 * a confirm button, so callers can fill and read them without repeated lookups. An instance comes
 * either from inflate, which builds the layout and hands its root to bind, or from bind called
 * directly on a root view. bind resolves fourteen child ids in a fixed order and constructs the
 * holder only if every one is found; otherwise it throws, naming the first absent id. As a result,
 * an instance never holds a partly filled set of references.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;

public final class DialogTransportFeesBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout before storing it, so
     * the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirmFees;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlDomesticTransport;

    @NonNull
    public final RelativeLayout rlInsurance;

    @NonNull
    public final RelativeLayout rlInternationalTransport;

    @NonNull
    public final ScrollView svFees;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDomesticTitle;

    @NonNull
    public final TextView tvDomesticTransportFee;

    @NonNull
    public final TextView tvInsurance;

    @NonNull
    public final TextView tvInternationalTitle;

    @NonNull
    public final TextView tvInternationalTransportFee;

    @NonNull
    public final TextView tvPackageId;

    @NonNull
    public final TextView tvShipSubtotal;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogTransportFeesBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmFees,
            @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlDomesticTransport,
            @NonNull RelativeLayout rlInsurance, @NonNull RelativeLayout rlInternationalTransport,
            @NonNull ScrollView svFees, @NonNull TextView tvCurrency, @NonNull TextView tvDomesticTitle,
            @NonNull TextView tvDomesticTransportFee, @NonNull TextView tvInsurance,
            @NonNull TextView tvInternationalTitle, @NonNull TextView tvInternationalTransportFee,
            @NonNull TextView tvPackageId, @NonNull TextView tvShipSubtotal) {
        this.rootView = rootView;
        this.btnConfirmFees = btnConfirmFees;
        this.llTitle = llTitle;
        this.rlDomesticTransport = rlDomesticTransport;
        this.rlInsurance = rlInsurance;
        this.rlInternationalTransport = rlInternationalTransport;
        this.svFees = svFees;
        this.tvCurrency = tvCurrency;
        this.tvDomesticTitle = tvDomesticTitle;
        this.tvDomesticTransportFee = tvDomesticTransportFee;
        this.tvInsurance = tvInsurance;
        this.tvInternationalTitle = tvInternationalTitle;
        this.tvInternationalTransportFee = tvInternationalTransportFee;
        this.tvPackageId = tvPackageId;
        this.tvShipSubtotal = tvShipSubtotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root; every other field refers to a descendant of it.
        return rootView;
    }

    @NonNull
    public static DialogTransportFeesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransportFeesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The parent only supplies
        // layout params for the root, and the attach happens explicitly below. With true, the
        // inflater would return the parent instead of the new root, and bind would search the
        // wrong view.
        View root = inflater.inflate(R.layout.dialog_transport_fees, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is missing, bind throws even though the root may already have been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogTransportFeesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // The label and the String declared after the block share the name missingId; Java keeps
        // labels in their own namespace, so they do not clash. Each break skips the return and
        // leaves id holding the lookup that failed.
        missingId: {
            id = R.id.btnConfirmFees;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when none has the id.
            Button btnConfirmFees = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmFees == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rlDomesticTransport;
            RelativeLayout rlDomesticTransport = ViewBindings.findChildViewById(rootView, id);
            if (rlDomesticTransport == null) {
                break missingId;
            }

            id = R.id.rlInsurance;
            RelativeLayout rlInsurance = ViewBindings.findChildViewById(rootView, id);
            if (rlInsurance == null) {
                break missingId;
            }

            id = R.id.rlInternationalTransport;
            RelativeLayout rlInternationalTransport = ViewBindings.findChildViewById(rootView, id);
            if (rlInternationalTransport == null) {
                break missingId;
            }

            id = R.id.svFees;
            ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
            if (svFees == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvDomesticTitle;
            TextView tvDomesticTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDomesticTitle == null) {
                break missingId;
            }

            id = R.id.tvDomesticTransportFee;
            TextView tvDomesticTransportFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDomesticTransportFee == null) {
                break missingId;
            }

            id = R.id.tvInsurance;
            TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvInsurance == null) {
                break missingId;
            }

            id = R.id.tvInternationalTitle;
            TextView tvInternationalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInternationalTitle == null) {
                break missingId;
            }

            id = R.id.tvInternationalTransportFee;
            TextView tvInternationalTransportFee = ViewBindings.findChildViewById(rootView, id);
            if (tvInternationalTransportFee == null) {
                break missingId;
            }

            id = R.id.tvPackageId;
            TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageId == null) {
                break missingId;
            }

            id = R.id.tvShipSubtotal;
            TextView tvShipSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvShipSubtotal == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new DialogTransportFeesBinding((LinearLayout) rootView, btnConfirmFees, llTitle,
                    rlDomesticTransport, rlInsurance, rlInternationalTransport, svFees, tvCurrency,
                    tvDomesticTitle, tvDomesticTransportFee, tvInsurance, tvInternationalTitle,
                    tvInternationalTransportFee, tvPackageId, tvShipSubtotal);
        }
        // Converts the numeric id to its full resource name for the message. For example, if the
        // first nine lookups succeed and tvInsurance is absent, id holds R.id.tvInsurance and the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's non-null result, so a layout lacking a
        // view fails here rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
