/*
 * Binds the views of the frag_answer_questions layout to typed fields. A caller gets an instance
 * either from inflate, which inflates the layout and may add it to a parent, or from bind, which
 * takes a root that is already inflated. bind looks up each required id under the root in a fixed
 * order and either hands every view to the private constructor or throws, naming the first id it
 * could not find. After construction the instance only exposes those views and the root, and none
 * of its references change.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragAnswerQuestionsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of producing an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is public and final and is set once in the constructor, so callers read the views
   * directly instead of calling findViewById on the root.
   */
  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final TextView answeredCountTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final FrameLayout confirmBtnWrap;

  @NonNull
  public final View confirmMask;

  @NonNull
  public final TextView correctAnswerTv;

  @NonNull
  public final TextView correctCountTv;

  @NonNull
  public final TextView nextTv;

  /**
   * Each of the four options has a LinearLayout plus separate Tag and Content TextViews, numbered
   * 01 to 04; all three are looked up by id under the root, not searched for inside the
   * LinearLayout.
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
   * Parameters arrive in the same order that bind looks them up. The constructor only stores them
   * and does no checks of its own, so it relies on bind having already stopped at any lookup that
   * returned null.
   */
  private FragAnswerQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout action, @NonNull TextView answeredCountTv, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomBar, @NonNull TextView confirmBtn,
      @NonNull FrameLayout confirmBtnWrap, @NonNull View confirmMask,
      @NonNull TextView correctAnswerTv, @NonNull TextView correctCountTv,
      @NonNull TextView nextTv, @NonNull LinearLayout option01,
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
    // Returns the exact ConstraintLayout that was passed to bind, which a host uses as the view to
    // display.
    return rootView;
  }

  @NonNull
  public static FragAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no layout params from a container
    // and is left for the caller to add to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params
    // generated by parent while leaving it detached; attaching is done separately just below.
    View root = inflater.inflate(R.layout.frag_answer_questions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added, so if a required view is missing the
    // exception is thrown while the root stays attached to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that has a view for each of the 29 ids below. Because
   * findChildViewById is generic, assigning its result to a typed local casts it, so a view that
   * exists but has a different class fails with ClassCastException instead of reporting a missing
   * id.
   */
  @NonNull
  public static FragAnswerQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup is what makes the break meaningful: the value left in id
      // on exit is the id whose lookup just returned null.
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

      // The resource id is written in snake case (back_iv) while the field is backIv; renaming the
      // id in the layout means changing this line and the matching field by hand.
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

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.option01;
      LinearLayout option01 = ViewBindings.findChildViewById(rootView, id);
      if (option01 == null) {
        break missingId;
      }

      // Example: if option01 is found but option01Content is not, the break leaves id equal to
      // R.id.option01Content, and no lookup after it runs.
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

      // Another snake-case id (progress_bar) that maps to the camel-case field progressBar.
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

      // time_tv maps to the field timeTv.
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

      // This is reached only when all 29 lookups returned views. The cast of rootView happens
      // here, as the first constructor argument, so a root of the wrong type is only reported when
      // every child view is present.
      return new FragAnswerQuestionsBinding((ConstraintLayout) rootView, action, answeredCountTv,
          backIv, bottomBar, confirmBtn, confirmBtnWrap, confirmMask, correctAnswerTv,
          correctCountTv, nextTv, option01, option01Content, option01Tag, option02, option02Content,
          option02Tag, option03, option03Content, option03Tag, option04, option04Content,
          option04Tag, prevTv, progressBar, progressTv, questionContentTv, questionTagTv, timeTv,
          wrongCountTv);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the layout id instead of a bare number; it throws Resources.NotFoundException
    // if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads get it at runtime
    // without any throws clause signalling it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
