/*
 * Binds the frag_home layout to typed fields so callers reach its twelve child views without
 * repeated lookups. Both inflate methods inflate the layout and then call bind, and bind can also
 * be called on a tree inflated elsewhere. bind finds every required view by id, then passes them
 * with the ConstraintLayout root to the private constructor. The fields never change after
 * construction, and getRoot returns the root for the caller to display or attach.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llKnowledgeList;

  @NonNull
  public final LinearLayout llShortcutRow1;

  @NonNull
  public final LinearLayout llShortcutRow2;

  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llStartPractice;

  @NonNull
  public final LinearLayout llTheory;

  @NonNull
  public final LinearLayout llWrongReview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvShortcutTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private FragHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llKnowledgeList,
      @NonNull LinearLayout llShortcutRow1, @NonNull LinearLayout llShortcutRow2,
      @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartPractice,
      @NonNull LinearLayout llTheory, @NonNull LinearLayout llWrongReview,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvKnowledgeTitle,
      @NonNull TextView tvShortcutTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llKnowledgeList = llKnowledgeList;
    this.llShortcutRow1 = llShortcutRow1;
    this.llShortcutRow2 = llShortcutRow2;
    this.llSimulation = llSimulation;
    this.llStartPractice = llStartPractice;
    this.llTheory = llTheory;
    this.llWrongReview = llWrongReview;
    this.recyclerView = recyclerView;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvShortcutTitle = tvShortcutTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the layout root rather than the parent. Attaching is done in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * twelve are found. For example, if ll_knowledge_list is found but ll_shortcut_row1 is not, id
   * is left at R.id.ll_shortcut_row1, the later views are never looked up, and the error names
   * only that view.
   */
  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ll_shortcut_row1;
      LinearLayout llShortcutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llShortcutRow1 == null) {
        break missingId;
      }

      id = R.id.ll_shortcut_row2;
      LinearLayout llShortcutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llShortcutRow2 == null) {
        break missingId;
      }

      id = R.id.ll_simulation;
      LinearLayout llSimulation = ViewBindings.findChildViewById(rootView, id);
      if (llSimulation == null) {
        break missingId;
      }

      id = R.id.ll_start_practice;
      LinearLayout llStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (llStartPractice == null) {
        break missingId;
      }

      id = R.id.ll_theory;
      LinearLayout llTheory = ViewBindings.findChildViewById(rootView, id);
      if (llTheory == null) {
        break missingId;
      }

      id = R.id.ll_wrong_review;
      LinearLayout llWrongReview = ViewBindings.findChildViewById(rootView, id);
      if (llWrongReview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shortcut_title;
      TextView tvShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new FragHomeBinding((ConstraintLayout) rootView, llKnowledgeList, llShortcutRow1,
          llShortcutRow2, llSimulation, llStartPractice, llTheory, llWrongReview, recyclerView,
          tvKnowledgeTitle, tvShortcutTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
