/*
 * Binds the popupwindow_permission layout, which has a close ImageView, one content TextView, an
 * openRl RelativeLayout and a title TextView inside a RelativeLayout root. inflate builds the tree
 * and bind fetches the four children in the order closeIv, contentTv, openRl, titleTv. A binding
 * is returned only when all four are present. Otherwise the first missing one is named in a
 * NullPointerException.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class PopupwindowPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout openRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives views that bind has already confirmed non-null and stores them unchanged.
   */
  private PopupwindowPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull RelativeLayout openRl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.openRl = openRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving it detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.openRl;
      // openRl must be a RelativeLayout in the layout; another widget type fails when the lookup
      // result is assigned.
      RelativeLayout openRl = ViewBindings.findChildViewById(rootView, id);
      if (openRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Needs a RelativeLayout root for the cast to succeed.
      return new PopupwindowPermissionBinding((RelativeLayout) rootView, closeIv, contentTv,
          openRl, titleTv);
    }
    // With only titleTv missing, the first three lookups pass and the message names the resource
    // of R.id.titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
