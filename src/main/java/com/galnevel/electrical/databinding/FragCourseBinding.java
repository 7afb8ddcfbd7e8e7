/*
 * Inflates or binds the frag_course layout and exposes its ConstraintLayout root with an action
 * bar and two required RecyclerViews. bind resolves action, recyclerView and recyclerView1 in that
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class FragCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Both RecyclerView parameters share a type, so their order decides which field gets which list;
   * only bind calls this.
   */
  private FragCourseBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.action = action;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The attach is done by hand below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.frag_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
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

      // recyclerView1 is its own id, checked separately; finding recyclerView does not satisfy
      // this lookup.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new FragCourseBinding((ConstraintLayout) rootView, action, recyclerView, recyclerView1
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
