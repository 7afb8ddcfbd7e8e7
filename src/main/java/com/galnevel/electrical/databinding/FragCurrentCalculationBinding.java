/*
 * Inflates or binds the frag_current_calculation layout and exposes its ConstraintLayout root with
 * eighteen required children. These are an action bar, a TextView held as btnCalculate, two
 * EditTexts, four LinearLayouts, a NestedScrollView and nine further TextViews. bind looks them up
 * one at a time in declaration order, keeping the current id in a single local so the failure path
 * can name it. Only when all eighteen are found does it call the private constructor, so a
 * returned binding never has a null field.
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

public final class FragCurrentCalculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  /**
   * Typed as TextView, so whatever is declared under this id only needs to be a TextView or a
   * subclass of one.
   */
  @NonNull
  public final TextView btnCalculate;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final LinearLayout llFormulaSelector;

  @NonNull
  public final LinearLayout llInput1;

  @NonNull
  public final LinearLayout llInput2;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBreakerResult;

  @NonNull
  public final TextView tvCurrentResult;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvInputLabel1;

  @NonNull
  public final TextView tvInputLabel2;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvWireResult;

  /**
   * Ten parameters are TextViews and four are LinearLayouts, so a swapped pair in bind's call
   * would still compile. The assignments below rely purely on position.
   */
  private FragCurrentCalculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WActionBar action, @NonNull TextView btnCalculate, @NonNull EditText etInput1,
      @NonNull EditText etInput2, @NonNull LinearLayout llFormulaSelector,
      @NonNull LinearLayout llInput1, @NonNull LinearLayout llInput2, @NonNull LinearLayout llResult,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBreakerResult,
      @NonNull TextView tvCurrentResult, @NonNull TextView tvFormula,
      @NonNull TextView tvInputLabel1, @NonNull TextView tvInputLabel2, @NonNull TextView tvType,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvWireResult) {
    this.rootView = rootView;
    this.action = action;
    this.btnCalculate = btnCalculate;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.llFormulaSelector = llFormulaSelector;
    this.llInput1 = llInput1;
    this.llInput2 = llInput2;
    this.llResult = llResult;
    this.scrollView = scrollView;
    this.tvBreakerResult = tvBreakerResult;
    this.tvCurrentResult = tvCurrentResult;
    this.tvFormula = tvFormula;
    this.tvInputLabel1 = tvInputLabel1;
    this.tvInputLabel2 = tvInputLabel2;
    this.tvType = tvType;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvWireResult = tvWireResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCurrentCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCurrentCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. addView below attaches the root when
    // attachToParent is true, and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.frag_current_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCurrentCalculationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // Checks stop at the first miss, so with both etInput2 and tvType absent only etInput2 is
      // reported, because its lookup comes earlier.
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

      id = R.id.etInput1;
      // The generic lookup casts to EditText on assignment, so a view of an unrelated class under
      // this id throws ClassCastException instead of reaching the null check.
      EditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.etInput2;
      EditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      id = R.id.llFormulaSelector;
      LinearLayout llFormulaSelector = ViewBindings.findChildViewById(rootView, id);
      if (llFormulaSelector == null) {
        break missingId;
      }

      id = R.id.llInput1;
      LinearLayout llInput1 = ViewBindings.findChildViewById(rootView, id);
      if (llInput1 == null) {
        break missingId;
      }

      id = R.id.llInput2;
      LinearLayout llInput2 = ViewBindings.findChildViewById(rootView, id);
      if (llInput2 == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // Like every lookup here, this searches below rootView at any depth, so moving a view into
      // or out of a nested container does not change the binding.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBreakerResult;
      TextView tvBreakerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakerResult == null) {
        break missingId;
      }

      // tvCurrentResult, tvBreakerResult and tvWireResult are each looked up independently, so any
      // one missing fails the whole binding even if the others are present.
      id = R.id.tvCurrentResult;
      TextView tvCurrentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentResult == null) {
        break missingId;
      }

      id = R.id.tvFormula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tvInputLabel1;
      TextView tvInputLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel1 == null) {
        break missingId;
      }

      id = R.id.tvInputLabel2;
      TextView tvInputLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel2 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tvWireResult;
      TextView tvWireResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWireResult == null) {
        break missingId;
      }

      // Each argument's position must match the constructor's parameter list. The cast needs a
      // ConstraintLayout root, or ClassCastException is thrown after all eighteen lookups have
      // succeeded.
      return new FragCurrentCalculationBinding((ConstraintLayout) rootView, action, btnCalculate,
          etInput1, etInput2, llFormulaSelector, llInput1, llInput2, llResult, scrollView,
          tvBreakerResult, tvCurrentResult, tvFormula, tvInputLabel1, tvInputLabel2, tvType,
          tvUnit1, tvUnit2, tvWireResult);
    }
    // For example, a missing tvUnit2 yields "Missing required view with ID:
    // com.galnevel.electrical:id/tvUnit2".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, since they return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
