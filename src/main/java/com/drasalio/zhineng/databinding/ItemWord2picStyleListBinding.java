/*
 * Binds the item_word2pic_style_list layout and exposes four required children under a
 * RelativeLayout root: a QMUIRadiusImageView2, an ImageView, a CardView and a TextView. Both
 * inflate overloads produce the view tree and pass its root to bind, which can also be used on
 * views inflated elsewhere. bind either returns a fully populated binding or throws, so callers
 * never see null fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemWord2picStyleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivPic;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final CardView picRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemWord2picStyleListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 ivPic, @NonNull ImageView ivVip, @NonNull CardView picRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVip = ivVip;
    this.picRoot = picRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWord2picStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWord2picStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with a null parent and false, so the root gets no
    // parent layout params and is left unattached.
    View root = inflater.inflate(R.layout.item_word2pic_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWord2picStyleListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_pic, iv_vip, pic_root, tv_title; if only pic_root is missing, id holds
    // pic_root's id when the break happens and tv_title is never looked up.
    missingId: {
      id = R.id.iv_pic;
      QMUIRadiusImageView2 ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pic_root;
      CardView picRoot = ViewBindings.findChildViewById(rootView, id);
      if (picRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemWord2picStyleListBinding((RelativeLayout) rootView, ivPic, ivVip, picRoot,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
