/*
 * Gives typed access to item_complain, a FrameLayout root holding one TitleView, title_tv; bind
 * returns the binding or throws when title_tv is absent.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.TitleView;
import com.galnevel.electrical.R;

/**
 * Binds item_complain: one complaint category as a TitleView row.
 */
public final class ItemComplainBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and bind casts rootView to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleView titleTv;

  private ItemComplainBinding(@NonNull FrameLayout rootView, @NonNull TitleView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView joins it to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplainBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the throw after this block always names title_tv.
    missingId: {
      id = R.id.title_tv;
      TitleView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemComplainBinding((FrameLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
