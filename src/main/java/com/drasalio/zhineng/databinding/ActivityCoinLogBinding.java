/*
 * Inflates activity_coin_log and binds its back button, tab bar and pager into final fields,
 * throwing from bind if any of the three is missing.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasalio.zhineng.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_coin_log: tabs over a pager of coin log pages.
 */
public final class ActivityCoinLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCoinLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin_log, parent, false);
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
  public static ActivityCoinLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // The first null lookup breaks here to the error path. Later ids are never checked, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The inferred cast throws ClassCastException if tab_layout is bound to a view of another
      // class.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all three views found.
      return new ActivityCoinLogBinding((LinearLayout) rootView, backBtn, tabLayout, viewPager);
    }
    // If view_pager is absent, id is still R.id.view_pager here, so the message ends in
    // package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
