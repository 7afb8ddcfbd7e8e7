/*
 * Binds the views of the frag_mock_answer layout: a header, a bar of counters, a progress display,
 * the question, four option rows, a fill-in input and confirm, previous and next controls. bind
 * looks up thirty views one by one in a fixed order, stopping at the first id that is missing. If
 * all are found, it stores them with the root in final fields. inflate only builds the tree,
 * optionally attaches it to a parent, and delegates to bind, so every construction path goes
 * through the same checks.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragMockAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.action as a RelativeLayout. The generic lookup casts to this type, so a view
   * of another class under that id fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final TextView answeredCountTv;

  /**
   * Bound from the id back_iv; the field name is the camel-case form of that id, as with
   * correctAnswerTv, progressBar and timeTv.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final FrameLayout confirmBtnWrap;

  /**
   * Typed as a plain View, so whatever widget the layout puts under confirmMask satisfies the
   * lookup.
   */
  @NonNull
  public final View confirmMask;

  @NonNull
  public final TextView correctAnswerTv;

  @NonNull
  public final TextView correctCountTv;

  /**
   * The only editable view in the binding. It is required like every other, so the layout must
   * contain it even for questions that show options instead.
   */
  @NonNull
  public final EditText fillBlankInput;

  @NonNull
  public final TextView nextTv;

  /**
   * option01 to option04 each pair a container with a Tag and a Content text view. bind requires
   * all twelve of these views, so a layout with fewer options cannot be bound.
   */
  @NonNull
  public final LinearLayout option01;

  @NonNull
  public final TextView option01Content;

  @NonNull
  public final TextView option01Tag;

  @NonNull
  public final LinearLayout option02;

  @NonNull
  public final TextView option02Content;

  @NonNull
  public final TextView option02Tag;

  @NonNull
  public final LinearLayout option03;

  @NonNull
  public final TextView option03Content;

  @NonNull
  public final TextView option03Tag;

  @NonNull
  public final LinearLayout option04;

  @NonNull
  public final TextView option04Content;

  @NonNull
  public final TextView option04Tag;

  @NonNull
  public final TextView prevTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView questionContentTv;

  @NonNull
  public final TextView questionTagTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView wrongCountTv;

  /**
   * Private and reached only from bind after every lookup succeeded, so all thirty views passed
   * here, plus the root, are non-null.
   */
  private FragMockAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout action,
      @NonNull TextView answeredCountTv, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomBar, @NonNull TextView confirmBtn,
      @NonNull FrameLayout confirmBtnWrap, @NonNull View confirmMask,
      @NonNull TextView correctAnswerTv, @NonNull TextView correctCountTv,
      @NonNull EditText fillBlankInput, @NonNull TextView nextTv, @NonNull LinearLayout option01,
      @NonNull TextView option01Content, @NonNull TextView option01Tag,
      @NonNull LinearLayout option02, @NonNull TextView option02Content,
      @NonNull TextView option02Tag, @NonNull LinearLayout option03,
      @NonNull TextView option03Content, @NonNull TextView option03Tag,
      @NonNull LinearLayout option04, @NonNull TextView option04Content,
      @NonNull TextView option04Tag, @NonNull TextView prevTv, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv, @NonNull TextView questionContentTv,
      @NonNull TextView questionTagTv, @NonNull TextView timeTv, @NonNull TextView wrongCountTv) {
    this.rootView = rootView;
    this.action = action;
    this.answeredCountTv = answeredCountTv;
    this.backIv = backIv;
    this.bottomBar = bottomBar;
    this.confirmBtn = confirmBtn;
    this.confirmBtnWrap = confirmBtnWrap;
    this.confirmMask = confirmMask;
    this.correctAnswerTv = correctAnswerTv;
    this.correctCountTv = correctCountTv;
    this.fillBlankInput = fillBlankInput;
    this.nextTv = nextTv;
    this.option01 = option01;
    this.option01Content = option01Content;
    this.option01Tag = option01Tag;
    this.option02 = option02;
    this.option02Content = option02Content;
    this.option02Tag = option02Tag;
    this.option03 = option03;
    this.option03Content = option03Content;
    this.option03Tag = option03Tag;
    this.option04 = option04;
    this.option04Content = option04Content;
    this.option04Tag = option04Tag;
    this.prevTv = prevTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.questionContentTv = questionContentTv;
    this.questionTagTv = questionTagTv;
    this.timeTv = timeTv;
    this.wrongCountTv = wrongCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMockAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMockAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the returned View is the layout root itself,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.frag_mock_answer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMockAnswerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookup searches the views below rootView rather than rootView itself. Each later step
      // follows the same assign, find, break-on-null pattern.
      id = R.id.action;
      RelativeLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.answeredCountTv;
      TextView answeredCountTv = ViewBindings.findChildViewById(rootView, id);
      if (answeredCountTv == null) {
        break missingId;
      }

      // The resource id here is back_iv; renaming it in the layout requires the same change here.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtnWrap;
      FrameLayout confirmBtnWrap = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnWrap == null) {
        break missingId;
      }

      id = R.id.confirmMask;
      View confirmMask = ViewBindings.findChildViewById(rootView, id);
      if (confirmMask == null) {
        break missingId;
      }

      id = R.id.correct_answer_tv;
      TextView correctAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTv == null) {
        break missingId;
      }

      id = R.id.correctCountTv;
      TextView correctCountTv = ViewBindings.findChildViewById(rootView, id);
      if (correctCountTv == null) {
        break missingId;
      }

      id = R.id.fillBlankInput;
      EditText fillBlankInput = ViewBindings.findChildViewById(rootView, id);
      if (fillBlankInput == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // Option rows are checked container first, then tag, then content. If option02Tag is missing
      // but option02 and option02Content exist, the error names option02Tag.
      id = R.id.option01;
      LinearLayout option01 = ViewBindings.findChildViewById(rootView, id);
      if (option01 == null) {
        break missingId;
      }

      id = R.id.option01Content;
      TextView option01Content = ViewBindings.findChildViewById(rootView, id);
      if (option01Content == null) {
        break missingId;
      }

      id = R.id.option01Tag;
      TextView option01Tag = ViewBindings.findChildViewById(rootView, id);
      if (option01Tag == null) {
        break missingId;
      }

      id = R.id.option02;
      LinearLayout option02 = ViewBindings.findChildViewById(rootView, id);
      if (option02 == null) {
        break missingId;
      }

      id = R.id.option02Content;
      TextView option02Content = ViewBindings.findChildViewById(rootView, id);
      if (option02Content == null) {
        break missingId;
      }

      id = R.id.option02Tag;
      TextView option02Tag = ViewBindings.findChildViewById(rootView, id);
      if (option02Tag == null) {
        break missingId;
      }

      id = R.id.option03;
      LinearLayout option03 = ViewBindings.findChildViewById(rootView, id);
      if (option03 == null) {
        break missingId;
      }

      id = R.id.option03Content;
      TextView option03Content = ViewBindings.findChildViewById(rootView, id);
      if (option03Content == null) {
        break missingId;
      }

      id = R.id.option03Tag;
      TextView option03Tag = ViewBindings.findChildViewById(rootView, id);
      if (option03Tag == null) {
        break missingId;
      }

      id = R.id.option04;
      LinearLayout option04 = ViewBindings.findChildViewById(rootView, id);
      if (option04 == null) {
        break missingId;
      }

      id = R.id.option04Content;
      TextView option04Content = ViewBindings.findChildViewById(rootView, id);
      if (option04Content == null) {
        break missingId;
      }

      id = R.id.option04Tag;
      TextView option04Tag = ViewBindings.findChildViewById(rootView, id);
      if (option04Tag == null) {
        break missingId;
      }

      id = R.id.prevTv;
      TextView prevTv = ViewBindings.findChildViewById(rootView, id);
      if (prevTv == null) {
        break missingId;
      }

      // Looked up under progress_bar, not progressBar; the field name differs from the resource
      // id.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.questionContentTv;
      TextView questionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (questionContentTv == null) {
        break missingId;
      }

      id = R.id.questionTagTv;
      TextView questionTagTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTagTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.wrongCountTv;
      TextView wrongCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountTv == null) {
        break missingId;
      }

      // Reached only when none of the thirty lookups broke out. The cast to ConstraintLayout
      // throws ClassCastException if the layout root is some other type.
      return new FragMockAnswerBinding((ConstraintLayout) rootView, action, answeredCountTv, backIv,
          bottomBar, confirmBtn, confirmBtnWrap, confirmMask, correctAnswerTv, correctCountTv,
          fillBlankInput, nextTv, option01, option01Content, option01Tag, option02,
          option02Content, option02Tag, option03, option03Content, option03Tag, option04,
          option04Content, option04Tag, prevTv, progressBar, progressTv, questionContentTv,
          questionTagTv, timeTv, wrongCountTv);
    }
    // If several views are missing, only the first in lookup order is named. For example, when
    // both confirmMask and nextTv are absent, the message reports confirmMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
