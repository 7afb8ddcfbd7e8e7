/*
 * Binds the item_moban layout: a RelativeLayout root holding an image and a second view referenced
 * as seleteView. bind finds img first, then seleteView, and builds the binding only if both are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class ItemMobanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as a plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View seleteView;

  private ItemMobanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull View seleteView) {
    this.rootView = rootView;
    this.img = img;
    this.seleteView = seleteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moban, parent, false);
    // With attachToParent true a null parent fails on addView, so callers that attach must pass
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seleteView;
      View seleteView = ViewBindings.findChildViewById(rootView, id);
      if (seleteView == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout.
      return new ItemMobanBinding((RelativeLayout) rootView, img, seleteView);
    }
    // Runs only after a break, with id holding R.id.img or R.id.seleteView depending on which
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
