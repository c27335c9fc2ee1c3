/*
 * Gives callers typed access to the ten views of the activity_purchase_center layout. These
 * include the buy button, the two payment RadioButtons with their RadioGroup, and two separate
 * RecyclerViews. Both inflate methods delegate to bind, which resolves each view by id under the
 * root in a fixed order. bind stops at the first id that is absent and reports it. Once every
 * lookup passes, the private constructor stores the views in public final fields that stay
 * non-null for the life of the object.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPurchaseCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind assumes the layout's top view has exactly
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final QMUIButton btnBuy;

  /**
   * listUsers and rlvList are distinct RecyclerViews looked up by different ids, so a caller must
   * pick the right one for each adapter.
   */
  @NonNull
  public final RecyclerView listUsers;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views that passed their null checks; the field order here matches
   * the argument order there.
   */
  private ActivityPurchaseCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull QMUIButton btnBuy, @NonNull RecyclerView listUsers,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPayType,
      @NonNull RecyclerView rlvList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnBuy = btnBuy;
    this.listUsers = listUsers;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayType = rgPayType;
    this.rlvList = rlvList;
    this.titleLayout = titleLayout;
    this.tvContact = tvContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which bind needs. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_purchase_center, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the parent gains the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported when several are missing: only the first one
    // reached is named.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      QMUIButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      // Lookups search under rootView whatever the nesting, so both radio buttons are found by
      // their own ids whether or not they sit inside rgPayType.
      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned non-null views.
      return new ActivityPurchaseCenterBinding((RelativeLayout) rootView, backBtn, btnBuy,
          listUsers, rbAlipay, rbWechat, rgPayType, rlvList, titleLayout, tvContact, tvTitle);
    }
    // id still holds the value set just before the failing lookup, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers can use every field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
