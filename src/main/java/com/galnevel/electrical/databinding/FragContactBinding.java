/*
 * Inflates or binds the frag_contact layout and exposes its ConstraintLayout root with an action
 * bar and three TitleView children: bill, complain and opinion. bind checks them in that order and
 * constructs the binding only when all four are found.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.TitleView;
import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final TitleView bill;

  @NonNull
  public final TitleView complain;

  @NonNull
  public final TitleView opinion;

  /**
   * The three TitleView parameters are interchangeable by type. Their order here and in bind's
   * call must agree, or fields would point at the wrong views without any compile error.
   */
  private FragContactBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull TitleView bill, @NonNull TitleView complain, @NonNull TitleView opinion) {
    this.rootView = rootView;
    this.action = action;
    this.bill = bill;
    this.complain = complain;
    this.opinion = opinion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bill;
      TitleView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      // If bill is present but complain and opinion are not, binding stops here with id set to
      // R.id.complain, and opinion is never looked up.
      id = R.id.complain;
      TitleView complain = ViewBindings.findChildViewById(rootView, id);
      if (complain == null) {
        break missingId;
      }

      id = R.id.opinion;
      TitleView opinion = ViewBindings.findChildViewById(rootView, id);
      if (opinion == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragContactBinding((ConstraintLayout) rootView, action, bill, complain, opinion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
