/*
 * Gives typed access to the fragment_mine layout: a LinearLayout root and twenty-two child views.
 * The children are three ImageViews, a QMUIRadiusImageView, three RelativeLayouts, eight
 * LinearLayouts and seven TextViews. inflate builds the tree from R.layout.fragment_mine and
 * passes its root to bind, which resolves the children one id at a time in a fixed order and stops
 * at the first missing one. The private constructor is called only when all twenty-two are found,
 * so a binding never holds a partial set of views. Fields are final, so a binding keeps pointing
 * at the views it was built with even if the tree later changes.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCoin;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final ImageView btnSetting;

  /**
   * Held as the QMUIRadiusImageView type, so callers can use that class's own API without casting.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  /**
   * Despite the iv prefix, this is a RelativeLayout; bind enforces that type when it assigns the
   * lookup result.
   */
  @NonNull
  public final RelativeLayout ivTop;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutInvHistory;

  @NonNull
  public final LinearLayout layoutMyPic;

  @NonNull
  public final LinearLayout layoutOnlineService;

  @NonNull
  public final LinearLayout layoutPrivacyAgreement;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTermsOfService;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Parameters follow the exact order in which bind resolves the ids. Many neighbours share a type
   * (eight LinearLayouts in a row, seven TextViews at the end), so swapping two of them still
   * compiles but binds fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCoin,
      @NonNull ImageView btnScan, @NonNull ImageView btnSetting,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull RelativeLayout ivTop,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutCollect,
      @NonNull LinearLayout layoutInvHistory, @NonNull LinearLayout layoutMyPic,
      @NonNull LinearLayout layoutOnlineService, @NonNull LinearLayout layoutPrivacyAgreement,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutTermsOfService,
      @NonNull RelativeLayout layoutUser, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvCollectCount, @NonNull TextView tvNickname, @NonNull TextView tvPicCount,
      @NonNull TextView tvShareCount, @NonNull TextView tvTitle, @NonNull TextView tvVip,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.btnCoin = btnCoin;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.layoutAbout = layoutAbout;
    this.layoutCollect = layoutCollect;
    this.layoutInvHistory = layoutInvHistory;
    this.layoutMyPic = layoutMyPic;
    this.layoutOnlineService = layoutOnlineService;
    this.layoutPrivacyAgreement = layoutPrivacyAgreement;
    this.layoutShare = layoutShare;
    this.layoutTermsOfService = layoutTermsOfService;
    this.layoutUser = layoutUser;
    this.titleLayout = titleLayout;
    this.tvCollectCount = tvCollectCount;
    this.tvNickname = tvNickname;
    this.tvPicCount = tvPicCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root itself, not the parent; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, since a null parent throws on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id is the one that
    // failed. Example: btn_coin is found but btn_scan is absent, so the block is left with id
    // equal to R.id.btn_scan and the remaining twenty ids are never searched.
    missingId: {
      id = R.id.btn_coin;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no descendant has the id.
      ImageView btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // The generic lookup result is checked against RelativeLayout on this assignment. A view
      // with this id of another type therefore throws ClassCastException here rather than reaching
      // the missing-view message.
      RelativeLayout ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_inv_history;
      LinearLayout layoutInvHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvHistory == null) {
        break missingId;
      }

      id = R.id.layout_my_pic;
      LinearLayout layoutMyPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPic == null) {
        break missingId;
      }

      id = R.id.layout_online_service;
      LinearLayout layoutOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineService == null) {
        break missingId;
      }

      id = R.id.layout_privacy_agreement;
      LinearLayout layoutPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_service;
      LinearLayout layoutTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfService == null) {
        break missingId;
      }

      id = R.id.layout_user;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The bindings for fragment_new_home and fragment_pic_generate also look up title_layout,
      // but each search is limited to the rootView passed in, so they do not clash.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child is found, so a root of another type is
      // reported by ClassCastException only when the layout is otherwise complete.
      return new FragmentMineBinding((LinearLayout) rootView, btnCoin, btnScan, btnSetting, ivAvatar,
          ivTop, layoutAbout, layoutCollect, layoutInvHistory, layoutMyPic, layoutOnlineService,
          layoutPrivacyAgreement, layoutShare, layoutTermsOfService, layoutUser, titleLayout,
          tvCollectCount, tvNickname, tvPicCount, tvShareCount, tvTitle, tvVip, tvVipStatus);
    }
    // getResourceName gives the package:type/entry form, so for the example above the message ends
    // in id/btn_scan. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
