/*
 * Binds the dialog_inv_share layout, holding eleven child views of mixed types under a
 * LinearLayout root. Callers get an instance from inflate, which creates the tree, or from bind,
 * which takes an existing one. Both paths end in the same chain of lookups: either all eleven
 * references are set, or the exception leaves the caller with no binding. The fields are public
 * and final, so each instance is tied to one inflated tree.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class DialogInvShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final QMUIRelativeLayout layoutPic;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final TextView shareFirst;

  @NonNull
  public final TextView shareFourth;

  @NonNull
  public final TextView shareSecond;

  @NonNull
  public final TextView shareThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Parameter order matches the lookup order in bind. Several neighbouring parameters share the
   * TextView type, so swapping two arguments would still compile and silently cross-wire the
   * fields.
   */
  private DialogInvShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView ivQrCode, @NonNull QMUIRelativeLayout layoutPic,
      @NonNull TextView picTitle, @NonNull TextView shareFirst, @NonNull TextView shareFourth,
      @NonNull TextView shareSecond, @NonNull TextView shareThird, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivQrCode = ivQrCode;
    this.layoutPic = layoutPic;
    this.picTitle = picTitle;
    this.shareFirst = shareFirst;
    this.shareFourth = shareFourth;
    this.shareSecond = shareSecond;
    this.shareThird = shareThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which bind
    // relies on. attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_inv_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvShareBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor to the throw below, with id left at the failed
    // id. If closeBtn and iv_qr_code are found but layout_pic is not, the message names
    // layout_pic.
    missingId: {
      // The same closeBtn and iv_qr_code ids are looked up by other bindings. Lookups are scoped
      // to this rootView, so sharing an id does not link views across dialogs.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      // findChildViewById is generic and takes its type from this variable. A view of another
      // class carrying layout_pic therefore fails with ClassCastException at this assignment, not
      // with the missing-view exception.
      QMUIRelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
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

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, matching the declared type of
      // getRoot.
      return new DialogInvShareBinding((LinearLayout) rootView, closeBtn, ivQrCode, layoutPic,
          picTitle, shareFirst, shareFourth, shareSecond, shareThird, tvFirst, tvSecond, tvThird);
    }
    // The message gives the id's resource name rather than the raw int, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
