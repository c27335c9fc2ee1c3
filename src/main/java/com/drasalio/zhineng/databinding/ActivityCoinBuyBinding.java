/*
 * Inflates the activity_coin_buy layout and keeps typed, final references to eleven of its views
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which looks
 * each view up by id, stops at the first one that is absent and throws a NullPointerException
 * naming it. The private constructor runs only when every lookup succeeds. Nothing is reassigned
 * after construction, and getRoot hands back the top LinearLayout for the caller to attach or
 * display.
 */
package com.drasalio.zhineng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasalio.zhineng.R;

/**
 * Binding for activity_coin_buy: balance, coin packages, payment choice and the buy button.
 */
public final class ActivityCoinBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView btnLog;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Fetched by its own id anywhere under the root, so the lookup does not depend on it sitting
   * inside radioGroup.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCoinBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnBuy, @NonNull TextView btnLog, @NonNull ImageView ivAvatar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
      @NonNull RecyclerView rlvList, @NonNull TextView tvCoin, @NonNull TextView tvNickname,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnBuy = btnBuy;
    this.btnLog = btnLog;
    this.ivAvatar = ivAvatar;
    this.radioGroup = radioGroup;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rlvList = rlvList;
    this.tvCoin = tvCoin;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given, it only supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_coin_buy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView. The root must be a LinearLayout, or the cast at the return
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityCoinBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path with id still set.
    missingId: {
      id = R.id.back_btn;
      // The target type is inferred from the local. A view with this id of an unrelated class
      // fails with ClassCastException at the assignment instead of yielding null.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_log;
      TextView btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityCoinBuyBinding((LinearLayout) rootView, backBtn, btnBuy, btnLog, ivAvatar,
          radioGroup, rbAlipay, rbWechat, rlvList, tvCoin, tvNickname, tvTip);
    }
    // For example, if tv_coin is absent the break leaves id equal to R.id.tv_coin, and the name
    // comes back in package:id/tv_coin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
