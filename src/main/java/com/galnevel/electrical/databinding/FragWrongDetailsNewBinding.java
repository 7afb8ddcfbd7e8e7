/*
 * Gives typed access to the views of frag_wrong_details_new: a WActionBar, a correct-answer text,
 * a question tag and content text, and four option rows, each made of a LinearLayout with a tag
 * and a content TextView. It has no separate back image or title field. inflate creates the layout
 * and hands its root to bind. bind checks sixteen ids in a fixed order and returns a filled
 * instance, or throws a NullPointerException naming the first id it could not resolve. All fields
 * are final references into the tree from getRoot.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.WActionBar;
import com.galnevel.electrical.R;

public final class FragWrongDetailsNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the RelativeLayout header with backIv and titleTv in FragWrongDetailsBinding, this
   * layout uses a WActionBar, so any title or back handling goes through this one field.
   */
  @NonNull
  public final WActionBar action;

  @NonNull
  public final TextView correctAnswerTv;

  /**
   * Row container for option one. Its text lives in option01Tag and option01Content, and options
   * two to four repeat the same three-field pattern with their own suffix.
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
  public final TextView questionContentTv;

  @NonNull
  public final TextView questionTagTv;

  /**
   * Arguments are matched by position only. Most are TextView, so reordering two of them compiles
   * yet binds each field to the wrong view; keep this list and the call in bind in the same order.
   */
  private FragWrongDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WActionBar action, @NonNull TextView correctAnswerTv,
      @NonNull LinearLayout option01, @NonNull TextView option01Content,
      @NonNull TextView option01Tag, @NonNull LinearLayout option02,
      @NonNull TextView option02Content, @NonNull TextView option02Tag,
      @NonNull LinearLayout option03, @NonNull TextView option03Content,
      @NonNull TextView option03Tag, @NonNull LinearLayout option04,
      @NonNull TextView option04Content, @NonNull TextView option04Tag,
      @NonNull TextView questionContentTv, @NonNull TextView questionTagTv) {
    this.rootView = rootView;
    this.action = action;
    this.correctAnswerTv = correctAnswerTv;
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
    this.questionContentTv = questionContentTv;
    this.questionTagTv = questionTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWrongDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attachment. The caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWrongDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false so inflate returns the layout root, which bind needs.
    // When attachToParent is true, the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.frag_wrong_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWrongDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block so the first missing view id is reported.
    int id;
    missingId: {
      id = R.id.action;
      // The result is assigned to WActionBar, so a view of another class under R.id.action raises
      // ClassCastException instead of the missing-id message.
      WActionBar action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.correct_answer_tv;
      TextView correctAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTv == null) {
        break missingId;
      }

      // Each option row is looked up as container, then content, then tag, before the next row. A
      // gap in an earlier row is reported ahead of any gap in a later one.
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

      // The question views are checked last, so they are named in the error only when all fourteen
      // earlier lookups succeeded.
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

      // Runs only when all sixteen views were found, which backs the @NonNull marks on the public
      // fields.
      return new FragWrongDetailsNewBinding((ConstraintLayout) rootView, action, correctAnswerTv,
          option01, option01Content, option01Tag, option02, option02Content, option02Tag, option03,
          option03Content, option03Tag, option04, option04Content, option04Tag, questionContentTv,
          questionTagTv);
    }
    // id retains the id of the lookup that broke out. If questionTagTv alone is missing, the
    // message names questionTagTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
