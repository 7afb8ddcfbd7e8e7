/*
 * Binds the popupwindow_item_splash layout: contentTv, hintTv, noTv and titleTv TextViews plus an
 * okRl RelativeLayout, all under a RelativeLayout root. Either inflate overload leads to bind,
 * which looks up the five children in the order contentTv, hintTv, noTv, okRl, titleTv. All five
 * must exist. The first absent one stops the lookups and is reported through a
 * NullPointerException carrying its resource name.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class PopupwindowItemSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView noTv;

  /**
   * The view with this ID has to be a RelativeLayout; a different widget class fails when the
   * lookup result is assigned in bind.
   */
  @NonNull
  public final RelativeLayout okRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, with every view already checked.
   */
  private PopupwindowItemSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView hintTv, @NonNull TextView noTv,
      @NonNull RelativeLayout okRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.hintTv = hintTv;
    this.noTv = noTv;
    this.okRl = okRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_item_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowItemSplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.okRl;
      // If okRl and titleTv are both missing, only okRl is named, because the search stops at the
      // first failure.
      RelativeLayout okRl = ViewBindings.findChildViewById(rootView, id);
      if (okRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopupwindowItemSplashBinding((RelativeLayout) rootView, contentTv, hintTv, noTv,
          okRl, titleTv);
    }
    // id names whichever lookup failed; reaching here with only titleTv missing, for example,
    // yields the full resource name of R.id.titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
