/*
 * Holds the item_ai_dialogue_table_select_item_list_tem layout: a RelativeLayout root around a
 * QMUILinearLayout, an ImageView and a TextView. inflate builds the tree and hands it to bind.
 * bind resolves iv_remove, root_layout and tv_title in turn, and builds the instance only when all
 * three are found.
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

public final class ItemAiDialogueTableSelectItemListTemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemAiDialogueTableSelectItemListTemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRemove, @NonNull QMUILinearLayout rootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueTableSelectItemListTemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueTableSelectItemListTemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent provide layout params only. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ai_dialogue_table_select_item_list_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueTableSelectItemListTemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // If several views are absent, id holds the earliest one in the order iv_remove, root_layout,
    // tv_title.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // rootLayout is a child found by id R.id.root_layout, separate from the RelativeLayout
      // returned by getRoot. The generic lookup casts to QMUILinearLayout, so a view of another
      // type throws ClassCastException.
      id = R.id.root_layout;
      QMUILinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; the cast throws otherwise, and it runs only
      // after every child resolves.
      return new ItemAiDialogueTableSelectItemListTemBinding((RelativeLayout) rootView, ivRemove,
          rootLayout, tvTitle);
    }
    // Turns the int id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
