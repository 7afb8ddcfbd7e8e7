/*
 * Binds the frag_recycler layout, a LinearLayout root holding an action bar, a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Inflation leads into bind, which resolves the three
 * children in order and either builds the binding or throws naming the first absent id.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galnevel.electrical.R;

public final class FragRecyclerBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WActionBar action;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smart;

    /**
     * Called only from bind after all three lookups succeed, so the fields are never null.
     */
    private FragRecyclerBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smart) {
        this.rootView = rootView;
        this.action = action;
        this.recyclerView = recyclerView;
        this.smart = smart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attachment waits for the addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frag_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Lookups go action, then recyclerView, then smart, and the first miss leaves the block
        // with its id still set.
        missingId: {
            id = R.id.action;
            WActionBar action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
            if (smart == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the root is not a LinearLayout.
            return new FragRecyclerBinding((LinearLayout) rootView, action, recyclerView, smart);
        }
        // Names the absent view in the message; for example, a layout without smart gives a name
        // ending in ":id/smart".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
