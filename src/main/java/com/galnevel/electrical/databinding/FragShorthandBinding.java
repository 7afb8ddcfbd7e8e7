/*
 * Wraps the frag_shorthand layout, whose root is a ConstraintLayout, in an object with one typed,
 * non-null field per child view listed in bind. Both inflate overloads build the view tree and
 * then pass its root to bind. bind looks up every required id in a fixed order and either calls
 * the private constructor with all of them or throws for the first one it cannot find. Once built,
 * the binding only hands out references. It keeps no other state, so calling bind again on the
 * same tree just looks the views up again.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

/**
 * Every public field is final and set once by the constructor. A caller can keep the binding for
 * as long as it keeps the view tree and reach views through it instead of calling findViewById
 * repeatedly.
 */
public final class FragShorthandBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind sets it by casting the bound view, so a root of any
   * other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout here, while FragShorthandDetailsBinding types its own action view as
   * LinearLayout. Each binding's field types must match the element types in its own layout.
   */
  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final ImageView backIv;

  /**
   * Arrow, Content, Header and Title fields repeat under four prefixes: card1, card2, judgeCard
   * and wrongCard. Each prefix names one set of four views that bind looks up one after another.
   */
  @NonNull
  public final ImageView card1Arrow;

  @NonNull
  public final LinearLayout card1Content;

  @NonNull
  public final LinearLayout card1Header;

  @NonNull
  public final TextView card1Title;

  @NonNull
  public final ImageView card2Arrow;

  @NonNull
  public final LinearLayout card2Content;

  @NonNull
  public final LinearLayout card2Header;

  @NonNull
  public final TextView card2Title;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout judgeCard;

  @NonNull
  public final ImageView judgeCardArrow;

  @NonNull
  public final LinearLayout judgeCardContent;

  @NonNull
  public final LinearLayout judgeCardHeader;

  @NonNull
  public final TextView judgeCardTitle;

  @NonNull
  public final ImageView judgeIcon;

  @NonNull
  public final TextView judgeTitle;

  /**
   * The singleChoiceCard fields have no Arrow, Content, Header or Title companions in this
   * binding. bind requires only the two containers themselves.
   */
  @NonNull
  public final LinearLayout singleChoiceCard1;

  @NonNull
  public final LinearLayout singleChoiceCard2;

  @NonNull
  public final ImageView singleChoiceIcon;

  @NonNull
  public final TextView singleChoiceTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wrongCard;

  @NonNull
  public final ImageView wrongCardArrow;

  @NonNull
  public final LinearLayout wrongCardContent;

  @NonNull
  public final LinearLayout wrongCardHeader;

  @NonNull
  public final TextView wrongCardTitle;

  @NonNull
  public final ImageView wrongIcon;

  @NonNull
  public final TextView wrongTitle;

  private FragShorthandBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout action,
      @NonNull ImageView backIv, @NonNull ImageView card1Arrow, @NonNull LinearLayout card1Content,
      @NonNull LinearLayout card1Header, @NonNull TextView card1Title,
      @NonNull ImageView card2Arrow, @NonNull LinearLayout card2Content,
      @NonNull LinearLayout card2Header, @NonNull TextView card2Title,
      @NonNull ScrollView contentScroll, @NonNull LinearLayout judgeCard,
      @NonNull ImageView judgeCardArrow, @NonNull LinearLayout judgeCardContent,
      @NonNull LinearLayout judgeCardHeader, @NonNull TextView judgeCardTitle,
      @NonNull ImageView judgeIcon, @NonNull TextView judgeTitle,
      @NonNull LinearLayout singleChoiceCard1, @NonNull LinearLayout singleChoiceCard2,
      @NonNull ImageView singleChoiceIcon, @NonNull TextView singleChoiceTitle,
      @NonNull TextView titleTv, @NonNull LinearLayout wrongCard,
      @NonNull ImageView wrongCardArrow, @NonNull LinearLayout wrongCardContent,
      @NonNull LinearLayout wrongCardHeader, @NonNull TextView wrongCardTitle,
      @NonNull ImageView wrongIcon, @NonNull TextView wrongTitle) {
    this.rootView = rootView;
    this.action = action;
    this.backIv = backIv;
    this.card1Arrow = card1Arrow;
    this.card1Content = card1Content;
    this.card1Header = card1Header;
    this.card1Title = card1Title;
    this.card2Arrow = card2Arrow;
    this.card2Content = card2Content;
    this.card2Header = card2Header;
    this.card2Title = card2Title;
    this.contentScroll = contentScroll;
    this.judgeCard = judgeCard;
    this.judgeCardArrow = judgeCardArrow;
    this.judgeCardContent = judgeCardContent;
    this.judgeCardHeader = judgeCardHeader;
    this.judgeCardTitle = judgeCardTitle;
    this.judgeIcon = judgeIcon;
    this.judgeTitle = judgeTitle;
    this.singleChoiceCard1 = singleChoiceCard1;
    this.singleChoiceCard2 = singleChoiceCard2;
    this.singleChoiceIcon = singleChoiceIcon;
    this.singleChoiceTitle = singleChoiceTitle;
    this.titleTv = titleTv;
    this.wrongCard = wrongCard;
    this.wrongCardArrow = wrongCardArrow;
    this.wrongCardContent = wrongCardContent;
    this.wrongCardHeader = wrongCardHeader;
    this.wrongCardTitle = wrongCardTitle;
    this.wrongIcon = wrongIcon;
    this.wrongTitle = wrongTitle;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root instead of the parent. A non-null
    // parent still supplies layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_shorthand, parent, false);
    // With attachToParent true and a null parent, addView is called on null and the method throws
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root holding these ids, whether it came from inflate or from a tree the caller
   * inflated itself. The root must be a ConstraintLayout, or the cast in the return line throws.
   */
  @NonNull
  public static FragShorthandBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception below.
    int id;
    // Leaving the block by break skips the return, so control reaches the lookup of the resource
    // name only when a view is missing.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent, the exception names the
      // first absent one in this order.
      id = R.id.action;
      // The generic result is cast to the variable's type on assignment. A view that has the id
      // but is a different widget type throws ClassCastException here instead of breaking out of
      // the block.
      RelativeLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.card1Arrow;
      ImageView card1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (card1Arrow == null) {
        break missingId;
      }

      id = R.id.card1Content;
      LinearLayout card1Content = ViewBindings.findChildViewById(rootView, id);
      if (card1Content == null) {
        break missingId;
      }

      id = R.id.card1Header;
      LinearLayout card1Header = ViewBindings.findChildViewById(rootView, id);
      if (card1Header == null) {
        break missingId;
      }

      id = R.id.card1Title;
      TextView card1Title = ViewBindings.findChildViewById(rootView, id);
      if (card1Title == null) {
        break missingId;
      }

      id = R.id.card2Arrow;
      ImageView card2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (card2Arrow == null) {
        break missingId;
      }

      id = R.id.card2Content;
      LinearLayout card2Content = ViewBindings.findChildViewById(rootView, id);
      if (card2Content == null) {
        break missingId;
      }

      id = R.id.card2Header;
      LinearLayout card2Header = ViewBindings.findChildViewById(rootView, id);
      if (card2Header == null) {
        break missingId;
      }

      id = R.id.card2Title;
      TextView card2Title = ViewBindings.findChildViewById(rootView, id);
      if (card2Title == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.judgeCard;
      LinearLayout judgeCard = ViewBindings.findChildViewById(rootView, id);
      if (judgeCard == null) {
        break missingId;
      }

      id = R.id.judgeCardArrow;
      ImageView judgeCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardArrow == null) {
        break missingId;
      }

      id = R.id.judgeCardContent;
      LinearLayout judgeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardContent == null) {
        break missingId;
      }

      id = R.id.judgeCardHeader;
      LinearLayout judgeCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardHeader == null) {
        break missingId;
      }

      id = R.id.judgeCardTitle;
      TextView judgeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardTitle == null) {
        break missingId;
      }

      id = R.id.judgeIcon;
      ImageView judgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (judgeIcon == null) {
        break missingId;
      }

      id = R.id.judgeTitle;
      TextView judgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (judgeTitle == null) {
        break missingId;
      }

      id = R.id.singleChoiceCard1;
      LinearLayout singleChoiceCard1 = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceCard1 == null) {
        break missingId;
      }

      id = R.id.singleChoiceCard2;
      LinearLayout singleChoiceCard2 = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceCard2 == null) {
        break missingId;
      }

      id = R.id.singleChoiceIcon;
      ImageView singleChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceIcon == null) {
        break missingId;
      }

      id = R.id.singleChoiceTitle;
      TextView singleChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceTitle == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wrongCard;
      LinearLayout wrongCard = ViewBindings.findChildViewById(rootView, id);
      if (wrongCard == null) {
        break missingId;
      }

      id = R.id.wrongCardArrow;
      ImageView wrongCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (wrongCardArrow == null) {
        break missingId;
      }

      id = R.id.wrongCardContent;
      LinearLayout wrongCardContent = ViewBindings.findChildViewById(rootView, id);
      if (wrongCardContent == null) {
        break missingId;
      }

      id = R.id.wrongCardHeader;
      LinearLayout wrongCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (wrongCardHeader == null) {
        break missingId;
      }

      id = R.id.wrongCardTitle;
      TextView wrongCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrongCardTitle == null) {
        break missingId;
      }

      id = R.id.wrongIcon;
      ImageView wrongIcon = ViewBindings.findChildViewById(rootView, id);
      if (wrongIcon == null) {
        break missingId;
      }

      id = R.id.wrongTitle;
      TextView wrongTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrongTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new FragShorthandBinding((ConstraintLayout) rootView, action, backIv, card1Arrow,
          card1Content, card1Header, card1Title, card2Arrow, card2Content, card2Header, card2Title,
          contentScroll, judgeCard, judgeCardArrow, judgeCardContent, judgeCardHeader,
          judgeCardTitle, judgeIcon, judgeTitle, singleChoiceCard1, singleChoiceCard2,
          singleChoiceIcon, singleChoiceTitle, titleTv, wrongCard, wrongCardArrow, wrongCardContent,
          wrongCardHeader, wrongCardTitle, wrongIcon, wrongTitle);
    }
    // For example, if judgeIcon is absent, id still holds R.id.judgeIcon when the block is left,
    // and getResourceName turns it into a name such as com.galnevel.electrical:id/judgeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the message "Missing required view with ID: " followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
