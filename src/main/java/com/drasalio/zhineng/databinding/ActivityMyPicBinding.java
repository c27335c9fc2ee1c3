/*
 * Gives the activity_my_pic layout the same shape of binding as the collect screen. It has a
 * LinearLayout root with a back button, title bar and text, a SmartRefreshLayout, a RecyclerView
 * and an empty-state RelativeLayout. inflate builds the tree and calls bind. Bind checks the six
 * children in order and returns a binding only when all six are present; otherwise it throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, and only once every view is known to exist.
   */
  private ActivityMyPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachment is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Success returns inside this block, so control reaches the code after it only through a break
    // on a missing view.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list id here is rlv_list, while the collect binding looks up rlvList; they are
      // separate ids, so each layout must keep its own spelling.
      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityMyPicBinding((LinearLayout) rootView, backBtn, emptyLayout, refreshLayout,
          rlvList, titleLayout, tvTitle);
    }
    // The exception names the view, e.g. com.drasalio.zhineng:id/rlv_list.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, so callers that recover from a bad
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
