/*
 * Gives typed access to the fragment_pic2pic layout: a LinearLayout root with two ImageViews, a
 * TextView, two RecyclerViews, a ShadowLayout and a nested LinearLayout. inflate builds the tree
 * from R.layout.fragment_pic2pic and passes its root to bind. bind searches the seven ids one
 * after another and stops at the first that is absent. A binding exists only once all seven are
 * found, so its fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.lihang.ShadowLayout;

public final class FragmentPic2picBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  /**
   * Held as a TextView; bind checks that type when assigning the lookup, so the view with id
   * btn_gen must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnGen;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rlvSecond;

  @NonNull
  public final RecyclerView rlvThird;

  @NonNull
  public final ShadowLayout selectPic;

  /**
   * Both the root and this child are LinearLayouts: the root is reached through getRoot, while
   * this field is the descendant found by id select_pic_layout.
   */
  @NonNull
  public final LinearLayout selectPicLayout;

  private FragmentPic2picBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull TextView btnGen, @NonNull ImageView ivPic, @NonNull RecyclerView rlvSecond,
      @NonNull RecyclerView rlvThird, @NonNull ShadowLayout selectPic,
      @NonNull LinearLayout selectPicLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnGen = btnGen;
    this.ivPic = ivPic;
    this.rlvSecond = rlvSecond;
    this.rlvThird = rlvThird;
    this.selectPic = selectPic;
    this.selectPicLayout = selectPicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPic2picBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent-derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPic2picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic2pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPic2picBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id is reported. If both rlv_second and rlv_third are
    // absent, the block leaves at rlv_second and rlv_third is never searched.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_gen;
      TextView btnGen = ViewBindings.findChildViewById(rootView, id);
      if (btnGen == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rlv_second;
      RecyclerView rlvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlvSecond == null) {
        break missingId;
      }

      id = R.id.rlv_third;
      RecyclerView rlvThird = ViewBindings.findChildViewById(rootView, id);
      if (rlvThird == null) {
        break missingId;
      }

      id = R.id.select_pic;
      ShadowLayout selectPic = ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.select_pic_layout;
      LinearLayout selectPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPicLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the seven lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new FragmentPic2picBinding((LinearLayout) rootView, btnClear, btnGen, ivPic, rlvSecond,
          rlvThird, selectPic, selectPicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
