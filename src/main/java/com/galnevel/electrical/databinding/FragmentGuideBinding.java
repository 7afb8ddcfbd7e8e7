/*
 * Binds the fragment_guide layout, whose root is a RelativeLayout, to typed fields for a
 * background image, a text view and a nested RelativeLayout. inflate builds the layout and passes
 * its root to bind. bind looks up these three ids in order and either builds the instance or
 * throws naming the first one missing.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragmentGuideBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts its argument to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImag;

  @NonNull
  public final TextView btNameTv;

  /**
   * A nested RelativeLayout separate from the root. btNameTv is a separate field and is not looked
   * up inside it.
   */
  @NonNull
  public final RelativeLayout okRl;

  private FragmentGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImag,
      @NonNull TextView btNameTv, @NonNull RelativeLayout okRl) {
    this.rootView = rootView;
    this.bgImag = bgImag;
    this.btNameTv = btNameTv;
    this.okRl = okRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the first missing view id is reported.
    int id;
    missingId: {
      id = R.id.bgImag;
      ImageView bgImag = ViewBindings.findChildViewById(rootView, id);
      if (bgImag == null) {
        break missingId;
      }

      id = R.id.btNameTv;
      TextView btNameTv = ViewBindings.findChildViewById(rootView, id);
      if (btNameTv == null) {
        break missingId;
      }

      id = R.id.okRl;
      RelativeLayout okRl = ViewBindings.findChildViewById(rootView, id);
      if (okRl == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentGuideBinding((RelativeLayout) rootView, bgImag, btNameTv, okRl);
    }
    // id still holds the failing lookup's id. If only okRl is absent, the message names okRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
