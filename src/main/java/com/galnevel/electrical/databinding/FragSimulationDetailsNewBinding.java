/*
 * Holds typed references to the views of the frag_simulation_details_new layout: an action bar, a
 * SimulationCanvas, image and text pairs for reset and save, a put-away image and a LinearLayout
 * container. A caller either calls inflate, which builds the layout and passes its root to bind,
 * or passes an existing root straight to bind. bind looks up every id in a fixed order and returns
 * a complete instance, or throws on the first id it cannot find. All references are final and
 * point into the single tree returned by getRoot.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;
import com.galnevel.electrical.ui.widget.SimulationCanvas;

/**
 * 仿真页
 */
public final class FragSimulationDetailsNewBinding implements ViewBinding {
  /**
   * Top of the view tree. It must be a ConstraintLayout because bind casts the view it receives to
   * that type. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final SimulationCanvas canvas;

  @NonNull
  public final ImageView ivPutAway;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private FragSimulationDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WActionBar action, @NonNull SimulationCanvas canvas, @NonNull ImageView ivPutAway,
      @NonNull ImageView ivReset, @NonNull ImageView ivSave, @NonNull TextView tvReset,
      @NonNull TextView tvSave, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.action = action;
    this.canvas = canvas;
    this.ivPutAway = ivPutAway;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSimulationDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimulationDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it. attachToRoot is always
    // false, so the inflater returns the layout root itself rather than the parent. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.frag_simulation_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSimulationDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the first missing view id is reported.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.canvas;
      // The result is assigned to a SimulationCanvas, so a view of another type under this id
      // fails here with a ClassCastException instead of taking the missing-id path.
      SimulationCanvas canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.iv_put_away;
      ImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. It throws ClassCastException if the root
      // handed to bind is not a ConstraintLayout.
      return new FragSimulationDetailsNewBinding((ConstraintLayout) rootView, action, canvas,
          ivPutAway, ivReset, ivSave, tvReset, tvSave, view1);
    }
    // id still holds the value from the failed lookup. For example, if iv_save is absent, the
    // message names iv_save and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
