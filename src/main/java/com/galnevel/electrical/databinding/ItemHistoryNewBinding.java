/*
 * Gives typed access to item_history_new: the name, score and time texts of one record. bind
 * resolves name_tv, score_tv and time_tv in that order and returns a binding only when all three
 * are found, else throws naming the first missing one.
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

import com.galnevel.electrical.R;

/**
 * Binds item_history_new: a paper's name_tv, its score_tv and its time_tv.
 */
public final class ItemHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView timeTv;

  private ItemHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView scoreTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the item's own root; addView attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: with name_tv present and score_tv missing, the break leaves id at R.id.score_tv, so
    // the message ends in id/score_tv and time_tv is never searched.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Any root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemHistoryNewBinding((LinearLayout) rootView, nameTv, scoreTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
