/*
 * Gives typed access to the result layout of AI writing. bind looks up back_btn, btn_copy,
 * btn_refresh, tv_content and tv_title in alphabetical order and returns an instance only if all
 * five exist; otherwise it throws an exception naming the first one missing. AiDialogueActivity
 * inflates it once without a parent, swaps its root in with setContentView on submit and reuses it
 * for every generation.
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

import com.drasalio.zhineng.R;

/**
 * Binding for activity_ai_dialogue_result: the streamed text with copy and generate-again.
 */
public final class ActivityAiDialogueResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its click runs the activity's back handling, which returns to the form rather than closing the
   * screen.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCopy;

  /**
   * AiDialogueActivity disables it while a stream runs and enables it again when the stream ends
   * or fails.
   */
  @NonNull
  public final Button btnRefresh;

  /**
   * Cleared before each generation; each streamed chunk replaces its text.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, its parameters follow bind's lookup order, and every view has been
   * found before the call.
   */
  private ActivityAiDialogueResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnCopy, @NonNull Button btnRefresh, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCopy = btnCopy;
    this.btnRefresh = btnRefresh;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDialogueResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDialogueResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached at this step; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_dialogue_result, parent, false);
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
  public static ActivityAiDialogueResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAiDialogueResultBinding((LinearLayout) rootView, backBtn, btnCopy,
          btnRefresh, tvContent, tvTitle);
    }
    // Only a break reaches this line, so id names the first lookup that came back null, e.g.
    // id/btn_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
