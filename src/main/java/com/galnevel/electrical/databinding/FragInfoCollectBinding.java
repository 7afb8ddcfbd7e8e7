/*
 * Binds the frag_info_collect layout to typed fields: a WActionBar and three TitleViews under a
 * LinearLayout root. Both inflate methods end in bind, which resolves the four views and only then
 * builds the instance. Because the root is cast to LinearLayout, getRoot is typed as LinearLayout.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.TitleView;
import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragInfoCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final TitleView devices;

  @NonNull
  public final TitleView use;

  @NonNull
  public final TitleView user;

  private FragInfoCollectBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull TitleView devices, @NonNull TitleView use, @NonNull TitleView user) {
    this.rootView = rootView;
    this.action = action;
    this.devices = devices;
    this.use = use;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_info_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is action, devices, use, user. If devices is missing, id remains
   * R.id.devices, use and user are skipped, and the error names devices.
   */
  @NonNull
  public static FragInfoCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.devices;
      TitleView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.use;
      TitleView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.user;
      TitleView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new FragInfoCollectBinding((LinearLayout) rootView, action, devices, use, user);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
