/*
 * Binds the frag_practice_new layout to typed fields: an action bar, seven numbered LinearLayouts,
 * four more LinearLayout sections and three TextViews under a ConstraintLayout root. Both inflate
 * overloads inflate frag_practice_new and delegate to bind, which resolves the fifteen children by
 * id in a fixed sequence. A complete set goes to the private constructor and is stored once; the
 * first absent id ends the sequence and is reported by its resource name in a
 * NullPointerException.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragPracticeNewBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, typed as ConstraintLayout so callers can use it
     * without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WActionBar action;

    /**
     * The seven numbered containers are looked up as btn_01 through btn_07 in that order, so a gap
     * in the sequence is reported at the lowest missing number.
     */
    @NonNull
    public final LinearLayout btn01;

    @NonNull
    public final LinearLayout btn02;

    @NonNull
    public final LinearLayout btn03;

    @NonNull
    public final LinearLayout btn04;

    @NonNull
    public final LinearLayout btn05;

    @NonNull
    public final LinearLayout btn06;

    @NonNull
    public final LinearLayout btn07;

    @NonNull
    public final LinearLayout llOrderPractice;

    @NonNull
    public final LinearLayout llPracticeMode;

    @NonNull
    public final LinearLayout llPracticeXian;

    @NonNull
    public final LinearLayout llStatistics;

    @NonNull
    public final TextView practiceNumberTv;

    @NonNull
    public final TextView tvPracticeModeTitle;

    @NonNull
    public final TextView wrongNumberTv;

    /**
     * Only bind invokes this, with all fifteen views already found under one root, so no field is
     * ever null.
     */
    private FragPracticeNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull WActionBar action, @NonNull LinearLayout btn01,
            @NonNull LinearLayout btn02, @NonNull LinearLayout btn03,
            @NonNull LinearLayout btn04, @NonNull LinearLayout btn05,
            @NonNull LinearLayout btn06, @NonNull LinearLayout btn07,
            @NonNull LinearLayout llOrderPractice, @NonNull LinearLayout llPracticeMode,
            @NonNull LinearLayout llPracticeXian, @NonNull LinearLayout llStatistics,
            @NonNull TextView practiceNumberTv, @NonNull TextView tvPracticeModeTitle,
            @NonNull TextView wrongNumberTv) {
        this.rootView = rootView;
        this.action = action;
        this.btn01 = btn01;
        this.btn02 = btn02;
        this.btn03 = btn03;
        this.btn04 = btn04;
        this.btn05 = btn05;
        this.btn06 = btn06;
        this.btn07 = btn07;
        this.llOrderPractice = llOrderPractice;
        this.llPracticeMode = llPracticeMode;
        this.llPracticeXian = llPracticeXian;
        this.llStatistics = llStatistics;
        this.practiceNumberTv = practiceNumberTv;
        this.tvPracticeModeTitle = tvPracticeModeTitle;
        this.wrongNumberTv = wrongNumberTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPracticeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPracticeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it build the root's layout params, and
        // attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.frag_practice_new, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPracticeNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // The labelled block is exited at the first null, so id keeps the failing resource id and
        // no later lookups run.
        missingId: {
            id = R.id.action;
            WActionBar action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            // Resource ids use underscores (btn_01) while the fields drop them (btn01); the
            // mapping is positional in this method, not derived from the names.
            id = R.id.btn_01;
            LinearLayout btn01 = ViewBindings.findChildViewById(rootView, id);
            if (btn01 == null) {
                break missingId;
            }

            id = R.id.btn_02;
            LinearLayout btn02 = ViewBindings.findChildViewById(rootView, id);
            if (btn02 == null) {
                break missingId;
            }

            id = R.id.btn_03;
            LinearLayout btn03 = ViewBindings.findChildViewById(rootView, id);
            if (btn03 == null) {
                break missingId;
            }

            id = R.id.btn_04;
            LinearLayout btn04 = ViewBindings.findChildViewById(rootView, id);
            if (btn04 == null) {
                break missingId;
            }

            id = R.id.btn_05;
            LinearLayout btn05 = ViewBindings.findChildViewById(rootView, id);
            if (btn05 == null) {
                break missingId;
            }

            id = R.id.btn_06;
            LinearLayout btn06 = ViewBindings.findChildViewById(rootView, id);
            if (btn06 == null) {
                break missingId;
            }

            id = R.id.btn_07;
            LinearLayout btn07 = ViewBindings.findChildViewById(rootView, id);
            if (btn07 == null) {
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

            id = R.id.ll_practice_xian;
            LinearLayout llPracticeXian = ViewBindings.findChildViewById(rootView, id);
            if (llPracticeXian == null) {
                break missingId;
            }

            id = R.id.ll_statistics;
            LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llStatistics == null) {
                break missingId;
            }

            id = R.id.practice_number_tv;
            TextView practiceNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (practiceNumberTv == null) {
                break missingId;
            }

            id = R.id.tv_practice_mode_title;
            TextView tvPracticeModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPracticeModeTitle == null) {
                break missingId;
            }

            id = R.id.wrong_number_tv;
            TextView wrongNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (wrongNumberTv == null) {
                break missingId;
            }

            // Throws ClassCastException before any binding exists if the root is not a
            // ConstraintLayout.
            return new FragPracticeNewBinding((ConstraintLayout) rootView, action, btn01, btn02,
                    btn03, btn04, btn05, btn06, btn07, llOrderPractice, llPracticeMode,
                    llPracticeXian, llStatistics, practiceNumberTv, tvPracticeModeTitle,
                    wrongNumberTv);
        }
        // Resolves the failing id to its full name; for example, a layout with btn_01 to btn_04
        // but no btn_05 produces a message ending in ":id/btn_05".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
