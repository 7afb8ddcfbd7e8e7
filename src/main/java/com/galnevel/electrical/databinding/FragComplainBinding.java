/*
 * Inflates or binds the frag_complain layout and exposes its ConstraintLayout root with two
 * required children, an action bar and a RecyclerView. bind checks action before recyclerView and
 * throws a NullPointerException naming the first one missing; otherwise it returns a fully
 * populated binding.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragComplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances come only from bind, so both view fields are never null.
   */
  private FragComplainBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.action = action;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens at inflate time. The manual addView below attaches only when asked, and it
    // requires parent to be non-null then.
    View root = inflater.inflate(R.layout.frag_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragComplainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the declared RecyclerView type is enforced by a cast on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragComplainBinding((ConstraintLayout) rootView, action, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
