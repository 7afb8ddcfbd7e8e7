/*
 * Binds the item_popupwindow layout, giving typed access to a hint title, hint content, and two
 * TextViews named no and ok inside a RelativeLayout root. inflate produces the view tree and
 * passes it to bind, which looks up the four children in the order content, title, no, ok. A
 * binding is returned only when all four are found. The first missing one aborts with a
 * NullPointerException carrying its resource name.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class ItemPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintContentTextView;

  @NonNull
  public final TextView hintTitleTextView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  /**
   * Only bind calls this, after confirming none of the four views is null.
   */
  private ItemPopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintContentTextView, @NonNull TextView hintTitleTextView,
      @NonNull TextView no, @NonNull TextView ok) {
    this.rootView = rootView;
    this.hintContentTextView = hintContentTextView;
    this.hintTitleTextView = hintTitleTextView;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Content is looked up before title, so if both are absent the error names
      // hintContentTextView.
      id = R.id.hintContentTextView;
      TextView hintContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintContentTextView == null) {
        break missingId;
      }

      id = R.id.hintTitleTextView;
      TextView hintTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleTextView == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPopupwindowBinding((RelativeLayout) rootView, hintContentTextView,
          hintTitleTextView, no, ok);
    }
    // Example: if the layout lacks the ok view, the first three lookups succeed, id is left at
    // R.id.ok, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
