/*
 * Binds the frag_mock_exam_new layout: an action bar, a history title, a RecyclerView, a rules
 * container, a start button and a stat-card row. inflate produces the view tree and passes its
 * root to bind, which finds the six children by id in a fixed order. bind stores them with the
 * root, or throws naming the first id it could not find.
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

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragMockExamNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as WActionBar, so the view under R.id.action must be that class, or the generic lookup
   * throws ClassCastException.
   */
  @NonNull
  public final WActionBar action;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final TextView startExamBtn;

  @NonNull
  public final LinearLayout statCards;

  /**
   * Private; only bind constructs instances, after confirming each of the six views exists.
   */
  private FragMockExamNewBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull TextView historyTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rulesContainer, @NonNull TextView startExamBtn,
      @NonNull LinearLayout statCards) {
    this.rootView = rootView;
    this.action = action;
    this.historyTitle = historyTitle;
    this.recyclerView = recyclerView;
    this.rulesContainer = rulesContainer;
    this.startExamBtn = startExamBtn;
    this.statCards = statCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMockExamNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMockExamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs in order
    // to cast it.
    View root = inflater.inflate(R.layout.frag_mock_exam_new, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMockExamNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out of the block leaves id pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // When several views are absent, the earliest in this sequence is the one reported. If both
      // recyclerView and statCards are missing, the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rulesContainer;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.startExamBtn;
      TextView startExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (startExamBtn == null) {
        break missingId;
      }

      id = R.id.statCards;
      LinearLayout statCards = ViewBindings.findChildViewById(rootView, id);
      if (statCards == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragMockExamNewBinding((ConstraintLayout) rootView, action, historyTitle,
          recyclerView, rulesContainer, startExamBtn, statCards);
    }
    // getResourceName gives the full package, type and entry name, so the exception text
    // identifies the missing view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
