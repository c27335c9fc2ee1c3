/*
 * Connects the activity_my_invite layout, rooted at a RelativeLayout, to seventeen typed child
 * views. Among them are three tab TextViews, three LinearLayout sections, a QMUIButton, and a
 * SmartRefreshLayout with a RecyclerView and an empty-state layout. inflate produces the tree and
 * bind resolves each child in turn. Bind returns a binding only when every one of the seventeen is
 * present; otherwise it throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnInv;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as a TextView despite the layout prefix, so the XML under layoutInvCode must be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView layoutInvCode;

  @NonNull
  public final LinearLayout layoutMyCode;

  @NonNull
  public final LinearLayout layoutMyLink;

  @NonNull
  public final LinearLayout layoutMyPic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after all seventeen lookups succeed, so every public field
   * is non-null.
   */
  private ActivityMyInviteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull QMUIButton btnInv, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView firstTab, @NonNull ImageView ivQrCode, @NonNull TextView layoutInvCode,
      @NonNull LinearLayout layoutMyCode, @NonNull LinearLayout layoutMyLink,
      @NonNull LinearLayout layoutMyPic, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvList, @NonNull TextView secondTab, @NonNull TextView thirdTab,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvCode, @NonNull TextView tvLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnInv = btnInv;
    this.emptyLayout = emptyLayout;
    this.firstTab = firstTab;
    this.ivQrCode = ivQrCode;
    this.layoutInvCode = layoutInvCode;
    this.layoutMyCode = layoutMyCode;
    this.layoutMyLink = layoutMyLink;
    this.layoutMyPic = layoutMyPic;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.titleLayout = titleLayout;
    this.tvCode = tvCode;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attachment is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Lookups follow the field names alphabetically, so when several views are missing the message
    // names the earliest in that order, e.g. back_btn is reported before tv_title.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnInv;
      QMUIButton btnInv = ViewBindings.findChildViewById(rootView, id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.first_tab;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutInvCode;
      // The assignment to a TextView local checks the type, so a non-TextView under this id throws
      // ClassCastException rather than reaching the missing-view path.
      TextView layoutInvCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvCode == null) {
        break missingId;
      }

      id = R.id.layout_my_code;
      LinearLayout layoutMyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCode == null) {
        break missingId;
      }

      id = R.id.layout_my_link;
      LinearLayout layoutMyLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLink == null) {
        break missingId;
      }

      id = R.id.layout_my_pic;
      LinearLayout layoutMyPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPic == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type throws
      // ClassCastException here.
      return new ActivityMyInviteBinding((RelativeLayout) rootView, backBtn, btnInv, emptyLayout,
          firstTab, ivQrCode, layoutInvCode, layoutMyCode, layoutMyLink, layoutMyPic, refreshLayout,
          rlvList, secondTab, thirdTab, titleLayout, tvCode, tvLink, tvTitle);
    }
    // id holds the failing lookup, e.g. R.id.third_tab when the third tab is absent, and
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
