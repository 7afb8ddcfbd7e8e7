/*
 * Binds the frag_simulation_details layout, whose root is a LinearLayout, to a SimulationCanvas
 * and four header views. Both inflate overloads build the tree and then call bind. bind requires
 * all five ids and either builds the binding or throws for the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;
import com.galnevel.electrical.ui.widget.SimulationCanvas;

public final class FragSimulationDetailsBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field typed with a custom view class, so the layout element with this id must be a
   * SimulationCanvas.
   */
  @NonNull
  public final SimulationCanvas canvas;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvTitle;

  private FragSimulationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SimulationCanvas canvas, @NonNull ImageView ivBack, @NonNull ImageView ivReset,
      @NonNull ImageView ivSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.canvas = canvas;
    this.ivBack = ivBack;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSimulationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimulationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_simulation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSimulationDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.canvas;
      // A view with the canvas id that is not a SimulationCanvas throws ClassCastException when
      // assigned here, rather than being reported as missing.
      SimulationCanvas canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a LinearLayout for the cast to
      // succeed.
      return new FragSimulationDetailsBinding((LinearLayout) rootView, canvas, ivBack, ivReset,
          ivSave, tvTitle);
    }
    // The message names the first missing id in lookup order, such as
    // com.galnevel.electrical:id/iv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
