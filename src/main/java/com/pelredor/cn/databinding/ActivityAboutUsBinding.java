/*
 * Gives typed, non-null references to the views of the activity_about_us layout. The inflate
 * overloads build that layout and hand its root to bind. bind looks up nine child views by
 * resource ID in a fixed order and calls the private constructor only once every lookup has found
 * a view. The root itself is kept private and returned by getRoot. If any view is absent, bind
 * stops at the first gap and throws, naming that view's resource.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAboutUsBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView imageViewLogo;
    /**
     * Kept private and exposed through getRoot; bind casts the inflated root to ConstraintLayout,
     * so a layout whose root is another type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView textViewAppVersion;
    public final AppCompatTextView textViewIcp;
    public final AppCompatTextView textViewPrivacyPolicy;
    public final AppCompatTextView textViewServiceAgreement;
    public final TextView textviewTitle;
    public final Toolbar toolbar;
    public final ConstraintLayout viewPrivacyPolicy;

    /**
     * Private, so instances come only from bind, which passes only views it has found non-null;
     * the public fields therefore never hold null.
     */
    private ActivityAboutUsBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, AppCompatImageView imageViewLogo, AppCompatTextView textViewAppVersion, AppCompatTextView textViewIcp, AppCompatTextView textViewPrivacyPolicy, AppCompatTextView textViewServiceAgreement, TextView textviewTitle, Toolbar toolbar, ConstraintLayout viewPrivacyPolicy) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageViewLogo = imageViewLogo;
        this.textViewAppVersion = textViewAppVersion;
        this.textViewIcp = textViewIcp;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewServiceAgreement = textViewServiceAgreement;
        this.textviewTitle = textviewTitle;
        this.toolbar = toolbar;
        this.viewPrivacyPolicy = viewPrivacyPolicy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so no parent is touched and the caller must attach getRoot()
     * itself.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed at false and attaches by hand afterwards, so the view
        // handed to bind is always the layout's own root rather than the parent; a non-null parent
        // still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        // id is updated before each lookup, so when the chain falls through it holds the first
        // view that was not found.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.imageViewLogo;
            AppCompatImageView imageViewLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewLogo);
            if (imageViewLogo != null) {
                id = R.id.textViewAppVersion;
                AppCompatTextView textViewAppVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewAppVersion);
                if (textViewAppVersion != null) {
                    id = R.id.textViewIcp;
                    AppCompatTextView textViewIcp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewIcp);
                    if (textViewIcp != null) {
                        id = R.id.textViewPrivacyPolicy;
                        AppCompatTextView textViewPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewPrivacyPolicy);
                        if (textViewPrivacyPolicy != null) {
                            id = R.id.textViewServiceAgreement;
                            AppCompatTextView textViewServiceAgreement = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewServiceAgreement);
                            if (textViewServiceAgreement != null) {
                                id = R.id.textviewTitle;
                                TextView textviewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textviewTitle);
                                if (textviewTitle != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.viewPrivacyPolicy;
                                        ConstraintLayout viewPrivacyPolicy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewPrivacyPolicy);
                                        if (viewPrivacyPolicy != null) {
                                            // Reached only when all nine lookups succeed.
                                            return new ActivityAboutUsBinding((ConstraintLayout) rootView, appBarLayout, imageViewLogo, textViewAppVersion, textViewIcp, textViewPrivacyPolicy, textViewServiceAgreement, textviewTitle, toolbar, viewPrivacyPolicy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if appBarLayout and imageViewLogo exist but textViewAppVersion does not, id is
        // R.id.textViewAppVersion here, later views are never searched, and the message ends with
        // its full resource name, ending in id/textViewAppVersion.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
