/*
 * Binds the popup_chat layout, a LinearLayout root holding three TextViews with ids menu_collect,
 * menu_del and menu_model. inflate produces the views and calls bind. bind finds each TextView by
 * id and throws if any is absent, so all the public fields are non-null once an instance exists.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

public final class PopupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuCollect;

  @NonNull
  public final TextView menuDel;

  @NonNull
  public final TextView menuModel;

  private PopupChatBinding(@NonNull LinearLayout rootView, @NonNull TextView menuCollect,
      @NonNull TextView menuDel, @NonNull TextView menuModel) {
    this.rootView = rootView;
    this.menuCollect = menuCollect;
    this.menuDel = menuDel;
    this.menuModel = menuModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.popup_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed; if menu_del and
    // menu_model are both missing, only menu_del is named.
    missingId: {
      id = R.id.menu_collect;
      TextView menuCollect = ViewBindings.findChildViewById(rootView, id);
      if (menuCollect == null) {
        break missingId;
      }

      id = R.id.menu_del;
      TextView menuDel = ViewBindings.findChildViewById(rootView, id);
      if (menuDel == null) {
        break missingId;
      }

      id = R.id.menu_model;
      TextView menuModel = ViewBindings.findChildViewById(rootView, id);
      if (menuModel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupChatBinding((LinearLayout) rootView, menuCollect, menuDel, menuModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
