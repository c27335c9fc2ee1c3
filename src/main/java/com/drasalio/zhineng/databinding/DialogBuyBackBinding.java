/*
 * Wraps the dialog_buy_back layout, whose nine required child views mix text views, image views
 * and a QMUILinearLayout. inflate builds the tree and delegates to bind. bind looks up each view
 * by id in a fixed order and either returns an instance holding all of them or throws on the first
 * one missing. Once an instance exists, every public field therefore refers to a real view.
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class DialogBuyBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final QMUILinearLayout layoutContent;

  @NonNull
  public final ImageView topPic;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Only bind calls this, and only after all nine lookups succeed. The fields are final, so the
   * view references stay the same for the life of the binding.
   */
  private DialogBuyBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnHelp, @NonNull ImageView ivTxt, @NonNull QMUILinearLayout layoutContent,
      @NonNull ImageView topPic, @NonNull TextView tvClose, @NonNull TextView tvHours,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnHelp = btnHelp;
    this.ivTxt = ivTxt;
    this.layoutContent = layoutContent;
    this.topPic = topPic;
    this.tvClose = tvClose;
    this.tvHours = tvHours;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_buy_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyBackBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next. Any null result breaks out of the whole
    // block, skipping the constructor, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches beneath rootView, so the root itself is never matched by these
      // ids.
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.iv_txt;
      ImageView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.layout_content;
      QMUILinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.top_pic;
      ImageView topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new DialogBuyBackBinding((RelativeLayout) rootView, btnBuy, btnHelp, ivTxt,
          layoutContent, topPic, tvClose, tvHours, tvMinute, tvSecond);
    }
    // getResourceName turns the int id back into its package:type/name form, so the message names
    // the missing view. The thrown type is NullPointerException, so callers that catch by type
    // must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
