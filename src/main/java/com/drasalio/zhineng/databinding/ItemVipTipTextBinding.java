/*
 * Binds the item_vip_tip_text layout, exposing its RelativeLayout root and seven required
 * children, including a QMUIRadiusImageView2 and two nested layouts, as public final fields.
 * Instances come only through inflate or bind: inflate turns the layout resource into views and
 * hands the root to bind. bind resolves every child by id before calling the private constructor,
 * so a returned binding never has a null field.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemVipTipTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatarReceive;

  @NonNull
  public final RelativeLayout receiveLayout;

  @NonNull
  public final TextView tvBtnTxt;

  @NonNull
  public final TextView tvTimeReceive;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LinearLayout txt;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemVipTipTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull QMUIRadiusImageView2 ivAvatarReceive, @NonNull RelativeLayout receiveLayout,
      @NonNull TextView tvBtnTxt, @NonNull TextView tvTimeReceive, @NonNull TextView tvVip,
      @NonNull LinearLayout txt) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatarReceive = ivAvatarReceive;
    this.receiveLayout = receiveLayout;
    this.tvBtnTxt = tvBtnTxt;
    this.tvTimeReceive = tvTimeReceive;
    this.tvVip = tvVip;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTipTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTipTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is added by hand
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_tip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTipTextBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order iv_arrow, iv_avatar_receive, receive_layout, tv_btn_txt,
    // tv_time_receive, tv_vip, txt; the first that returns null breaks out with id left at that
    // id, so later children are never checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_receive;
      QMUIRadiusImageView2 ivAvatarReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReceive == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      RelativeLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_txt;
      TextView tvBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTxt == null) {
        break missingId;
      }

      id = R.id.tv_time_receive;
      TextView tvTimeReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReceive == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.txt;
      LinearLayout txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all children were found.
      return new ItemVipTipTextBinding((RelativeLayout) rootView, ivArrow, ivAvatarReceive,
          receiveLayout, tvBtnTxt, tvTimeReceive, tvVip, txt);
    }
    // Converts the numeric id into its full resource name for the message, so a missing tv_vip is
    // reported as something like "Missing required view with ID: <package>:id/tv_vip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
