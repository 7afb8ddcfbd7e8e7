/*
 * Binds the frag_opinion layout, a LinearLayout root with an action bar, two BLEditText inputs and
 * a SuperTextView, to typed fields. Inflating leads into bind, which looks up the four children in
 * declaration order and either builds the binding or throws naming the first absent id.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.noober.background.view.BLEditText;
import com.galnevel.electrical.R;

public final class FragOpinionBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WActionBar action;

    @NonNull
    public final BLEditText input;

    @NonNull
    public final BLEditText phone;

    @NonNull
    public final SuperTextView submit;

    /**
     * Reached only from bind once all four views are found, so every field is non-null.
     */
    private FragOpinionBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
            @NonNull BLEditText input, @NonNull BLEditText phone, @NonNull SuperTextView submit) {
        this.rootView = rootView;
        this.action = action;
        this.input = input;
        this.phone = phone;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment is left to the explicit addView call,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frag_opinion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOpinionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Order matters for error reporting: if both input and phone are absent, only input is
        // named.
        missingId: {
            id = R.id.action;
            WActionBar action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.input;
            BLEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.phone;
            BLEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.submit;
            SuperTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the root passed in is not a LinearLayout.
            return new FragOpinionBinding((LinearLayout) rootView, action, input, phone, submit);
        }
        // Produces a name like "package:id/phone" for the message, so the absent view can be found
        // in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
