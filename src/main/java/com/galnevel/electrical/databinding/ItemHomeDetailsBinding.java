/*
 * Gives typed access to item_home_details: the explanation and title texts of one entry. bind
 * finds explanation_tv before title_tv and returns a binding only when both are present, otherwise
 * throwing with the missing view's name.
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
 * Binds item_home_details: a topic's title_tv and explanation_tv.
 */
public final class ItemHomeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explanationTv;

  @NonNull
  public final TextView titleTv;

  private ItemHomeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView explanationTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.explanationTv = explanationTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and passed to bind as is; addView attaches it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // With explanation_tv found and title_tv missing, id is R.id.title_tv at the break and the
    // message ends in id/title_tv.
    missingId: {
      id = R.id.explanation_tv;
      TextView explanationTv = ViewBindings.findChildViewById(rootView, id);
      if (explanationTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemHomeDetailsBinding((LinearLayout) rootView, explanationTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
