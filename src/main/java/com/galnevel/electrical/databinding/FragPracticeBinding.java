/*
 * Binds the frag_practice layout to thirteen typed child references under a ConstraintLayout root:
 * seven LinearLayout sections, five TextViews and a ProgressBar. Either inflate overload inflates
 * frag_practice and then calls bind, which resolves every child by resource id in declaration
 * order. If all lookups succeed, the private constructor stores them once; otherwise the first
 * absent id is turned into a NullPointerException. Unlike its siblings here, this binding has no
 * action bar field.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragPracticeBinding implements ViewBinding {
    /**
     * The tree's top view, reachable only through getRoot; the public fields below are its
     * descendants, not separate roots.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llLearningTool;

    @NonNull
    public final LinearLayout llOrderPractice;

    @NonNull
    public final LinearLayout llPracticeMode;

    @NonNull
    public final LinearLayout llSimulateExam;

    @NonNull
    public final LinearLayout llSkill;

    @NonNull
    public final LinearLayout llStatistics;

    @NonNull
    public final LinearLayout llTheory;

    @NonNull
    public final TextView practiceNumberTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLearningToolTitle;

    @NonNull
    public final TextView tvPracticeModeTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView wrongNumberTv;

    /**
     * Private so that the only way to get an instance is through bind, which guarantees all
     * thirteen arguments were found in the same tree.
     */
    private FragPracticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llLearningTool, @NonNull LinearLayout llOrderPractice,
            @NonNull LinearLayout llPracticeMode, @NonNull LinearLayout llSimulateExam,
            @NonNull LinearLayout llSkill, @NonNull LinearLayout llStatistics,
            @NonNull LinearLayout llTheory, @NonNull TextView practiceNumberTv,
            @NonNull ProgressBar progressBar, @NonNull TextView tvLearningToolTitle,
            @NonNull TextView tvPracticeModeTitle, @NonNull TextView tvTitle,
            @NonNull TextView wrongNumberTv) {
        this.rootView = rootView;
        this.llLearningTool = llLearningTool;
        this.llOrderPractice = llOrderPractice;
        this.llPracticeMode = llPracticeMode;
        this.llSimulateExam = llSimulateExam;
        this.llSkill = llSkill;
        this.llStatistics = llStatistics;
        this.llTheory = llTheory;
        this.practiceNumberTv = practiceNumberTv;
        this.progressBar = progressBar;
        this.tvLearningToolTitle = tvLearningToolTitle;
        this.tvPracticeModeTitle = tvPracticeModeTitle;
        this.tvTitle = tvTitle;
        this.wrongNumberTv = wrongNumberTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params; the caller adds it to
        // a container later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent, and the conditional addView then attaches it exactly once.
        View root = inflater.inflate(R.layout.frag_practice, parent, false);
        // When this is true the parent must not be null, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPracticeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Each lookup searches the descendants of rootView, and the labelled block is left at the
        // first null so that id still holds the failing resource id when the message is built.
        missingId: {
            id = R.id.ll_learning_tool;
            LinearLayout llLearningTool = ViewBindings.findChildViewById(rootView, id);
            if (llLearningTool == null) {
                break missingId;
            }

            id = R.id.ll_order_practice;
            LinearLayout llOrderPractice = ViewBindings.findChildViewById(rootView, id);
            if (llOrderPractice == null) {
                break missingId;
            }

            id = R.id.ll_practice_mode;
            LinearLayout llPracticeMode = ViewBindings.findChildViewById(rootView, id);
            if (llPracticeMode == null) {
                break missingId;
            }

            id = R.id.ll_simulate_exam;
            LinearLayout llSimulateExam = ViewBindings.findChildViewById(rootView, id);
            if (llSimulateExam == null) {
                break missingId;
            }

            id = R.id.ll_skill;
            LinearLayout llSkill = ViewBindings.findChildViewById(rootView, id);
            if (llSkill == null) {
                break missingId;
            }

            id = R.id.ll_statistics;
            LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llStatistics == null) {
                break missingId;
            }

            id = R.id.ll_theory;
            LinearLayout llTheory = ViewBindings.findChildViewById(rootView, id);
            if (llTheory == null) {
                break missingId;
            }

            id = R.id.practice_number_tv;
            TextView practiceNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (practiceNumberTv == null) {
                break missingId;
            }

            // The progress bar is required like the other children, so a layout variant that drops
            // it fails binding rather than leaving this field null.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_learning_tool_title;
            TextView tvLearningToolTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLearningToolTitle == null) {
                break missingId;
            }

            id = R.id.tv_practice_mode_title;
            TextView tvPracticeModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPracticeModeTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wrong_number_tv;
            TextView wrongNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (wrongNumberTv == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root is a ConstraintLayout; a different
            // root type throws ClassCastException, not the missing-view exception below.
            return new FragPracticeBinding((ConstraintLayout) rootView, llLearningTool,
                    llOrderPractice, llPracticeMode, llSimulateExam, llSkill, llStatistics,
                    llTheory, practiceNumberTv, progressBar, tvLearningToolTitle,
                    tvPracticeModeTitle, tvTitle, wrongNumberTv);
        }
        // Reached only through a break, so id is the first missing view; for example, a layout
        // lacking wrong_number_tv but having the rest gives a name ending in
        // ":id/wrong_number_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
