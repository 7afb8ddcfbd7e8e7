/*
 * Gives typed access to item_answering: the details and title texts of one item. bind looks up
 * details_tv before title_tv and returns a binding only when both are found.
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
 * Binds item_answering: a tip's title_tv and its details_tv.
 */
public final class ItemAnsweringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView titleTv;

  private ItemAnsweringBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailsTv = detailsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps bind's input the item's own root rather than parent;
    // parent gets it only through addView when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweringBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: if both views are missing, the message names
    // details_tv, because the block exits before title_tv is searched.
    missingId: {
      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires item_answering's root to be a LinearLayout; otherwise ClassCastException.
      return new ItemAnsweringBinding((LinearLayout) rootView, detailsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
