/*
 * Holds the nine views of the word-to-picture layout under a LinearLayout root: four TextView
 * buttons, an EditText, three RecyclerViews and a TextView for the input count. The inflate
 * overloads create the tree from R.layout.fragment_word2pic and delegate to bind. bind resolves
 * every id in a fixed order and builds the instance only when all nine are present, so each public
 * field is non-null from construction on. If any view is absent, the call ends with an exception
 * that names it.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

public final class FragmentWord2picBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnGen;

  @NonNull
  public final TextView btnRandomInput;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RecyclerView rlvFirst;

  @NonNull
  public final RecyclerView rlvSecond;

  @NonNull
  public final RecyclerView rlvThird;

  @NonNull
  public final TextView tvInputNum;

  private FragmentWord2picBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull TextView btnGen, @NonNull TextView btnRandomInput, @NonNull TextView btnRefresh,
      @NonNull EditText etDesc, @NonNull RecyclerView rlvFirst, @NonNull RecyclerView rlvSecond,
      @NonNull RecyclerView rlvThird, @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnGen = btnGen;
    this.btnRandomInput = btnRandomInput;
    this.btnRefresh = btnRefresh;
    this.etDesc = etDesc;
    this.rlvFirst = rlvFirst;
    this.rlvSecond = rlvSecond;
    this.rlvThird = rlvThird;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWord2picBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWord2picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so a non-null parent only supplies layout params.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_word2pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWord2picBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id set to the missing view.
    int id;
    // Lookups go btn_clear, btn_gen, btn_random_input, btn_refresh, et_desc, then the three lists
    // and tv_input_num. For example, if both btn_gen and rlv_third are absent, id still holds
    // btn_gen when the block is left, and only that view is reported.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_gen;
      TextView btnGen = ViewBindings.findChildViewById(rootView, id);
      if (btnGen == null) {
        break missingId;
      }

      id = R.id.btn_random_input;
      TextView btnRandomInput = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomInput == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.et_desc;
      // findChildViewById is generic and casts to the assigned type, so a view with id et_desc
      // that is not an EditText throws ClassCastException here rather than returning null.
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.rlv_first;
      RecyclerView rlvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlvFirst == null) {
        break missingId;
      }

      id = R.id.rlv_second;
      RecyclerView rlvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlvSecond == null) {
        break missingId;
      }

      id = R.id.rlv_third;
      RecyclerView rlvThird = ViewBindings.findChildViewById(rootView, id);
      if (rlvThird == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout; it runs only after all
      // nine lookups have passed.
      return new FragmentWord2picBinding((LinearLayout) rootView, btnClear, btnGen, btnRandomInput,
          btnRefresh, etDesc, rlvFirst, rlvSecond, rlvThird, tvInputNum);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
