/*
 * Binds the dialog_pic_share layout: an image view and four text views under a LinearLayout root.
 * Either inflate overload inflates the tree unattached, optionally adds it to a parent, and hands
 * it to bind. bind resolves each child by id in order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws with the missing view's resource name, so a caller never
 * holds a binding with absent views.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

public final class DialogPicShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView shareFirst;

  @NonNull
  public final TextView shareFourth;

  @NonNull
  public final TextView shareSecond;

  @NonNull
  public final TextView shareThird;

  /**
   * Only bind calls this. Four adjacent parameters are TextViews, so their order here must match
   * the call in bind or the fields would be silently swapped.
   */
  private DialogPicShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView shareFirst, @NonNull TextView shareFourth, @NonNull TextView shareSecond,
      @NonNull TextView shareThird) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.shareFirst = shareFirst;
    this.shareFourth = shareFourth;
    this.shareSecond = shareSecond;
    this.shareThird = shareThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go closeBtn, share_first, share_fourth, share_second, share_third. A null at any
    // step breaks out with id naming that view, so only the first absent view appears in the
    // message.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.share_first;
      TextView shareFirst = ViewBindings.findChildViewById(rootView, id);
      if (shareFirst == null) {
        break missingId;
      }

      id = R.id.share_fourth;
      TextView shareFourth = ViewBindings.findChildViewById(rootView, id);
      if (shareFourth == null) {
        break missingId;
      }

      id = R.id.share_second;
      TextView shareSecond = ViewBindings.findChildViewById(rootView, id);
      if (shareSecond == null) {
        break missingId;
      }

      id = R.id.share_third;
      TextView shareThird = ViewBindings.findChildViewById(rootView, id);
      if (shareThird == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new DialogPicShareBinding((LinearLayout) rootView, closeBtn, shareFirst, shareFourth,
          shareSecond, shareThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
