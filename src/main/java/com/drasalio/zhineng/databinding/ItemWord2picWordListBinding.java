/*
 * Binds the item_word2pic_word_list layout, holding a QMUIRadiusImageView2, a QMUIRoundButton and
 * a TextView found under a RelativeLayout root. inflate creates the views and calls bind. bind
 * checks all three children before building an instance through the private constructor.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemWord2picWordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivPic;

  @NonNull
  public final QMUIRoundButton tvLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemWord2picWordListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 ivPic, @NonNull QMUIRoundButton tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWord2picWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWord2picWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so the returned root is the inflated
    // layout itself either way; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word2pic_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWord2picWordListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup so the error path knows which of iv_pic,
    // tv_label and tv_title failed; only the first missing one is reported.
    missingId: {
      id = R.id.iv_pic;
      QMUIRadiusImageView2 ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_label;
      QMUIRoundButton tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWord2picWordListBinding((RelativeLayout) rootView, ivPic, tvLabel, tvTitle);
    }
    // getResourceName gives the full resource name of the failed id for the message instead of its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
