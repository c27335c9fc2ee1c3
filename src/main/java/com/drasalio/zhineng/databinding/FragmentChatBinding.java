/*
 * Collects the chat screen's views, including the library message list and input widget, so each
 * screen that uses this layout can reach them by field. inflate creates the tree and forwards its
 * root to bind. bind finds all twelve children in one pass and throws on the first missing id, so
 * callers can use every field without null checks. Nothing here sets listeners or content; the
 * owning screen does that after binding.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;
import com.drasalio.zhineng.R;

/**
 * Binding for fragment_chat, used by ChatFragment and AiWorkActivity: title bar, message list,
 * select-mode bar, ad banner and chat input.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final Button btnCancel;

  /**
   * btnCancel and btnDel are Buttons with the ids btn_cancel and btn_del. btnDelete is an
   * ImageView with its own id, btn_delete, so the two delete fields are different views.
   */
  @NonNull
  public final Button btnDel;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Typed to the library's ChatInputView, and msgList to MessageList. The layout must declare
   * those classes or subclasses at chat_input and msg_list, or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the field names alphabetically. backBtn, btnBuy, btnDelete, btnRefresh,
   * ivAd and ivCloseAd are all ImageViews, so a misplaced one among them compiles and binds the
   * wrong view.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView btnBuy, @NonNull Button btnCancel, @NonNull Button btnDel,
      @NonNull ImageView btnDelete, @NonNull ImageView btnRefresh, @NonNull ChatInputView chatInput,
      @NonNull ImageView ivAd, @NonNull ImageView ivCloseAd, @NonNull LinearLayout layoutSelect,
      @NonNull MessageList msgList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnDelete = btnDelete;
    this.btnRefresh = btnRefresh;
    this.chatInput = chatInput;
    this.ivAd = ivAd;
    this.ivCloseAd = ivCloseAd;
    this.layoutSelect = layoutSelect;
    this.msgList = msgList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root. A given parent only shapes the
    // root's LayoutParams unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Lookups run in field order, back_btn first and tv_title last. The first null breaks here to
    // the throw with id naming that view, so fixing one missing id can expose the next one on the
    // following run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.chat_input;
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, backBtn, btnBuy, btnCancel, btnDel,
          btnDelete, btnRefresh, chatInput, ivAd, ivCloseAd, layoutSelect, msgList, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/msg_list for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
