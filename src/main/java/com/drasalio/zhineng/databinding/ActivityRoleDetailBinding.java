/*
 * Inflates activity_role_detail and holds final references to eleven of its views, among them a
 * nested RelativeLayout for the title area. inflate feeds the new root to bind, which resolves
 * each id in a fixed order and aborts with a NullPointerException naming the first missing one.
 * The root is cast to RelativeLayout only once all lookups pass, and getRoot returns it with that
 * type.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

/**
 * Binding for activity_role_detail. The root is a RelativeLayout, so titleLayout carries
 * RelativeLayout.LayoutParams.
 */
public final class ActivityRoleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView goodBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Private. bind is the only caller, passing views it has already checked for null.
   */
  private ActivityRoleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnAdd, @NonNull ImageView goodBtn, @NonNull ImageView ivAvatar,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout titleLayout, @NonNull TextView tvClassify,
      @NonNull TextView tvDesc, @NonNull TextView tvGoodNum, @NonNull TextView tvName,
      @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAdd = btnAdd;
    this.goodBtn = goodBtn;
    this.ivAvatar = ivAvatar;
    this.shareBtn = shareBtn;
    this.titleLayout = titleLayout;
    this.tvClassify = tvClassify;
    this.tvDesc = tvDesc;
    this.tvGoodNum = tvGoodNum;
    this.tvName = tvName;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from adding root, so the attach below
    // is the only place it joins parent.
    View root = inflater.inflate(R.layout.activity_role_detail, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view leaves root in parent when the exception
    // propagates.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a RelativeLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityRoleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Any break here skips the return. id then holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns a generic type, so the assignment inserts a cast. An ImageView
      // id on a non-ImageView throws ClassCastException here.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.good_btn;
      ImageView goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // This view must be a RelativeLayout in the layout, not just any ViewGroup, or the inferred
      // cast fails.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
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

      // Only reached when all eleven lookups succeeded.
      return new ActivityRoleDetailBinding((RelativeLayout) rootView, backBtn, btnAdd, goodBtn,
          ivAvatar, shareBtn, titleLayout, tvClassify, tvDesc, tvGoodNum, tvName, tvUseNum);
    }
    // For example, with share_btn missing but the first four views present, id is R.id.share_btn
    // and the message names package:id/share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
