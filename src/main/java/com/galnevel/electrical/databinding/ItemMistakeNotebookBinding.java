/*
 * Ties the item_mistake_notebook layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds the four TextViews by id and wraps them together with the
 * LinearLayout root. Callers fill a row through the public fields and show getRoot.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

/**
 * Binds item_mistake_notebook: a wrong question's questionTv, timeTv, yourAnswerTv and
 * correctAnswerTv.
 */
public final class ItemMistakeNotebookBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctAnswerTv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView yourAnswerTv;

  private ItemMistakeNotebookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctAnswerTv, @NonNull TextView questionTv, @NonNull TextView timeTv,
      @NonNull TextView yourAnswerTv) {
    this.rootView = rootView;
    this.correctAnswerTv = correctAnswerTv;
    this.questionTv = questionTv;
    this.timeTv = timeTv;
    this.yourAnswerTv = yourAnswerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMistakeNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMistakeNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent; the root is then added by hand and handed to bind.
    View root = inflater.inflate(R.layout.item_mistake_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMistakeNotebookBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.correctAnswerTv;
      TextView correctAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.yourAnswerTv;
      TextView yourAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast expects the given view to be the
      // layout's LinearLayout root.
      return new ItemMistakeNotebookBinding((LinearLayout) rootView, correctAnswerTv, questionTv, timeTv, yourAnswerTv);
    }
    // Turns the missing id into its resource name for the message; a layout without timeTv, for
    // example, fails here naming timeTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
