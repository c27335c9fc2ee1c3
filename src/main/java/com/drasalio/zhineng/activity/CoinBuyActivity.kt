/*
 * Coin recharge screen. It loads a package list from CoinViewModel and tracks the chosen package
 * id and payment type. On Buy it requests an order, and the observed orderBean starts WeChat Pay
 * or Alipay. Alipay reports through a callback, while the WeChat result arrives in onNewIntent as
 * a payResult extra. Both success paths call paySuccess, which refreshes user data and finishes
 * once the updated balance is observed. The footer agreement text is a clickable span that opens
 * the agreement page.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.CoinBuyListAdapter
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityCoinBuyBinding
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.viewmodel.CoinViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CoinBuyActivity : BaseActivity<ActivityCoinBuyBinding>() {
    override fun viewInflater(inflater: LayoutInflater): ActivityCoinBuyBinding {
        return ActivityCoinBuyBinding.inflate(inflater)
    }

    val viewModel: CoinViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(CoinViewModel::class.java)
    }

    /**
     * Id of the selected package: 0 until the list arrives, then the first item's id, then
     * whichever item was tapped.
     */
    var currentId = 0

    // 1 = WeChat Pay, 2 = Alipay
    private var currentType = 1
    override fun initView(savedInstanceState: Bundle?) {
        // Shows the cached balance; paySuccess replaces it with the refreshed value.
        binding.tvCoin.text = UserManager.currentUser?.user?.coin.toString()
        // Each emission builds a new adapter and resets the selection to the first item, so the
        // list must hold at least one entry because it[0] is read.
        viewModel.coinListData.observe(this) {
            currentId = it[0].id
            val adapter = CoinBuyListAdapter(it.toMutableList())
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // it here is the list from the same emission the adapter shows, so position
                    // indexes the same items.
                    currentId = it[position].id
                }

            })
            binding.rlvList.adapter = adapter
        }
        // Any checked id other than rb_wechat maps to type 2.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            currentType = if (checkedId == R.id.rb_wechat) 1 else 2
        }
        viewModel.getCoinList()
        UserManager.currentUser?.user?.let {
            binding.tvNickname.text = it.name
            Glide.with(this)
                .load(it.avatar)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.ivAvatar)
        }
        binding.btnLog.setOnClickListener {
            startActivity(Intent(this, CoinLogActivity::class.java))
        }

        // The payment method is read when the order arrives, not when Buy was tapped.
        viewModel.orderBean.observe(this) {
            if (currentType == 1) {
                // Only the pay field is used for WeChat; its result comes back later through
                // onNewIntent.
                OtherUtils.wxPay(it.pay, true)
            } else {
                // Only the res field is used for Alipay; the callback supplies a result code and a
                // message, and the message is shown on failure.
                OtherUtils.aliPay(this, it.res) { code, msg ->
                    // "9000" is Alipay's success result code
                    if (code == "9000") {
                        paySuccess()
                    } else {
                        ToastUtil.show(this@CoinBuyActivity, msg)
                    }
                }
            }
        }

        binding.btnBuy.setOnClickListener {
            // Sends the selected id, which is still 0 if tapped before the list loads.
            viewModel.coinPay(currentId, currentType)
        }

        val mAgreeSpan = SpannableString("点击立即支付即表示同意《金币充值协议》")
        // start and end are the positions of the two book-title brackets around the agreement
        // name.
        val start = mAgreeSpan.indexOf("《")
        val end = mAgreeSpan.indexOf("》")

        val mClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.toThis(this@CoinBuyActivity, RetrofitUtil.baseUrl + "paint-recharge-agreement.html", "金币充值协议")
            }

            // Drops the default link underline and draws the span in grey.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FFA1A1A1")
            }
        }
        // The end index is exclusive, so end + 1 makes the span include the closing bracket
        // itself.
        mAgreeSpan.setSpan(mClickSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTip.text = mAgreeSpan
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // hides the press tint.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.highlightColor = Color.TRANSPARENT
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            // The default 0 and any value other than 1 are ignored, so only an explicit success
            // triggers paySuccess.
            val result = intent.getIntExtra("payResult", 0)
            if (result == 1) {
                paySuccess()
            }
        }
    }

    fun paySuccess() {
        // The observer is registered before the refresh so the updated user data is caught. It
        // then writes the new balance, shows a toast and closes the screen.
        userViewModel.updateUserData.observe(this) {
            binding.tvCoin.text = it.coin.toString()
            ToastUtil.show(this, "充值成功")
            finish()
        }
        userViewModel.refreshUserData()
    }
}
