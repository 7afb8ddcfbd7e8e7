/*
 * Wraps the frag_ohms_law layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands the root to bind,
 * which finds each required child by id, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. The resulting object holds the root and eight
 * child references, none of which change after construction.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragOhmsLawBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, so the public
     * fields cover just the named children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WActionBar action;

    @NonNull
    public final TextView btnCalculate;

    @NonNull
    public final EditText etCurrent;

    @NonNull
    public final EditText etResistance;

    @NonNull
    public final EditText etVoltage;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvResult;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
     * for the whole life of the binding.
     */
    private FragOhmsLawBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
            @NonNull TextView btnCalculate, @NonNull EditText etCurrent,
            @NonNull EditText etResistance, @NonNull EditText etVoltage,
            @NonNull LinearLayout llResult, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.action = action;
        this.btnCalculate = btnCalculate;
        this.etCurrent = etCurrent;
        this.etResistance = etResistance;
        this.etVoltage = etVoltage;
        this.llResult = llResult;
        this.scrollView = scrollView;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOhmsLawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOhmsLawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can build layout params for the root, but attachToRoot stays
        // false so that the addView below is the one place the root joins the parent.
        View root = inflater.inflate(R.layout.frag_ohms_law, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOhmsLawBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so if several views are absent
        // only the earliest one in this order is reported.
        missingId: {
            id = R.id.action;
            WActionBar action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.btnCalculate;
            TextView btnCalculate = ViewBindings.findChildViewById(rootView, id);
            if (btnCalculate == null) {
                break missingId;
            }

            id = R.id.etCurrent;
            EditText etCurrent = ViewBindings.findChildViewById(rootView, id);
            if (etCurrent == null) {
                break missingId;
            }

            id = R.id.etResistance;
            EditText etResistance = ViewBindings.findChildViewById(rootView, id);
            if (etResistance == null) {
                break missingId;
            }

            id = R.id.etVoltage;
            EditText etVoltage = ViewBindings.findChildViewById(rootView, id);
            if (etVoltage == null) {
                break missingId;
            }

            id = R.id.llResult;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here rather than the missing-view error.
            return new FragOhmsLawBinding((ConstraintLayout) rootView, action, btnCalculate,
                    etCurrent, etResistance, etVoltage, llResult, scrollView, tvResult);
        }
        // Turns the numeric id into its full resource name; for example, a layout without
        // etVoltage gives a message ending in ":id/etVoltage".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
