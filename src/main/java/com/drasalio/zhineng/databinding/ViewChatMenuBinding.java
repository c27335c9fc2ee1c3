/*
 * Binds the view_chat_menu layout, exposing only its LinearLayout root and no child views.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.zhineng.R;

public final class ViewChatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewChatMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root by hand and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMenuBinding bind(@NonNull View rootView) {
    // This null check is bind's only validation, since there are no required children; a root of
    // another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChatMenuBinding((LinearLayout) rootView);
  }
}
