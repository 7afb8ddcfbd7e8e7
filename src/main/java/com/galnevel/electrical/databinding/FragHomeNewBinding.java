/*
 * Binds the frag_home_new layout to twelve typed child views under a ConstraintLayout root: six
 * ImageViews named btn01 to btn06, a LinearLayout, a RecyclerView and four TextViews. Callers
 * either use one of the inflate methods, which always finish in bind, or call bind on an existing
 * tree. bind resolves every view before calling the private constructor, so a built instance never
 * has a null field. getRoot gives back the root for display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnevel.electrical.R;

public final class FragHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btn01;

  @NonNull
  public final ImageView btn02;

  @NonNull
  public final ImageView btn03;

  @NonNull
  public final ImageView btn04;

  @NonNull
  public final ImageView btn05;

  @NonNull
  public final ImageView btn06;

  @NonNull
  public final LinearLayout llKnowledgeList;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvShortcutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after its null checks; the views are stored as given.
   */
  private FragHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btn01,
      @NonNull ImageView btn02, @NonNull ImageView btn03, @NonNull ImageView btn04,
      @NonNull ImageView btn05, @NonNull ImageView btn06, @NonNull LinearLayout llKnowledgeList,
      @NonNull TextView more, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvShortcutTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn05 = btn05;
    this.btn06 = btn06;
    this.llKnowledgeList = llKnowledgeList;
    this.more = more;
    this.recyclerView = recyclerView;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvShortcutTitle = tvShortcutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the
    // returned view stays the layout root. When attachToParent is true, the next line adds the
    // root to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.frag_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Searches for the views in declaration order, from btn_01 to tv_title. If btn_01 and btn_02
   * exist but btn_03 does not, id holds R.id.btn_03 when the block is left, the remaining nine ids
   * are never searched, and only btn_03 appears in the error.
   */
  @NonNull
  public static FragHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_01;
      ImageView btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.btn_02;
      ImageView btn02 = ViewBindings.findChildViewById(rootView, id);
      if (btn02 == null) {
        break missingId;
      }

      id = R.id.btn_03;
      ImageView btn03 = ViewBindings.findChildViewById(rootView, id);
      if (btn03 == null) {
        break missingId;
      }

      id = R.id.btn_04;
      ImageView btn04 = ViewBindings.findChildViewById(rootView, id);
      if (btn04 == null) {
        break missingId;
      }

      id = R.id.btn_05;
      ImageView btn05 = ViewBindings.findChildViewById(rootView, id);
      if (btn05 == null) {
        break missingId;
      }

      id = R.id.btn_06;
      ImageView btn06 = ViewBindings.findChildViewById(rootView, id);
      if (btn06 == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_shortcut_title;
      TextView tvShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragHomeNewBinding((ConstraintLayout) rootView, btn01, btn02, btn03, btn04, btn05,
          btn06, llKnowledgeList, more, recyclerView, tvKnowledgeTitle, tvShortcutTitle, tvTitle);
    }
    // The full resource name makes the message identify the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
