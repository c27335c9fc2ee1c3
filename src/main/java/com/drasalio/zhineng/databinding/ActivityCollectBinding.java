/*
 * Ties the activity_collect layout to typed references for its back button, title bar and text,
 * refresh container, list and empty-state layout, all under a LinearLayout root. Callers either
 * use inflate, which builds the view tree and hands it to bind, or call bind on a tree inflated
 * elsewhere. Bind resolves every required child before it creates the object, so an instance
 * exists only when all six views were found. If any view is missing, bind throws instead. The
 * fields are final and set once by the private constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind calls it only after every lookup succeeded, so no instance can hold a
   * missing view.
   */
  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rlvList = rlvList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root, and
    // the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // A failed lookup breaks out of this block, and success returns inside it, so falling past its
    // end only happens on failure.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException here.
      return new ActivityCollectBinding((LinearLayout) rootView, backBtn, emptyLayout,
          refreshLayout, rlvList, titleLayout, tvTitle);
    }
    // The full resource name, e.g. com.drasalio.zhineng:id/back_btn, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
