/*
 * Gives typed access to the fragment_pic_generate layout: a RelativeLayout root with two
 * ShadowLayouts, a TabLayout, a RelativeLayout (titleLayout), a TextView and a ViewPager. inflate
 * builds the tree from R.layout.fragment_pic_generate and hands it to bind. bind resolves the six
 * ids in order and either returns a complete binding or throws naming the first id it could not
 * find. The binding only exposes the views; nothing here connects tabLayout to viewPager or fills
 * tvCoin.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasalio.zhineng.R;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;

public final class FragmentPicGenerateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout btnGold;

  @NonNull
  public final ShadowLayout btnHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPicGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout btnGold, @NonNull ShadowLayout btnHistory,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvCoin, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGold = btnGold;
    this.btnHistory = btnHistory;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvCoin = tvCoin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_generate, parent, false);
    // With attachToParent true, the root is added as the parent's last child; a null parent throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicGenerateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_gold;
      ShadowLayout btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ShadowLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A missing tab_layout leaves the block here, so title_layout, tv_coin and view_pager are
      // not searched and the message names tab_layout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The root and titleLayout share the RelativeLayout type, but titleLayout is found among the
      // descendants, so it can never be the root itself.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a RelativeLayout is reported by
      // ClassCastException only after all six children are found.
      return new FragmentPicGenerateBinding((RelativeLayout) rootView, btnGold, btnHistory,
          tabLayout, titleLayout, tvCoin, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
