/*
 * Gives typed access to the five views of the AI writing form. Both inflate overloads end in bind,
 * which looks up back_btn, btn_commit, rlv_list, tv_desc and tv_title in alphabetical order and
 * throws an exception naming the first one absent. AiDialogueActivity inflates it once, shows the
 * template in tvTitle and tvDesc, gives rlvList the form adapter and makes btnCommit submit.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

/**
 * Binding for activity_ai_dialogue, the AI writing form: template title and hint, the form rows
 * and the generate button.
 */
public final class ActivityAiDialogueBinding implements ViewBinding {
  /**
   * AiDialogueActivity passes this root back to setContentView when back leaves the result layout,
   * so the rows entered earlier are still there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the lookup order in bind; the constructor is private, so an instance
   * exists only once every view was found.
   */
  private ActivityAiDialogueBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnCommit, @NonNull RecyclerView rlvList, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCommit = btnCommit;
    this.rlvList = rlvList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still lets the parent supply the root's layout
    // params; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_dialogue, parent, false);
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
  public static ActivityAiDialogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAiDialogueBinding((LinearLayout) rootView, backBtn, btnCommit, rlvList,
          tvDesc, tvTitle);
    }
    // Only a break reaches this line; e.g. a layout without rlv_list leaves id at R.id.rlv_list,
    // and the message ends in id/rlv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
