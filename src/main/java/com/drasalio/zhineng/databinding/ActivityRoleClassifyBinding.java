/*
 * Gives callers typed access to the five views of the activity_role_classify layout: a back
 * button, a QMUIRelativeLayout search button, a Material TabLayout, a title layout and an androidx
 * ViewPager, all under a LinearLayout root. Both inflate methods lead to bind, which finds each
 * view by id in order and throws on the first one missing. Otherwise bind passes all five to the
 * private constructor, whose public final fields are never null afterwards.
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
import androidx.viewpager.widget.ViewPager;

import com.drasalio.zhineng.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityRoleClassifyBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIRelativeLayout searchBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * This is the older androidx.viewpager ViewPager, not the ViewPager2 used by the pic gening
   * layout, so its adapter and tab wiring follow that class's API.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityRoleClassifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull QMUIRelativeLayout searchBtn, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.searchBtn = searchBtn;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so inflate returns this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.activity_role_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleClassifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported: a missing tab_layout is named even if
    // view_pager is also absent.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      QMUIRelativeLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRoleClassifyBinding((LinearLayout) rootView, backBtn, searchBtn, tabLayout,
          titleLayout, viewPager);
    }
    // Reads the resource name of the id held at the break, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
