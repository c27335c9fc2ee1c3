/*
 * Binds the view_send_btn layout, whose root is itself an ImageButton with no bound children, so
 * getRoot returns the button directly.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.zhineng.R;

public final class ViewSendBtnBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private ViewSendBtnBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the ImageButton itself; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_send_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendBtnBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so this check names the null argument; a root that is
    // not an ImageButton fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSendBtnBinding((ImageButton) rootView);
  }
}
