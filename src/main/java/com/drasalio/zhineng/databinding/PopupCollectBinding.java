/*
 * Binds the popup_collect layout, exposing its LinearLayout root and two required TextViews,
 * menu_copy and menu_del. inflate creates the view tree and hands it to bind, which looks both
 * children up and returns a binding or throws.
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

public final class PopupCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuCopy;

  @NonNull
  public final TextView menuDel;

  private PopupCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView menuCopy,
      @NonNull TextView menuDel) {
    this.rootView = rootView;
    this.menuCopy = menuCopy;
    this.menuDel = menuDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below so the value passed to bind is the
    // layout's own root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popup_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCollectBinding bind(@NonNull View rootView) {
    int id;
    // menu_copy is checked before menu_del, so when both are missing the NullPointerException
    // names menu_copy's resource.
    missingId: {
      id = R.id.menu_copy;
      TextView menuCopy = ViewBindings.findChildViewById(rootView, id);
      if (menuCopy == null) {
        break missingId;
      }

      id = R.id.menu_del;
      TextView menuDel = ViewBindings.findChildViewById(rootView, id);
      if (menuDel == null) {
        break missingId;
      }

      return new PopupCollectBinding((LinearLayout) rootView, menuCopy, menuDel);
    }
    // The message carries the resource name rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
