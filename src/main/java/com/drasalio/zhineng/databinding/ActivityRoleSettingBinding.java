/*
 * Inflates activity_role_setting and holds final references to nine of its views, including two
 * Material Sliders. bind resolves those ids in sequence beneath the root and throws a
 * NullPointerException for the first one it cannot find, so a returned instance never has a null
 * field. getRoot returns the top LinearLayout that both inflate overloads pass to bind.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.google.android.material.slider.Slider;

/**
 * Binding for activity_role_setting: the role header, two sliders and the clear and share rows.
 */
public final class ActivityRoleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * This is a TextView here, unlike share_btn in activity_role_detail, which binds as an
   * ImageView. The same id maps to a different class in each layout.
   */
  @NonNull
  public final TextView shareBtn;

  /**
   * Slider comes from the Material library, and the inferred cast requires the view under
   * slide_associate to be one.
   */
  @NonNull
  public final Slider slideAssociate;

  @NonNull
  public final Slider slideMsgCount;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Private. bind is the only caller.
   */
  private ActivityRoleSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView clearBtn, @NonNull ImageView ivAvatar, @NonNull TextView shareBtn,
      @NonNull Slider slideAssociate, @NonNull Slider slideMsgCount, @NonNull TextView tvMsgCount,
      @NonNull TextView tvName, @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.ivAvatar = ivAvatar;
    this.shareBtn = shareBtn;
    this.slideAssociate = slideAssociate;
    this.slideMsgCount = slideMsgCount;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so root gets no container LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the inflater never adds root itself
    // and the addView below is the single attach.
    View root = inflater.inflate(R.layout.activity_role_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityRoleSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // A failed lookup breaks out with id holding that view's id. The return inside runs only if no
    // lookup breaks.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.share_btn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.slide_associate;
      // The local's type drives the generic return, so a non-Slider view under this id throws
      // ClassCastException here.
      Slider slideAssociate = ViewBindings.findChildViewById(rootView, id);
      if (slideAssociate == null) {
        break missingId;
      }

      id = R.id.slide_msg_count;
      Slider slideMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (slideMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use_num;
      TextView tvUseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityRoleSettingBinding((LinearLayout) rootView, backBtn, clearBtn, ivAvatar,
          shareBtn, slideAssociate, slideMsgCount, tvMsgCount, tvName, tvUseNum);
    }
    // For instance, with tv_msg_count missing, id is R.id.tv_msg_count and the message ends with
    // package:id/tv_msg_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
