/*
 * Wraps the item_mistake_notebook_new layout so callers reach each child through a typed final
 * field instead of repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up all eight children by ID in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The constructor is private, so bind is the only way an
 * instance is built, and every field is set once there. getRoot returns the LinearLayout that all
 * the other views sit under.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.galnevel.electrical.R;

public final class ItemMistakeNotebookNewBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout answersLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final SuperTextView correctAnswerTv;
    @NonNull
    public final TextView detailTv;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView questionTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final SuperTextView yourAnswerTv;

    /**
     * Takes views already found by bind and does no checks itself; it relies on bind having
     * rejected nulls.
     */
    private ItemMistakeNotebookNewBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout answersLayout,
                                          @NonNull LinearLayout bottomLayout,
                                          @NonNull SuperTextView correctAnswerTv,
                                          @NonNull TextView detailTv,
                                          @NonNull View divider,
                                          @NonNull TextView questionTv,
                                          @NonNull TextView timeTv,
                                          @NonNull SuperTextView yourAnswerTv) {
        this.rootView = rootView;
        this.answersLayout = answersLayout;
        this.bottomLayout = bottomLayout;
        this.correctAnswerTv = correctAnswerTv;
        this.detailTv = detailTv;
        this.divider = divider;
        this.questionTv = questionTv;
        this.timeTv = timeTv;
        this.yourAnswerTv = yourAnswerTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached.
     */
    @NonNull
    public static ItemMistakeNotebookNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMistakeNotebookNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // still returning this layout's own root, which bind needs; true would return the parent
        // instead.
        View root = inflater.inflate(R.layout.item_mistake_notebook_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMistakeNotebookNewBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each error message is built from the ID
        // just searched.
        int id;
        id = R.id.answersLayout;
        LinearLayout answersLayout = ViewBindings.findChildViewById(rootView, id);
        // Views are checked in the order listed, so if several are absent only the first is
        // reported, answersLayout if it is among them.
        if (answersLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.correctAnswerTv;
        SuperTextView correctAnswerTv = ViewBindings.findChildViewById(rootView, id);
        if (correctAnswerTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailTv;
        TextView detailTv = ViewBindings.findChildViewById(rootView, id);
        if (detailTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.questionTv;
        TextView questionTv = ViewBindings.findChildViewById(rootView, id);
        if (questionTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.timeTv;
        TextView timeTv = ViewBindings.findChildViewById(rootView, id);
        if (timeTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.yourAnswerTv;
        SuperTextView yourAnswerTv = ViewBindings.findChildViewById(rootView, id);
        if (yourAnswerTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a LinearLayout; any other root type raises
        // ClassCastException rather than the missing-view error.
        return new ItemMistakeNotebookNewBinding((LinearLayout) rootView,
                answersLayout, bottomLayout, correctAnswerTv,
                detailTv, divider, questionTv,
                timeTv, yourAnswerTv);
    }
}
