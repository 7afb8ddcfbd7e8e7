/*
 * Holds the views of the frag_mnemonics layout. Either inflate overload builds the tree and passes
 * the root to bind, which must find both the action bar and the RecyclerView, or it throws.
 * getRoot() returns the root that was bound, and the public fields expose the two child views.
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

public final class FragMnemonicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final RecyclerView recyclerView;

  private FragMnemonicsBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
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
  public static FragMnemonicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so any layout parameters declared on it in the
    // layout are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMnemonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_mnemonics, parent, false);
    // Adding is done here rather than by the inflater, so bind always receives the layout's own
    // root view. A null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMnemonicsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and each failure breaks out with id still set to the id that failed.
    // Only the first missing view is reported, even when both are absent.
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragMnemonicsBinding((ConstraintLayout) rootView, action, recyclerView);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
