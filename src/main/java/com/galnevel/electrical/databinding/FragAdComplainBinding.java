/*
 * Gives typed access to frag_ad_complain, whose one required view is the text_tip text; bind
 * returns a binding holding it or throws when it is absent.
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
 * Binds frag_ad_complain: the text_tip notice.
 */
public final class FragAdComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTip;

  private FragAdComplainBinding(@NonNull LinearLayout rootView, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAdComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAdComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ad_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAdComplainBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block can only mean text_tip is missing,
    // so the message always names text_tip.
    missingId: {
      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragAdComplainBinding((LinearLayout) rootView, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
