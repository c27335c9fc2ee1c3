/*
 * Inflates activity_role_search and exposes its search field, two action views, three
 * RecyclerViews and two containers through final fields. The inflate overloads delegate to bind,
 * which resolves each id under the root in turn and throws a NullPointerException naming the first
 * that is absent. Only after every lookup succeeds is the root cast to RelativeLayout and the
 * instance built, and getRoot returns that root.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Binding for activity_role_search: history and hot keywords, recommended roles, and the
 * search_result_layout container that covers them while results show.
 */
public final class ActivityRoleSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, not Button, so any TextView subclass with this id binds.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView rlvHistory;

  @NonNull
  public final RecyclerView rlvHot;

  @NonNull
  public final RecyclerView rlvRecommend;

  @NonNull
  public final FrameLayout searchResultLayout;

  /**
   * Private. Only bind constructs, with every argument already non-null.
   */
  private ActivityRoleSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClear, @NonNull EditText etSearch, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView rlvHistory, @NonNull RecyclerView rlvHot,
      @NonNull RecyclerView rlvRecommend, @NonNull FrameLayout searchResultLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.historyLayout = historyLayout;
    this.rlvHistory = rlvHistory;
    this.rlvHot = rlvHot;
    this.rlvRecommend = rlvRecommend;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. attachToRoot stays false so the addView below does
    // not add a view that already has a parent.
    View root = inflater.inflate(R.layout.activity_role_search, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a failed bind leaves root already in parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a RelativeLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityRoleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Breaking out of the block is the only way to reach the error path. The return inside covers
    // success.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      // Typed as EditText, so a plain TextView under et_search would fail the inferred cast with
      // ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.rlv_history;
      RecyclerView rlvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvHistory == null) {
        break missingId;
      }

      id = R.id.rlv_hot;
      RecyclerView rlvHot = ViewBindings.findChildViewById(rootView, id);
      if (rlvHot == null) {
        break missingId;
      }

      id = R.id.rlv_recommend;
      RecyclerView rlvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommend == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      // Looked up last, so a missing container is reported only after all seven earlier ids were
      // found.
      FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityRoleSearchBinding((RelativeLayout) rootView, btnCancel, btnClear, etSearch,
          historyLayout, rlvHistory, rlvHot, rlvRecommend, searchResultLayout);
    }
    // For example, if rlv_hot is absent, id equals R.id.rlv_hot and the message reads Missing
    // required view with ID: followed by package:id/rlv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
