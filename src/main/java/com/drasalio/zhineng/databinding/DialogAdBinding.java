/*
 * Wraps the dialog_ad layout. inflate builds the view tree and hands it to bind, which finds four
 * required child views by id and stores them, together with the root, in the final fields of a new
 * instance. Callers reach the widgets through the public fields and the whole tree through
 * getRoot. A missing child makes bind throw rather than return a partly filled object.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAd;

  @NonNull
  public final QMUIButton btnBuy;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private DialogAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnAd,
      @NonNull QMUIButton btnBuy, @NonNull ImageView closeBtn, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.btnBuy = btnBuy;
    this.closeBtn = closeBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while passing false keeps
    // the inflater from attaching. Attaching happens below only when asked. With attachToParent
    // true and parent null, addView is called on null and fails.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so after a break that variable names the
    // first missing view. For example, if btn_ad is present but btn_buy is absent, the message
    // carries the resource name of R.id.btn_buy.
    missingId: {
      id = R.id.btn_ad;
      RelativeLayout btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      QMUIButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DialogAdBinding((RelativeLayout) rootView, btnAd, btnBuy, closeBtn, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
