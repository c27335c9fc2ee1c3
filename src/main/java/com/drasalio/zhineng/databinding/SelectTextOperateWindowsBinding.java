/*
 * Binds the select_text_operate_windows layout, whose LinearLayout root must contain a CardView
 * with id cv_root and an ImageView with id iv_arrow. inflate turns the layout into views and calls
 * bind. bind resolves both children before it constructs the binding, so the fields are never
 * null.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

public final class SelectTextOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivArrow;

  private SelectTextOperateWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRoot, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and requires a non-null parent when attachToParent is
    // true; otherwise the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.select_text_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextOperateWindowsBinding bind(@NonNull View rootView) {
    int id;
    // cv_root is looked up first; if it is missing, the block breaks out before iv_arrow is tried,
    // and the thrown NullPointerException names cv_root.
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new SelectTextOperateWindowsBinding((LinearLayout) rootView, cvRoot, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
