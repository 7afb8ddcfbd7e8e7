/*
 * Binds the popup_formula_selector layout, whose LinearLayout root must contain a ListView with ID
 * lvFormulas. inflate builds the layout and bind checks for that ListView. bind returns a binding
 * that exposes the ListView, or throws a NullPointerException naming lvFormulas when it is absent.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class PopupFormulaSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvFormulas;

  private PopupFormulaSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvFormulas) {
    this.rootView = rootView;
    this.lvFormulas = lvFormulas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormulaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormulaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_formula_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormulaSelectorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.lvFormulas;
      ListView lvFormulas = ViewBindings.findChildViewById(rootView, id);
      if (lvFormulas == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a LinearLayout.
      return new PopupFormulaSelectorBinding((LinearLayout) rootView, lvFormulas);
    }
    // Reachable only through the break, so id here is always R.id.lvFormulas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
