/*
 * Binds the frag_shorthand_details layout, with a ConstraintLayout root, to nine typed child-view
 * fields. Both inflate overloads build the tree and then call bind. bind finds each required id
 * under the root in a fixed order and builds the binding only when all are present. Otherwise it
 * throws for the first absent id. Instances hold nothing but these references.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

/**
 * Its fields are final and filled once by the private constructor, so the referenced views stay
 * the same for the binding's lifetime.
 */
public final class FragShorthandDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here action is a LinearLayout, while FragShorthandBinding types its own action view as
   * RelativeLayout. A layout element of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageView backIv;

  /**
   * Content containers and title views come in three matching pairs: analysis, notice and rhyme.
   * Each pair is looked up separately, so any one absent view stops the binding.
   */
  @NonNull
  public final LinearLayout llAnalysisContent;

  @NonNull
  public final LinearLayout llNoticeContent;

  @NonNull
  public final LinearLayout llRhymeContent;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRhymeTitle;

  /**
   * Private and reached only from bind, after all nine lookups have returned views.
   */
  private FragShorthandDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout action, @NonNull ImageView backIv,
      @NonNull LinearLayout llAnalysisContent, @NonNull LinearLayout llNoticeContent,
      @NonNull LinearLayout llRhymeContent, @NonNull TextView titleTv,
      @NonNull TextView tvAnalysisTitle, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvRhymeTitle) {
    this.rootView = rootView;
    this.action = action;
    this.backIv = backIv;
    this.llAnalysisContent = llAnalysisContent;
    this.llNoticeContent = llNoticeContent;
    this.llRhymeContent = llRhymeContent;
    this.titleTv = titleTv;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRhymeTitle = tvRhymeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShorthandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShorthandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root and not the parent. A non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.frag_shorthand_details, parent, false);
    // Attaching needs a non-null parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShorthandDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the exception below.
    int id;
    missingId: {
      // The lookup order sets which id gets reported: with both action and titleTv absent, the
      // loop breaks at action first.
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.ll_analysis_content;
      LinearLayout llAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisContent == null) {
        break missingId;
      }

      id = R.id.ll_notice_content;
      LinearLayout llNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeContent == null) {
        break missingId;
      }

      id = R.id.ll_rhyme_content;
      LinearLayout llRhymeContent = ViewBindings.findChildViewById(rootView, id);
      if (llRhymeContent == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rhyme_title;
      TextView tvRhymeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRhymeTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even though every child was found.
      return new FragShorthandDetailsBinding((ConstraintLayout) rootView, action, backIv,
          llAnalysisContent, llNoticeContent, llRhymeContent, titleTv, tvAnalysisTitle,
          tvNoticeTitle, tvRhymeTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, for
    // ll_notice_content the name reads com.galnevel.electrical:id/ll_notice_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
