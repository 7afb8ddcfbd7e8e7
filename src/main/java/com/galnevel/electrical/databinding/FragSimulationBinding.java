/*
 * Binds the frag_simulation layout, whose root is a ConstraintLayout, to four LinearLayout rows
 * plus a title container and two text views. inflate builds the tree and hands its root to bind.
 * bind requires all seven ids and throws for the first one it cannot find.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

/**
 * No back button or action view is bound here, unlike the shorthand bindings. This binding holds
 * only the seven views that bind looks up.
 */
public final class FragSimulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four rows sharing the ll prefix (basic wiring, double switch, single switch, socket) are each
   * a required LinearLayout. The click handling for them is set outside this binding.
   */
  @NonNull
  public final LinearLayout llBasicWiring;

  @NonNull
  public final LinearLayout llDoubleSwitch;

  @NonNull
  public final LinearLayout llSingleSwitch;

  @NonNull
  public final LinearLayout llSocket;

  /**
   * A LinearLayout that bind requires alongside tvTitle and tvSubtitle.
   */
  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragSimulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBasicWiring, @NonNull LinearLayout llDoubleSwitch,
      @NonNull LinearLayout llSingleSwitch, @NonNull LinearLayout llSocket,
      @NonNull LinearLayout titleLl, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBasicWiring = llBasicWiring;
    this.llDoubleSwitch = llDoubleSwitch;
    this.llSingleSwitch = llSingleSwitch;
    this.llSocket = llSocket;
    this.titleLl = titleLl;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root instead of the parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.frag_simulation, parent, false);
    // A true flag with a null parent fails on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSimulationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception below.
    int id;
    missingId: {
      // Each lookup assigns id first, so that if the view is absent, the reported id is exactly
      // the one being searched.
      id = R.id.ll_basic_wiring;
      LinearLayout llBasicWiring = ViewBindings.findChildViewById(rootView, id);
      if (llBasicWiring == null) {
        break missingId;
      }

      id = R.id.ll_double_switch;
      LinearLayout llDoubleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleSwitch == null) {
        break missingId;
      }

      id = R.id.ll_single_switch;
      LinearLayout llSingleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSwitch == null) {
        break missingId;
      }

      id = R.id.ll_socket;
      LinearLayout llSocket = ViewBindings.findChildViewById(rootView, id);
      if (llSocket == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. Casting the root to ConstraintLayout
      // fails if the layout's root is of any other type.
      return new FragSimulationBinding((ConstraintLayout) rootView, llBasicWiring, llDoubleSwitch,
          llSingleSwitch, llSocket, titleLl, tvSubtitle, tvTitle);
    }
    // Turns the failed id into its full resource name, for example
    // com.galnevel.electrical:id/ll_socket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
