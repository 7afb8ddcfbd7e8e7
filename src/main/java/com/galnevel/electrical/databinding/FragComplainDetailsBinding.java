/*
 * Inflates or binds the frag_complain_details layout and exposes its LinearLayout root with seven
 * required children: an action bar, two BLEditText fields, a TextView, two RecyclerViews and a
 * SuperTextView. bind resolves them by id in declaration order and hands them to the private
 * constructor in that same order. Any absent view aborts binding with a NullPointerException
 * carrying the first missing id's name, so a returned binding always has all seven views.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.coorchice.library.SuperTextView;
import com.noober.background.view.BLEditText;
import com.galnevel.electrical.R;

public final class FragComplainDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WActionBar action;

  @NonNull
  public final BLEditText input;

  @NonNull
  public final BLEditText phone;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView submit;

  /**
   * Parameters input and phone share a type, as do recycler and recyclerView. Swapping two of them
   * at a call site would compile and silently bind the wrong view to each field.
   */
  private FragComplainDetailsBinding(@NonNull LinearLayout rootView, @NonNull WActionBar action,
      @NonNull BLEditText input, @NonNull BLEditText phone, @NonNull TextView reasonTv,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerView,
      @NonNull SuperTextView submit) {
    this.rootView = rootView;
    this.action = action;
    this.input = input;
    this.phone = phone;
    this.reasonTv = reasonTv;
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragComplainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragComplainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters.
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_complain_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragComplainDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.action;
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.input;
      BLEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.phone;
      BLEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // recycler and recyclerView are separate ids, and both must be present; the second lookup is
      // not a fallback for the first.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      SuperTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, and the cast requires
      // a LinearLayout root.
      return new FragComplainDetailsBinding((LinearLayout) rootView, action, input, phone,
          reasonTv, recycler, recyclerView, submit);
    }
    // For example, a missing reason_tv yields "com.galnevel.electrical:id/reason_tv" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
