/*
 * Binds the frag_simulation_industry layout to typed fields: an action bar, a
 * SimulationIndustryCanvas, a RoundedImageView figure, a reference-figure image with its label,
 * reset and save image and text pairs, a put-away image and a LinearLayout. inflate builds the
 * layout and delegates to bind. bind can also wrap a root that is already inflated. It resolves
 * eleven ids one after another and either returns an instance with every field filled or throws a
 * NullPointerException naming the first absent id. Everything a caller touches afterwards is a
 * final reference into the tree from getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.galnevel.electrical.R;
import com.galnevel.electrical.ui.widget.SimulationIndustryCanvas;

/**
 * 行业应用仿真页 接线图, 参考图
 */
public final class FragSimulationIndustryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. If the layout root is any other type, bind
   * fails before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final SimulationIndustryCanvas canvas;

  @NonNull
  public final RoundedImageView ivFigure;

  @NonNull
  public final ImageView ivPutAway;

  @NonNull
  public final ImageView ivReferenceFigure;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvReferenceFigure;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout view1;

  /**
   * The arguments are positional, and several share a type (four ImageViews, three TextViews).
   * Swapping two of them compiles but binds the wrong widget, so the order must match the field it
   * is assigned to.
   */
  private FragSimulationIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WActionBar action, @NonNull SimulationIndustryCanvas canvas,
      @NonNull RoundedImageView ivFigure, @NonNull ImageView ivPutAway,
      @NonNull ImageView ivReferenceFigure, @NonNull ImageView ivReset, @NonNull ImageView ivSave,
      @NonNull TextView tvReferenceFigure, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.action = action;
    this.canvas = canvas;
    this.ivFigure = ivFigure;
    this.ivPutAway = ivPutAway;
    this.ivReferenceFigure = ivReferenceFigure;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.tvReferenceFigure = tvReferenceFigure;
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
  public static FragSimulationIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false. The returned
    // root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimulationIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never lets the inflater attach.
    // Attachment is done by hand below, and only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.frag_simulation_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException from bind, after inflation has
    // already happened.
    return bind(root);
  }

  @NonNull
  public static FragSimulationIndustryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the first missing view id is reported.
    int id;
    // The lookups run in the order action, canvas, iv_figure, iv_put_away, iv_reference_figure,
    // iv_reset, iv_save, tv_reference_figure, tv_reset, tv_save, view1. When several ids are
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.canvas;
      // Assigning to SimulationIndustryCanvas casts the found view, so a different widget type
      // under R.id.canvas raises ClassCastException rather than the missing-id error.
      SimulationIndustryCanvas canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }

      id = R.id.iv_figure;
      // Same cast rule as the canvas: the view under iv_figure must be a RoundedImageView, not
      // just any ImageView.
      RoundedImageView ivFigure = ViewBindings.findChildViewById(rootView, id);
      if (ivFigure == null) {
        break missingId;
      }

      id = R.id.iv_put_away;
      ImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.iv_reference_figure;
      ImageView ivReferenceFigure = ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceFigure == null) {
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

      id = R.id.tv_reference_figure;
      TextView tvReferenceFigure = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceFigure == null) {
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

      // Only reached when every one of the eleven lookups returned non-null, which backs the
      // @NonNull marks on the public fields.
      return new FragSimulationIndustryBinding((ConstraintLayout) rootView, action, canvas,
          ivFigure, ivPutAway, ivReferenceFigure, ivReset, ivSave, tvReferenceFigure, tvReset,
          tvSave, view1);
    }
    // getResourceName turns the numeric id left by the last assignment into its resource name for
    // the message. If tv_reset were missing, the error names tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
