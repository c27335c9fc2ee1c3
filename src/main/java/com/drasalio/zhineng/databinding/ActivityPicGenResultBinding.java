/*
 * Binds the activity_pic_gen_result layout, rooted at a RelativeLayout, to thirteen typed views.
 * These include two BlurView instances, several ImageViews, two TextViews named as buttons, a
 * LinearLayout, two RelativeLayouts and a QMUIButton. inflate creates the tree and passes it to
 * bind. Bind resolves each id in order and produces a binding only when all thirteen exist.
 * Otherwise it throws with the name of the first id it could not find.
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
import com.qmuiteam.qmui.layout.QMUIButton;

import eightbitlab.com.blurview.BlurView;

public final class ActivityPicGenResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * blurView and descBlurView are looked up under separate ids, and bind fails if either is
   * absent.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnDown;

  @NonNull
  public final TextView btnGen;

  @NonNull
  public final BlurView descBlurView;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWindowBg;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed QMUIButton, so the view under tv_style must be that class or a subclass; a plain
   * TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final QMUIButton tvStyle;

  /**
   * Private and called only from bind after all thirteen lookups succeed, which keeps every public
   * field non-null.
   */
  private ActivityPicGenResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull BlurView blurView, @NonNull LinearLayout bottom,
      @NonNull TextView btnDown, @NonNull TextView btnGen, @NonNull BlurView descBlurView,
      @NonNull RelativeLayout descLayout, @NonNull ImageView ivBg, @NonNull ImageView ivWindowBg,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout titleLayout, @NonNull TextView tvDesc,
      @NonNull QMUIButton tvStyle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blurView = blurView;
    this.bottom = bottom;
    this.btnDown = btnDown;
    this.btnGen = btnGen;
    this.descBlurView = descBlurView;
    this.descLayout = descLayout;
    this.ivBg = ivBg;
    this.ivWindowBg = ivWindowBg;
    this.shareBtn = shareBtn;
    this.titleLayout = titleLayout;
    this.tvDesc = tvDesc;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicGenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicGenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_gen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicGenResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Lookups run alphabetically by field name, so if both back_btn and tv_style are missing,
    // back_btn is the one reported.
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

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_down;
      TextView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_gen;
      TextView btnGen = ViewBindings.findChildViewById(rootView, id);
      if (btnGen == null) {
        break missingId;
      }

      id = R.id.descBlurView;
      BlurView descBlurView = ViewBindings.findChildViewById(rootView, id);
      if (descBlurView == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_window_bg;
      ImageView ivWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowBg == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_style;
      // Assigning to a QMUIButton local checks the type, so a mismatched view throws
      // ClassCastException instead of breaking out to the missing-view message.
      QMUIButton tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException.
      return new ActivityPicGenResultBinding((RelativeLayout) rootView, backBtn, blurView, bottom,
          btnDown, btnGen, descBlurView, descLayout, ivBg, ivWindowBg, shareBtn, titleLayout,
          tvDesc, tvStyle);
    }
    // The thrown message carries the full resource name, e.g. com.drasalio.zhineng:id/tv_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
