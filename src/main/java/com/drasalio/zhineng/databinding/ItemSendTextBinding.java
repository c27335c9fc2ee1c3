/*
 * Binds the item_send_text layout to a holder with one public field per view. Its RelativeLayout
 * root holds views named as send, receive and receive_going sets, each with an avatar, a text and
 * a time view, plus a layout per set, two copy buttons and a same-question list with its layout.
 * inflate creates the tree and passes its root to bind, which looks up sixteen children in a fixed
 * order and builds the holder only when all are found. Every binding therefore holds all sixteen
 * views together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemSendTextBinding implements ViewBinding {
  /**
   * Root of the whole item; getRoot returns it, and bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnCopySend;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatarReceive;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatarReceiveGoing;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatarSend;

  @NonNull
  public final RelativeLayout receiveGoingLayout;

  @NonNull
  public final RelativeLayout receiveLayout;

  @NonNull
  public final TextView receiveText;

  /**
   * The lookup result is assigned here as a RecyclerView without a prior class check, so a view of
   * another class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerView rlvSameQuestion;

  @NonNull
  public final LinearLayout sameQuestionLayout;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView tvGoingText;

  @NonNull
  public final TextView tvTimeReceive;

  @NonNull
  public final TextView tvTimeReceiveGoing;

  @NonNull
  public final TextView tvTimeSend;

  /**
   * Private, so the only way to obtain an instance is bind, which passes only non-null arguments.
   */
  private ItemSendTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCopy,
      @NonNull ImageView btnCopySend, @NonNull QMUIRadiusImageView2 ivAvatarReceive,
      @NonNull QMUIRadiusImageView2 ivAvatarReceiveGoing,
      @NonNull QMUIRadiusImageView2 ivAvatarSend,
      @NonNull RelativeLayout receiveGoingLayout, @NonNull RelativeLayout receiveLayout,
      @NonNull TextView receiveText, @NonNull RecyclerView rlvSameQuestion,
      @NonNull LinearLayout sameQuestionLayout, @NonNull RelativeLayout sendLayout,
      @NonNull TextView sendText, @NonNull TextView tvGoingText, @NonNull TextView tvTimeReceive,
      @NonNull TextView tvTimeReceiveGoing, @NonNull TextView tvTimeSend) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopySend = btnCopySend;
    this.ivAvatarReceive = ivAvatarReceive;
    this.ivAvatarReceiveGoing = ivAvatarReceiveGoing;
    this.ivAvatarSend = ivAvatarSend;
    this.receiveGoingLayout = receiveGoingLayout;
    this.receiveLayout = receiveLayout;
    this.receiveText = receiveText;
    this.rlvSameQuestion = rlvSameQuestion;
    this.sameQuestionLayout = sameQuestionLayout;
    this.sendLayout = sendLayout;
    this.sendText = sendText;
    this.tvGoingText = tvGoingText;
    this.tvTimeReceive = tvTimeReceive;
    this.tvTimeReceiveGoing = tvTimeReceiveGoing;
    this.tvTimeSend = tvTimeSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent, so no parent-generated layout
    // params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value passed to bind is the inflated item root. The
    // manual addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_send_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The sixteen lookups run alphabetically by id, btn_copy through tv_time_send. When several
    // are missing, the message names the earliest in that order; for example, with receive_text
    // and send_text both missing, it names receive_text.
    missingId: {
      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_copy_send;
      ImageView btnCopySend = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySend == null) {
        break missingId;
      }

      id = R.id.iv_avatar_receive;
      QMUIRadiusImageView2 ivAvatarReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReceive == null) {
        break missingId;
      }

      id = R.id.iv_avatar_receive_going;
      QMUIRadiusImageView2 ivAvatarReceiveGoing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReceiveGoing == null) {
        break missingId;
      }

      id = R.id.iv_avatar_send;
      QMUIRadiusImageView2 ivAvatarSend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSend == null) {
        break missingId;
      }

      id = R.id.receive_going_layout;
      RelativeLayout receiveGoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveGoingLayout == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      RelativeLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receive_text;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      // Only the list view itself is bound; this class sets no adapter or layout manager on it.
      id = R.id.rlv_same_question;
      RecyclerView rlvSameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlvSameQuestion == null) {
        break missingId;
      }

      id = R.id.same_question_layout;
      LinearLayout sameQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameQuestionLayout == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_going_text;
      TextView tvGoingText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoingText == null) {
        break missingId;
      }

      id = R.id.tv_time_receive;
      TextView tvTimeReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReceive == null) {
        break missingId;
      }

      id = R.id.tv_time_receive_going;
      TextView tvTimeReceiveGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReceiveGoing == null) {
        break missingId;
      }

      id = R.id.tv_time_send;
      TextView tvTimeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSend == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two arguments of the same type, such as receiveText and sendText, would still
      // compile but would bind the wrong views.
      return new ItemSendTextBinding((RelativeLayout) rootView, btnCopy, btnCopySend,
          ivAvatarReceive, ivAvatarReceiveGoing, ivAvatarSend, receiveGoingLayout, receiveLayout,
          receiveText, rlvSameQuestion, sameQuestionLayout, sendLayout, sendText, tvGoingText,
          tvTimeReceive, tvTimeReceiveGoing, tvTimeSend);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // entry in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
