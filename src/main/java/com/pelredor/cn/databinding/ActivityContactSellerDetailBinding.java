/*
 * Binds the views of the activity_contact_seller_detail layout, rooted in a RelativeLayout, to 27
 * public final fields. The inflate overloads build the layout and hand its root to bind, which
 * checks each required child in turn. bind wraps the included viewItemBid and viewLoading layouts
 * in their own binding classes and keeps every other view as its raw widget type. Only when all
 * lookups succeed does bind call the private constructor, so a binding never holds a null field.
 * The first missing child stops the search and is reported by name in a NullPointerException, and
 * getRoot returns the view bind received.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContactSellerDetailBinding implements ViewBinding {
    /**
     * Each public field is final and assigned once in the constructor, so a binding always
     * reflects the views found at bind time.
     */
    public final AppBarLayout appBarLayout;
    public final Button btnDeposit;
    public final LinearLayout llCalculation;
    public final LinearLayout llCaseContainer;
    public final LinearLayout llPayDelay;
    /**
     * Typed as RelativeLayout; bind casts the view found under R.id.rvNotEnough to that class, so
     * a different widget there throws ClassCastException.
     */
    public final RelativeLayout rvNotEnough;
    /**
     * Not public like the others; callers reach it through getRoot, which narrows the ViewBinding
     * return type to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ScrollView svRoot;
    /**
     * Held as AppCompatTextView rather than TextView, so the view under this id must be that class
     * or a subclass for the cast in bind to pass.
     */
    public final AppCompatTextView textViewServiceFeeDiscount;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    public final TextView tvCaseTitle;
    public final TextView tvDeclare;
    public final TextView tvDelayPayment;
    public final TextView tvExchangeRate;
    public final TextView tvNotEnougnAccountBalance;
    public final TextView tvNotEnougnPayable;
    public final TextView tvOrderBonus;
    public final TextView tvOrderFee;
    public final TextView tvOrderNum;
    public final TextView tvSection1Payment;
    public final TextView tvSection1PaymentTop;
    public final TextView tvWonPriceJPY;
    public final TextView tvWonPriceRMB;
    public final TextView tvWonQuantity;
    /**
     * viewItemBid and viewLoading hold bindings built from included views, not the views
     * themselves.
     */
    public final ItemBidedCreateshiporderBinding viewItemBid;
    public final CommonLoadingBinding viewLoading;
    /**
     * Unlike viewItemBid and viewLoading, this child is kept as a plain ConstraintLayout with no
     * binding of its own.
     */
    public final ConstraintLayout viewServiceFeeDiscount;

    /**
     * Private and called from one place, the innermost branch of bind, after all 27 lookups have
     * returned non-null. Argument order must match the field list exactly, since many neighbours
     * share the TextView type and a swap would still compile.
     */
    private ActivityContactSellerDetailBinding(RelativeLayout rootView, AppBarLayout appBarLayout, Button btnDeposit, LinearLayout llCalculation, LinearLayout llCaseContainer, LinearLayout llPayDelay, RelativeLayout rvNotEnough, ScrollView svRoot, AppCompatTextView textViewServiceFeeDiscount, TextView textViewTitle, Toolbar toolbar, TextView tvCaseTitle, TextView tvDeclare, TextView tvDelayPayment, TextView tvExchangeRate, TextView tvNotEnougnAccountBalance, TextView tvNotEnougnPayable, TextView tvOrderBonus, TextView tvOrderFee, TextView tvOrderNum, TextView tvSection1Payment, TextView tvSection1PaymentTop, TextView tvWonPriceJPY, TextView tvWonPriceRMB, TextView tvWonQuantity, ItemBidedCreateshiporderBinding viewItemBid, CommonLoadingBinding viewLoading, ConstraintLayout viewServiceFeeDiscount) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnDeposit = btnDeposit;
        this.llCalculation = llCalculation;
        this.llCaseContainer = llCaseContainer;
        this.llPayDelay = llPayDelay;
        this.rvNotEnough = rvNotEnough;
        this.svRoot = svRoot;
        this.textViewServiceFeeDiscount = textViewServiceFeeDiscount;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.tvCaseTitle = tvCaseTitle;
        this.tvDeclare = tvDeclare;
        this.tvDelayPayment = tvDelayPayment;
        this.tvExchangeRate = tvExchangeRate;
        this.tvNotEnougnAccountBalance = tvNotEnougnAccountBalance;
        this.tvNotEnougnPayable = tvNotEnougnPayable;
        this.tvOrderBonus = tvOrderBonus;
        this.tvOrderFee = tvOrderFee;
        this.tvOrderNum = tvOrderNum;
        this.tvSection1Payment = tvSection1Payment;
        this.tvSection1PaymentTop = tvSection1PaymentTop;
        this.tvWonPriceJPY = tvWonPriceJPY;
        this.tvWonPriceRMB = tvWonPriceRMB;
        this.tvWonQuantity = tvWonQuantity;
        this.viewItemBid = viewItemBid;
        this.viewLoading = viewLoading;
        this.viewServiceFeeDiscount = viewServiceFeeDiscount;
    }

    /**
     * Covariant override: returns RelativeLayout, so callers can use the root without casting the
     * ViewBinding result.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root gets no layout params from a
     * parent.
     */
    public static ActivityContactSellerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContactSellerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root itself rather than parent;
        // addView then attaches it, which needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_seller_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    public static ActivityContactSellerDetailBinding bind(View rootView) {
        // id tracks the resource currently being looked up. It is reassigned before every lookup
        // so that, when one returns null, control falls through every closing brace to the throw
        // with id still naming that view.
        int id = R.id.appBarLayout;
        // findChildViewById searches below rootView and does not match rootView itself. It returns
        // a plain View, so each cast below checks only the type and the following if checks only
        // presence.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.btnDeposit;
            // A view under R.id.btnDeposit that is not a Button fails here with
            // ClassCastException, not with the missing-view message.
            Button btnDeposit = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDeposit);
            if (btnDeposit != null) {
                id = R.id.llCalculation;
                LinearLayout llCalculation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCalculation);
                if (llCalculation != null) {
                    id = R.id.llCaseContainer;
                    LinearLayout llCaseContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCaseContainer);
                    if (llCaseContainer != null) {
                        id = R.id.llPayDelay;
                        LinearLayout llPayDelay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llPayDelay);
                        if (llPayDelay != null) {
                            id = R.id.rvNotEnough;
                            RelativeLayout rvNotEnough = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rvNotEnough);
                            if (rvNotEnough != null) {
                                id = R.id.svRoot;
                                // The ScrollView cast means a child with this id of any other
                                // class aborts bind at this line.
                                ScrollView svRoot = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svRoot);
                                if (svRoot != null) {
                                    id = R.id.textViewServiceFeeDiscount;
                                    AppCompatTextView textViewServiceFeeDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewServiceFeeDiscount);
                                    if (textViewServiceFeeDiscount != null) {
                                        id = R.id.textViewTitle;
                                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                        if (textViewTitle != null) {
                                            id = R.id.toolbar;
                                            // Toolbar here is the androidx.appcompat class from
                                            // the imports; a platform android.widget.Toolbar under
                                            // this id would fail the cast.
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tvCaseTitle;
                                                // From tvCaseTitle down to tvWonQuantity the steps
                                                // repeat the same pattern with TextView casts; each
                                                // one that is reached means every view before it was
                                                // found.
                                                TextView tvCaseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCaseTitle);
                                                if (tvCaseTitle != null) {
                                                    id = R.id.tvDeclare;
                                                    TextView tvDeclare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeclare);
                                                    if (tvDeclare != null) {
                                                        id = R.id.tvDelayPayment;
                                                        TextView tvDelayPayment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelayPayment);
                                                        if (tvDelayPayment != null) {
                                                            id = R.id.tvExchangeRate;
                                                            TextView tvExchangeRate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvExchangeRate);
                                                            if (tvExchangeRate != null) {
                                                                id = R.id.tvNotEnougnAccountBalance;
                                                                TextView tvNotEnougnAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNotEnougnAccountBalance);
                                                                if (tvNotEnougnAccountBalance != null) {
                                                                    // Example: if every view through
                                                                    // tvNotEnougnAccountBalance exists but this one does
                                                                    // not, id is R.id.tvNotEnougnPayable when the throw
                                                                    // runs, and tvOrderBonus and all later views are
                                                                    // never looked up.
                                                                    id = R.id.tvNotEnougnPayable;
                                                                    TextView tvNotEnougnPayable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNotEnougnPayable);
                                                                    if (tvNotEnougnPayable != null) {
                                                                        id = R.id.tvOrderBonus;
                                                                        TextView tvOrderBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderBonus);
                                                                        if (tvOrderBonus != null) {
                                                                            id = R.id.tvOrderFee;
                                                                            TextView tvOrderFee = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderFee);
                                                                            if (tvOrderFee != null) {
                                                                                id = R.id.tvOrderNum;
                                                                                TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderNum);
                                                                                if (tvOrderNum != null) {
                                                                                    id = R.id.tvSection1Payment;
                                                                                    // tvSection1Payment and tvSection1PaymentTop are
                                                                                    // both required; because of the check order,
                                                                                    // tvSection1Payment is the one reported when both
                                                                                    // are missing.
                                                                                    TextView tvSection1Payment = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSection1Payment);
                                                                                    if (tvSection1Payment != null) {
                                                                                        id = R.id.tvSection1PaymentTop;
                                                                                        TextView tvSection1PaymentTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSection1PaymentTop);
                                                                                        if (tvSection1PaymentTop != null) {
                                                                                            id = R.id.tvWonPriceJPY;
                                                                                            // tvWonPriceJPY and tvWonPriceRMB are separate
                                                                                            // required TextViews; missing either one aborts bind
                                                                                            // even if the other is present.
                                                                                            TextView tvWonPriceJPY = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWonPriceJPY);
                                                                                            if (tvWonPriceJPY != null) {
                                                                                                id = R.id.tvWonPriceRMB;
                                                                                                TextView tvWonPriceRMB = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWonPriceRMB);
                                                                                                if (tvWonPriceRMB != null) {
                                                                                                    id = R.id.tvWonQuantity;
                                                                                                    TextView tvWonQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWonQuantity);
                                                                                                    if (tvWonQuantity != null) {
                                                                                                        id = R.id.viewItemBid;
                                                                                                        // viewItemBid is fetched as a plain View because it
                                                                                                        // is passed on to
                                                                                                        // ItemBidedCreateshiporderBinding.bind instead of
                                                                                                        // being cast.
                                                                                                        View viewItemBid = ViewBindings.findChildViewById(rootView, R.id.viewItemBid);
                                                                                                        if (viewItemBid != null) {
                                                                                                            // Bound immediately, before viewLoading is checked;
                                                                                                            // if a later lookup fails, this binding is discarded
                                                                                                            // along with the views already found.
                                                                                                            ItemBidedCreateshiporderBinding bindViewItemBid = ItemBidedCreateshiporderBinding.bind(viewItemBid);
                                                                                                            id = R.id.viewLoading;
                                                                                                            View viewLoading = ViewBindings.findChildViewById(rootView, R.id.viewLoading);
                                                                                                            if (viewLoading != null) {
                                                                                                                // Same pattern for the loading include: the found
                                                                                                                // view goes to CommonLoadingBinding.bind and only
                                                                                                                // the resulting binding is kept.
                                                                                                                CommonLoadingBinding bindViewLoading = CommonLoadingBinding.bind(viewLoading);
                                                                                                                id = R.id.viewServiceFeeDiscount;
                                                                                                                // The last of the 27 lookups; it is cast to
                                                                                                                // ConstraintLayout and stored directly rather than
                                                                                                                // wrapped in a binding.
                                                                                                                ConstraintLayout viewServiceFeeDiscount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewServiceFeeDiscount);
                                                                                                                if (viewServiceFeeDiscount != null) {
                                                                                                                    // The only return, reached at the innermost nesting
                                                                                                                    // level; it casts rootView to RelativeLayout, so a
                                                                                                                    // root of another type fails here even after every
                                                                                                                    // child was found.
                                                                                                                    return new ActivityContactSellerDetailBinding((RelativeLayout) rootView, appBarLayout, btnDeposit, llCalculation, llCaseContainer, llPayDelay, rvNotEnough, svRoot, textViewServiceFeeDiscount, textViewTitle, toolbar, tvCaseTitle, tvDeclare, tvDelayPayment, tvExchangeRate, tvNotEnougnAccountBalance, tvNotEnougnPayable, tvOrderBonus, tvOrderFee, tvOrderNum, tvSection1Payment, tvSection1PaymentTop, tvWonPriceJPY, tvWonPriceRMB, tvWonQuantity, bindViewItemBid, bindViewLoading, viewServiceFeeDiscount);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full name, such as package:id/tvOrderFee,
        // so the message identifies the missing view. With tvOrderFee absent, the text reads
        // Missing required view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name; nothing is
        // returned, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
