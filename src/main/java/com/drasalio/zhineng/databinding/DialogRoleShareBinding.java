/*
 * Holds typed references to the role share dialog's views, so callers can fill in the card and
 * wire the share actions without looking up ids. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or calls bind directly on a view
 * inflated elsewhere. bind resolves all thirteen child views up front and stops at the first one
 * missing, so every public field is set once and is never null afterwards.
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

/**
 * Binding for dialog_role_share: the role card (layoutPic, snapshotted for sharing) and four
 * share actions.
 */
public final class DialogRoleShareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutPic;

  @NonNull
  public final TextView shareFirst;

  @NonNull
  public final TextView shareFourth;

  @NonNull
  public final TextView shareSecond;

  @NonNull
  public final TextView shareThird;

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
   * The arguments follow the field names in alphabetical order, not the share order, so
   * shareFourth comes right after shareFirst: the sixth to ninth arguments are shareFirst,
   * shareFourth, shareSecond, shareThird. All four are TextViews, so a swap compiles and binds the
   * wrong view.
   */
  private DialogRoleShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivQrCode, @NonNull LinearLayout layoutPic,
      @NonNull TextView shareFirst, @NonNull TextView shareFourth, @NonNull TextView shareSecond,
      @NonNull TextView shareThird, @NonNull TextView tvClassify, @NonNull TextView tvDesc,
      @NonNull TextView tvGoodNum, @NonNull TextView tvName, @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.layoutPic = layoutPic;
    this.shareFirst = shareFirst;
    this.shareFourth = shareFourth;
    this.shareSecond = shareSecond;
    this.shareThird = shareThird;
    this.tvClassify = tvClassify;
    this.tvDesc = tvDesc;
    this.tvGoodNum = tvGoodNum;
    this.tvName = tvName;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_width and layout_height on the XML root are not turned into
   * LayoutParams. Whoever adds the root later decides its size.
   */
  @NonNull
  public static DialogRoleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root and not parent. A
    // non-null parent still builds the root's LayoutParams. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_role_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and callers that inflated the layout themselves end in the same lookups
    // and checks.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static DialogRoleShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still holding the view that was not found. Lookups run in field order, so if both iv_qr_code
    // and tv_name are missing, only iv_qr_code is reported.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      LinearLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.share_first;
      TextView shareFirst = ViewBindings.findChildViewById(rootView, id);
      if (shareFirst == null) {
        break missingId;
      }

      id = R.id.share_fourth;
      TextView shareFourth = ViewBindings.findChildViewById(rootView, id);
      if (shareFourth == null) {
        break missingId;
      }

      id = R.id.share_second;
      TextView shareSecond = ViewBindings.findChildViewById(rootView, id);
      if (shareSecond == null) {
        break missingId;
      }

      id = R.id.share_third;
      TextView shareThird = ViewBindings.findChildViewById(rootView, id);
      if (shareThird == null) {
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

      // Reached only when all thirteen lookups found a view.
      return new DialogRoleShareBinding((LinearLayout) rootView, closeBtn, ivAvatar, ivQrCode,
          layoutPic, shareFirst, shareFourth, shareSecond, shareThird, tvClassify, tvDesc, tvGoodNum,
          tvName, tvUseNum);
    }
    // getResourceName gives the package:type/entry form, so a missing close button yields a
    // message ending in :id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
