/*
 * Gives callers typed access to the twelve views of the activity_role_chat layout. These include
 * four QMUIButtons and two ImageViews, a ChatInputView, a MessageList and their surrounding
 * layouts, all under a LinearLayout root. Both inflate methods end in bind, which resolves each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. When all twelve are found, the private constructor stores them in public final fields.
 * Every field is therefore non-null once the object exists.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityRoleChatBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnCancel;

  @NonNull
  public final QMUIButton btnDel;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final QMUIButton btnRefresh;

  @NonNull
  public final QMUIButton btnStop;

  /**
   * chatInput and msgList come from the cn.jiguang.imui library; bind only requires that views
   * with these ids exist, and the cast to their declared types is implicit in the lookup.
   */
  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path in; it passes each view only after its null check.
   */
  private ActivityRoleChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull QMUIButton btnCancel, @NonNull QMUIButton btnDel, @NonNull ImageView btnMenu,
      @NonNull QMUIButton btnRefresh, @NonNull QMUIButton btnStop, @NonNull ChatInputView chatInput,
      @NonNull RelativeLayout inputLayout, @NonNull LinearLayout layoutSelect,
      @NonNull MessageList msgList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnMenu = btnMenu;
    this.btnRefresh = btnRefresh;
    this.btnStop = btnStop;
    this.chatInput = chatInput;
    this.inputLayout = inputLayout;
    this.layoutSelect = layoutSelect;
    this.msgList = msgList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Otherwise inflate would return
    // the parent, and bind would cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_role_chat, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child after inflation, keeping the parent's layout
      // params on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Twelve checks run in order. If btn_del and msg_list are both missing, only btn_del is named,
    // because the break happens at the first failure.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      QMUIButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      QMUIButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      QMUIButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      QMUIButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.chat_input;
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.msg_list;
      MessageList msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; other types fail here with
      // ClassCastException.
      return new ActivityRoleChatBinding((LinearLayout) rootView, backBtn, btnCancel, btnDel,
          btnMenu, btnRefresh, btnStop, chatInput, inputLayout, layoutSelect, msgList, titleLayout,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means callers never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
