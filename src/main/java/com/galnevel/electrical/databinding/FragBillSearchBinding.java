/*
 * Inflates the frag_bill_search layout, or takes an already inflated root, and exposes its root
 * ConstraintLayout plus five required child views as typed final fields. Both inflate overloads
 * end in bind, which looks up each view by id in a fixed order. It builds the instance through the
 * private constructor only once every lookup succeeds, so a returned binding never holds a null
 * view. A missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.noober.background.view.BLLinearLayout;
import com.galnevel.electrical.R;

public final class FragBillSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final BLLinearLayout llTop;

  @NonNull
  public final SuperTextView textWx;

  @NonNull
  public final SuperTextView textZfb;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private FragBillSearchBinding(@NonNull ConstraintLayout rootView, @NonNull WActionBar action,
      @NonNull ImageView contentIv, @NonNull BLLinearLayout llTop, @NonNull SuperTextView textWx,
      @NonNull SuperTextView textZfb) {
    this.rootView = rootView;
    this.action = action;
    this.contentIv = contentIv;
    this.llTop = llTop;
    this.textWx = textWx;
    this.textZfb = textZfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBillSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_bill_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBillSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.ll_top;
      BLLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.text_wx;
      SuperTextView textWx = ViewBindings.findChildViewById(rootView, id);
      if (textWx == null) {
        break missingId;
      }

      id = R.id.text_zfb;
      SuperTextView textZfb = ViewBindings.findChildViewById(rootView, id);
      if (textZfb == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragBillSearchBinding((ConstraintLayout) rootView, action, contentIv, llTop,
          textWx, textZfb);
    }
    // The name has the form package:type/entry. For example, a missing content_iv is reported as
    // "Missing required view with ID: com.galnevel.electrical:id/content_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
