/*
 * Binds the item_purchase_list layout, whose RelativeLayout root holds a title, a recommend
 * button, several price TextViews and a price LinearLayout, to a holder with one final field per
 * view. inflate builds the tree and passes its root to bind, which looks up all eight children in
 * a fixed order. It constructs the holder only once every one is found, so a binding never carries
 * a partial set of views.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemPurchaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * A descendant view with the id root, kept separate from rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  @NonNull
  public final QMUIRoundButton tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemPurchaseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPrice, @NonNull RelativeLayout root,
      @NonNull TextView tvDayPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceIcon, @NonNull QMUIRoundButton tvRecommend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.root = root;
    this.tvDayPrice = tvDayPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups follow the field order, layout_price first and tv_title last. If tv_old_price and
    // tv_title were both absent, the message would name only tv_old_price, because the block is
    // left at the first null.
    missingId: {
      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so this finds an inner
      // view with id root. getRoot still returns the outer rootView.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_icon;
      TextView tvPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIcon == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      QMUIRoundButton tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemPurchaseListBinding((RelativeLayout) rootView, layoutPrice, root, tvDayPrice,
          tvOldPrice, tvPrice, tvPriceIcon, tvRecommend, tvTitle);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
