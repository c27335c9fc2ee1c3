/*
 * Binds the activity_main layout, whose root is a RelativeLayout, to typed fields for a
 * MyFrameLayout container, an image view and a TabLayout. inflate builds the tree and passes it to
 * bind. Bind checks each child in a fixed order and either returns a complete binding or throws,
 * naming the first view it could not find. The root is exposed twice, once through getRoot and
 * once as the public rootLayout field.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.drasalio.zhineng.view.MyFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyFrameLayout container;

  @NonNull
  public final ImageView ivPicGen;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MyFrameLayout container,
      @NonNull ImageView ivPicGen, @NonNull RelativeLayout rootLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.ivPicGen = ivPicGen;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is left to addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.container;
      MyFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_pic_gen;
      ImageView ivPicGen = ViewBindings.findChildViewById(rootView, id);
      if (ivPicGen == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only the root's descendants and never matches the root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The first and fourth arguments are the same object, so getRoot() and rootLayout always
      // return one RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, container, ivPicGen, rootLayout,
          tabLayout);
    }
    // Reached only after a break; id still holds the failed lookup, e.g. R.id.tabLayout when only
    // the tab bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
