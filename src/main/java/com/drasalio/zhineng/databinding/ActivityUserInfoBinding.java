/*
 * Inflates activity_user_info and holds final references to nine of its views, two of them
 * RelativeLayout rows. Each inflate path ends in bind, which checks ids one at a time under the
 * root and throws a NullPointerException naming the first missing view. Once all are found, the
 * root is cast to LinearLayout and wrapped, and getRoot returns it.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

/**
 * Binding for activity_user_info: avatar, nickname, id and phone rows, account cancel and logout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutPhone;

  /**
   * The lookup casts to RelativeLayout, so ll_avatar must be a RelativeLayout or a subclass in the
   * layout.
   */
  @NonNull
  public final RelativeLayout llAvatar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private. Called only from bind with checked views.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnLogout, @NonNull ImageView ivAvatar, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout llAvatar, @NonNull TextView tvLogout, @NonNull TextView tvNickname,
      @NonNull TextView tvUserId, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.layoutPhone = layoutPhone;
    this.llAvatar = llAvatar;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false borrows its LayoutParams without attaching, leaving
    // the attach to the branch below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing view is reported after root has joined parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // On a break, control skips the return and reaches the error path with id naming the absent
    // view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // Typed as Button, so a view under btn_logout that is a TextView but not a Button would fail
      // the inferred cast.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      RelativeLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backBtn, btnLogout, ivAvatar,
          layoutPhone, llAvatar, tvLogout, tvNickname, tvUserId, tvUserPhone);
    }
    // For example, with layout_phone absent, id is R.id.layout_phone, the five later ids are never
    // tried, and the message ends in package:id/layout_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
