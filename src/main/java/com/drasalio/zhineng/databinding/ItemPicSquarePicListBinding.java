/*
 * Binds the item_pic_square_pic_list layout, a RelativeLayout root holding a delete image and a
 * rounded picture view, to a holder whose public final fields are fixed at construction. inflate
 * creates the views and hands the root to bind, which resolves both children before building the
 * holder.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPicSquarePicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final QMUIRadiusImageView2 ivPic;

  private ItemPicSquarePicListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delBtn,
      @NonNull QMUIRadiusImageView2 ivPic) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicSquarePicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicSquarePicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_square_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicSquarePicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run del_btn then iv_pic, so if both are missing the exception names del_btn only.
      id = R.id.del_btn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      QMUIRadiusImageView2 ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout; any other root type
      // throws ClassCastException here.
      return new ItemPicSquarePicListBinding((RelativeLayout) rootView, delBtn, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
