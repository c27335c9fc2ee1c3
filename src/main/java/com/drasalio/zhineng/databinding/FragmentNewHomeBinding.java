/*
 * Gives typed access to the fragment_new_home layout: a LinearLayout root with an ImageView
 * (btnAdd), a SwipeRecyclerView (chatList), a QMUIRelativeLayout (searchBtn) and a RelativeLayout
 * (titleLayout). inflate builds the tree from R.layout.fragment_new_home and hands it to bind.
 * bind finds the four children by id in order and returns a binding only if all are present;
 * otherwise it throws with the first missing id's name.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  /**
   * Typed as SwipeRecyclerView rather than plain RecyclerView, so that subclass's own API is
   * reachable without a cast.
   */
  @NonNull
  public final SwipeRecyclerView chatList;

  @NonNull
  public final QMUIRelativeLayout searchBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull SwipeRecyclerView chatList, @NonNull QMUIRelativeLayout searchBtn,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.chatList = chatList;
    this.searchBtn = searchBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, when asked, happens in the next
    // step, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.chat_list;
      // If the view with id chat_list is a plain RecyclerView rather than a SwipeRecyclerView,
      // this assignment throws ClassCastException.
      SwipeRecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.search_btn;
      QMUIRelativeLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast is done last, so a non-LinearLayout root fails only after all four children
      // are found.
      return new FragmentNewHomeBinding((LinearLayout) rootView, btnAdd, chatList, searchBtn,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
