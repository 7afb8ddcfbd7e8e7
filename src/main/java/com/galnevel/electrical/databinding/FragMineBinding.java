/*
 * Binds the frag_mine layout to eleven typed child views under a ConstraintLayout root: eight
 * TitleViews, two TextViews and a RoundedImageView. The inflate methods inflate the layout and
 * always pass the result to bind, which can also take a tree inflated elsewhere. bind finds every
 * view by id and only then calls the private constructor. Fields are final, so the set of views is
 * fixed for the life of the instance.
 */
package com.galnevel.electrical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltetra.wslib.widget.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galnevel.electrical.R;

public final class FragMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView about;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TitleView cache;

  @NonNull
  public final TextView name;

  @NonNull
  public final TitleView opinion;

  @NonNull
  public final TitleView privacy;

  @NonNull
  public final TitleView privacyCenter;

  @NonNull
  public final TitleView setting;

  @NonNull
  public final TextView toushuTv;

  @NonNull
  public final TitleView update;

  @NonNull
  public final TitleView user;

  /**
   * Private; bind is the only caller, and it passes each view only after a non-null check.
   */
  private FragMineBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView about,
      @NonNull RoundedImageView avatar, @NonNull TitleView cache, @NonNull TextView name,
      @NonNull TitleView opinion, @NonNull TitleView privacy, @NonNull TitleView privacyCenter,
      @NonNull TitleView setting, @NonNull TextView toushuTv, @NonNull TitleView update,
      @NonNull TitleView user) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.cache = cache;
    this.name = name;
    this.opinion = opinion;
    this.privacy = privacy;
    this.privacyCenter = privacyCenter;
    this.setting = setting;
    this.toushuTv = toushuTv;
    this.update = update;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // result is the layout root. The next step calls addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order from about to user. For example, if about, avatar and cache are
   * found but name is not, id holds R.id.name when the block is left, the seven later lookups are
   * skipped, and the error reports only name.
   */
  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about;
      TitleView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cache;
      TitleView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opinion;
      TitleView opinion = ViewBindings.findChildViewById(rootView, id);
      if (opinion == null) {
        break missingId;
      }

      id = R.id.privacy;
      TitleView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_center;
      TitleView privacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (privacyCenter == null) {
        break missingId;
      }

      id = R.id.setting;
      TitleView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.toushu_tv;
      TextView toushuTv = ViewBindings.findChildViewById(rootView, id);
      if (toushuTv == null) {
        break missingId;
      }

      id = R.id.update;
      TitleView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user;
      TitleView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException.
      return new FragMineBinding((ConstraintLayout) rootView, about, avatar, cache, name, opinion,
          privacy, privacyCenter, setting, toushuTv, update, user);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
