/*
 * Binds the popupwindow_permission2 layout, exposing a close ImageView, two content TextViews, an
 * openRl RelativeLayout and a title TextView under a RelativeLayout root. bind resolves them in
 * the order closeIv, contentTv, contentTv2, openRl, titleTv and builds the binding only when every
 * lookup succeeds. Any gap ends the search with a NullPointerException whose message ends with the
 * missing view's resource name.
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

public final class PopupwindowPermission2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  /**
   * A second content text view with its own ID, looked up separately from contentTv, so the layout
   * must declare both.
   */
  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final RelativeLayout openRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind reaches this, after all five lookups have returned non-null views.
   */
  private PopupwindowPermission2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull TextView contentTv2,
      @NonNull RelativeLayout openRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.contentTv2 = contentTv2;
    this.openRl = openRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPermission2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_permission2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPermission2Binding bind(@NonNull View rootView) {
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

      id = R.id.contentTv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.openRl;
      RelativeLayout openRl = ViewBindings.findChildViewById(rootView, id);
      if (openRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here.
      return new PopupwindowPermission2Binding((RelativeLayout) rootView, closeIv, contentTv,
          contentTv2, openRl, titleTv);
    }
    // Because lookups stop at the first null, a layout lacking contentTv2 reports R.id.contentTv2
    // even if openRl or titleTv are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
