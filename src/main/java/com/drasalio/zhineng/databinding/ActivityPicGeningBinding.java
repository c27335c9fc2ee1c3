/*
 * Gives callers typed access to the views of the activity_pic_gening layout, so they do not repeat
 * id lookups. A caller either uses one of the two inflate methods, both of which end in bind, or
 * hands an already inflated root straight to bind. bind looks up seven child views by id in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find; otherwise it
 * builds the object through the private constructor, so every field is set once and is non-null
 * from then on.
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
import androidx.viewpager2.widget.ViewPager2;

import com.drasalio.zhineng.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPicGeningBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView ivWindowBg;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after each lookup has passed its null check, so the non-null annotations
   * on the fields hold.
   */
  private ActivityPicGeningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull BlurView blurView, @NonNull ImageView btnRefresh, @NonNull ImageView ivWindowBg,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvProgress,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blurView = blurView;
    this.btnRefresh = btnRefresh;
    this.ivWindowBg = ivWindowBg;
    this.titleLayout = titleLayout;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicGeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicGeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pic_gening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicGeningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If back_btn is found but blurView is not, id still holds R.id.blurView at the break, so the
    // message names blurView and the later lookups never run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_window_bg;
      ImageView ivWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout at the top of this layout; any other
      // root type throws ClassCastException here, after all seven lookups have succeeded.
      return new ActivityPicGeningBinding((RelativeLayout) rootView, backBtn, blurView, btnRefresh,
          ivWindowBg, titleLayout, tvProgress, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
