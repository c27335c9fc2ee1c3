/*
 * Holds the header_my_invite layout: a LinearLayout root with four QMUIButton tabs. The inflate
 * overloads create the tree and delegate to bind. bind looks up all four tabs and builds the
 * instance only when each exists, so every field is non-null afterward.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class HeaderMyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton firstTab;

  @NonNull
  public final QMUIButton secondTab;

  @NonNull
  public final QMUIButton shareTab;

  @NonNull
  public final QMUIButton thirdTab;

  private HeaderMyInviteBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton firstTab,
      @NonNull QMUIButton secondTab, @NonNull QMUIButton shareTab, @NonNull QMUIButton thirdTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.shareTab = shareTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.header_my_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyInviteBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // Checks go first_tab, second_tab, share_tab, third_tab. For example, with share_tab and
    // third_tab both absent, id holds R.id.share_tab at the break and that view is reported.
    missingId: {
      id = R.id.first_tab;
      QMUIButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      QMUIButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.share_tab;
      QMUIButton shareTab = ViewBindings.findChildViewById(rootView, id);
      if (shareTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      QMUIButton thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it is reached only after all four buttons resolve, and
      // throws ClassCastException for any other root type.
      return new HeaderMyInviteBinding((LinearLayout) rootView, firstTab, secondTab, shareTab,
          thirdTab);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
