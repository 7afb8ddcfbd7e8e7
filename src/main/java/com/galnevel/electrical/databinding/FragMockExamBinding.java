/*
 * Binds the frag_mock_exam layout: a RelativeLayout header holding a back image and a title, a
 * history title, a RecyclerView, a rules container, a start button and a stat-card row. inflate
 * builds the tree and calls bind, which resolves the eight child ids in order and either stores
 * all of them in final fields or throws naming the first one absent.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragMockExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout header bound from R.id.action; a view of another class under that id makes
   * the generic lookup throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout action;

  /**
   * Resolved from the id back_iv, the only id here not spelled like its field.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView historyTitle;

  /**
   * The binding only holds the RecyclerView; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final TextView startExamBtn;

  @NonNull
  public final LinearLayout statCards;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes only views it has already found non-null.
   */
  private FragMockExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout action, @NonNull ImageView backIv, @NonNull TextView historyTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rulesContainer,
      @NonNull TextView startExamBtn, @NonNull LinearLayout statCards, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.action = action;
    this.backIv = backIv;
    this.historyTitle = historyTitle;
    this.recyclerView = recyclerView;
    this.rulesContainer = rulesContainer;
    this.startExamBtn = startExamBtn;
    this.statCards = statCards;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; parent, if given, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.frag_mock_exam, parent, false);
    if (attachToParent) {
      // Attaching manually needs a non-null parent; a null parent with attachToParent true throws
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMockExamBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that a break can report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.action;
      RelativeLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Same assign, find, break pattern as above; the order of these steps decides which id is
      // reported when several are missing.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragMockExamBinding((ConstraintLayout) rootView, action, backIv, historyTitle,
          recyclerView, rulesContainer, startExamBtn, statCards, titleTv);
    }
    // If historyTitle is present but recyclerView is missing, id still equals R.id.recyclerView,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
