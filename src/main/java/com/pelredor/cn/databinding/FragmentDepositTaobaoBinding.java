/*
 * Binds the fragment_deposit_taobao layout, a LinearLayout root with twenty-two required children:
 * four Buttons, six EditTexts, one ScrollView, three TextInputLayouts and eight TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent. Only when every lookup succeeds does
 * it call the private constructor, which copies the views into final public fields. The root stays
 * private and is reached through getRoot.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.cn.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDepositTaobaoBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; getRoot is the only way to reach it, and it is the view
     * to add to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each Button and EditText below is looked up on its own by id, so no field assumes where
     * another sits; their nesting is whatever the layout defines.
     */
    @NonNull
    public final Button btnCommitTaoBaoOrderStep2;

    @NonNull
    public final Button btnCommitTaoBaoOrderStep4;

    @NonNull
    public final Button btnGoTaoBao;

    @NonNull
    public final Button btnGoTaoBaoStep3;

    @NonNull
    public final EditText etIdNum;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassportNum;

    @NonNull
    public final EditText etTWNum;

    @NonNull
    public final EditText etTaoBaoOrderStep2;

    @NonNull
    public final EditText etTaoBaoOrderStep4;

    /**
     * findChildViewById searches the subtree of each child of the root, so views nested inside
     * this scroll view are still found by the other lookups.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * These fields hold the TextInputLayout wrapper views themselves, so wrapper-level calls such
     * as setError or setHint go to them rather than to an EditText field.
     */
    @NonNull
    public final TextInputLayout textInputLayoutAlipayName;

    @NonNull
    public final TextInputLayout textInputLayoutStep2;

    @NonNull
    public final TextInputLayout textInputLayoutStep4;

    @NonNull
    public final TextView tvCommitTaoBaoOrderStep4;

    @NonNull
    public final TextView tvErrIdNum;

    @NonNull
    public final TextView tvGoTaoBaoStep3;

    @NonNull
    public final TextView tvIdNum;

    @NonNull
    public final TextView tvPassportNum;

    @NonNull
    public final TextView tvShowPicStep1;

    @NonNull
    public final TextView tvShowPicStep3;

    @NonNull
    public final TextView tvTWNum;

    /**
     * Private, so the only instances are those built by bind from views it has already checked for
     * null. Several parameters share a type, so the argument order in bind must match this list
     * exactly. Swapping two same-typed views would still compile and would bind the wrong widgets.
     */
    private FragmentDepositTaobaoBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCommitTaoBaoOrderStep2, @NonNull Button btnCommitTaoBaoOrderStep4,
            @NonNull Button btnGoTaoBao, @NonNull Button btnGoTaoBaoStep3, @NonNull EditText etIdNum,
            @NonNull EditText etName, @NonNull EditText etPassportNum, @NonNull EditText etTWNum,
            @NonNull EditText etTaoBaoOrderStep2, @NonNull EditText etTaoBaoOrderStep4,
            @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayoutAlipayName,
            @NonNull TextInputLayout textInputLayoutStep2, @NonNull TextInputLayout textInputLayoutStep4,
            @NonNull TextView tvCommitTaoBaoOrderStep4, @NonNull TextView tvErrIdNum,
            @NonNull TextView tvGoTaoBaoStep3, @NonNull TextView tvIdNum, @NonNull TextView tvPassportNum,
            @NonNull TextView tvShowPicStep1, @NonNull TextView tvShowPicStep3, @NonNull TextView tvTWNum) {
        this.rootView = rootView;
        this.btnCommitTaoBaoOrderStep2 = btnCommitTaoBaoOrderStep2;
        this.btnCommitTaoBaoOrderStep4 = btnCommitTaoBaoOrderStep4;
        this.btnGoTaoBao = btnGoTaoBao;
        this.btnGoTaoBaoStep3 = btnGoTaoBaoStep3;
        this.etIdNum = etIdNum;
        this.etName = etName;
        this.etPassportNum = etPassportNum;
        this.etTWNum = etTWNum;
        this.etTaoBaoOrderStep2 = etTaoBaoOrderStep2;
        this.etTaoBaoOrderStep4 = etTaoBaoOrderStep4;
        this.scrollView = scrollView;
        this.textInputLayoutAlipayName = textInputLayoutAlipayName;
        this.textInputLayoutStep2 = textInputLayoutStep2;
        this.textInputLayoutStep4 = textInputLayoutStep4;
        this.tvCommitTaoBaoOrderStep4 = tvCommitTaoBaoOrderStep4;
        this.tvErrIdNum = tvErrIdNum;
        this.tvGoTaoBaoStep3 = tvGoTaoBaoStep3;
        this.tvIdNum = tvIdNum;
        this.tvPassportNum = tvPassportNum;
        this.tvShowPicStep1 = tvShowPicStep1;
        this.tvShowPicStep3 = tvShowPicStep3;
        this.tvTWNum = tvTWNum;
    }

    /**
     * Returns the narrower LinearLayout type, which still satisfies the View return type that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes have nothing to build layout params from, so
     * the view gets none until a caller adds it to a container.
     */
    @NonNull
    public static FragmentDepositTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositTaobaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attach is false so
        // the call returns the layout root, which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.fragment_deposit_taobao, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so callers that
        // attach must pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositTaobaoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookups run in the same order as the field declarations, so when several ids are
        // absent the exception names the earliest one, for example btnGoTaoBao ahead of etIdNum.
        missingId: {
            id = R.id.btnCommitTaoBaoOrderStep2;
            Button btnCommitTaoBaoOrderStep2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCommitTaoBaoOrderStep2 == null) {
                break missingId;
            }

            id = R.id.btnCommitTaoBaoOrderStep4;
            Button btnCommitTaoBaoOrderStep4 = ViewBindings.findChildViewById(rootView, id);
            if (btnCommitTaoBaoOrderStep4 == null) {
                break missingId;
            }

            id = R.id.btnGoTaoBao;
            Button btnGoTaoBao = ViewBindings.findChildViewById(rootView, id);
            if (btnGoTaoBao == null) {
                break missingId;
            }

            id = R.id.btnGoTaoBaoStep3;
            Button btnGoTaoBaoStep3 = ViewBindings.findChildViewById(rootView, id);
            if (btnGoTaoBaoStep3 == null) {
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

            id = R.id.etPassportNum;
            EditText etPassportNum = ViewBindings.findChildViewById(rootView, id);
            if (etPassportNum == null) {
                break missingId;
            }

            id = R.id.etTWNum;
            EditText etTWNum = ViewBindings.findChildViewById(rootView, id);
            if (etTWNum == null) {
                break missingId;
            }

            id = R.id.etTaoBaoOrderStep2;
            EditText etTaoBaoOrderStep2 = ViewBindings.findChildViewById(rootView, id);
            if (etTaoBaoOrderStep2 == null) {
                break missingId;
            }

            id = R.id.etTaoBaoOrderStep4;
            EditText etTaoBaoOrderStep4 = ViewBindings.findChildViewById(rootView, id);
            if (etTaoBaoOrderStep4 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // findChildViewById is generic, so the type check happens at this assignment. If the
            // id belongs to a view of another class, this line throws ClassCastException instead
            // of breaking out to the missing-view message.
            id = R.id.textInputLayoutAlipayName;
            TextInputLayout textInputLayoutAlipayName = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutAlipayName == null) {
                break missingId;
            }

            id = R.id.textInputLayoutStep2;
            TextInputLayout textInputLayoutStep2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutStep2 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutStep4;
            TextInputLayout textInputLayoutStep4 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutStep4 == null) {
                break missingId;
            }

            id = R.id.tvCommitTaoBaoOrderStep4;
            TextView tvCommitTaoBaoOrderStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitTaoBaoOrderStep4 == null) {
                break missingId;
            }

            id = R.id.tvErrIdNum;
            TextView tvErrIdNum = ViewBindings.findChildViewById(rootView, id);
            if (tvErrIdNum == null) {
                break missingId;
            }

            id = R.id.tvGoTaoBaoStep3;
            TextView tvGoTaoBaoStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTaoBaoStep3 == null) {
                break missingId;
            }

            id = R.id.tvIdNum;
            TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNum == null) {
                break missingId;
            }

            id = R.id.tvPassportNum;
            TextView tvPassportNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPassportNum == null) {
                break missingId;
            }

            id = R.id.tvShowPicStep1;
            TextView tvShowPicStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPicStep1 == null) {
                break missingId;
            }

            id = R.id.tvShowPicStep3;
            TextView tvShowPicStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPicStep3 == null) {
                break missingId;
            }

            id = R.id.tvTWNum;
            TextView tvTWNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTWNum == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups found a view. The cast throws
            // ClassCastException if the view passed to bind has a root that is not a LinearLayout.
            return new FragmentDepositTaobaoBinding((LinearLayout) rootView,
                    btnCommitTaoBaoOrderStep2, btnCommitTaoBaoOrderStep4, btnGoTaoBao,
                    btnGoTaoBaoStep3, etIdNum, etName, etPassportNum, etTWNum,
                    etTaoBaoOrderStep2, etTaoBaoOrderStep4, scrollView, textInputLayoutAlipayName,
                    textInputLayoutStep2, textInputLayoutStep4, tvCommitTaoBaoOrderStep4,
                    tvErrIdNum, tvGoTaoBaoStep3, tvIdNum, tvPassportNum, tvShowPicStep1,
                    tvShowPicStep3, tvTWNum);
        }
        // Runs only after a break, with id naming the failing view. If only the last lookup fails,
        // the message reads Missing required view with ID: followed by a name of the form
        // package:id/tvTWNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
