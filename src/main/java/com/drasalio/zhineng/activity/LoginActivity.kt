/*
 * Logs a user in with a phone number and an SMS code, reusing the bind-phone layout with login
 * texts. Getting a code validates the number, disables the button and, once the send succeeds,
 * runs a 60-second countdown that re-enables it. Submitting validates both fields, then calls
 * login directly or through LoginPolicyDialog when the agreement box is unchecked. A non-null
 * login result is passed to UserManager and the screen closes.
 */
package com.drasalio.zhineng.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityBindPhoneBinding
import com.drasalio.zhineng.utils.Global
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.LoginPolicyDialog
import com.drasalio.zhineng.viewmodel.BindPhoneViewModel
import com.bradevel.loveknow.utils.ExtendUtils

class LoginActivity : BaseActivity<ActivityBindPhoneBinding>() {

    val viewModel: BindPhoneViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(BindPhoneViewModel::class.java)
    }

    override fun viewInflater(inflater: LayoutInflater): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.checkbox.visibility = View.VISIBLE

        binding.tvTitle.text = "手机号码登录"
        binding.tvTitle2.text = "手机号码登录"
        binding.btnCommit.text = "登录"

        val spanStr = """我已阅读并同意《用户协议》和《隐私政策》"""
        val span = SpannableString(spanStr)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击后触发
                WebActivity.toThis(this@LoginActivity, "http://app.example/user.html", "用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false  //设置是否有下划线
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, spanStr.indexOf("《"), spanStr.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //点击后触发
                WebActivity.toThis(this@LoginActivity, Global.PRIVACY_POLICY_URL, "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false  //设置是否有下划线
                ds.color = Color.parseColor("#FF5B7AFD")
            }
        }, spanStr.lastIndexOf("《"), spanStr.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.checkbox.text = span
        // ClickableSpan taps are only delivered when LinkMovementMethod is set on the view.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
        // Hides the press highlight drawn over a tapped link.
        binding.checkbox.highlightColor = Color.TRANSPARENT

        binding.btnGetCode.setOnClickListener {
            // Disabled at once so repeated taps cannot send overlapping requests; getCode
            // re-enables it on an invalid number or a failed send, and the countdown re-enables it
            // when it finishes.
            binding.btnGetCode.isEnabled = false
            getCode()
        }

        binding.btnCommit.setOnClickListener {
            if (!ExtendUtils.isPhone(binding.etPhone.text.toString()) || binding.etCode.text.isNullOrEmpty()) {
                ToastUtil.show(this, "请输入正确的手机号或验证码")
                return@setOnClickListener
            }
            if (!binding.checkbox.isChecked) {
                // If the box is unchecked, login runs only through the dialog's callback.
                LoginPolicyDialog(this) {
                    login()
                }.show()
            } else {
                login()
            }
        }
    }

    fun login() {
        viewModel.codeLogin(binding.etPhone.text.toString(), binding.etCode.text.toString()) {
            // A null result leaves the screen open with no message here.
            if (it != null) {
                ToastUtil.show(this, "登录成功")
                UserManager.login(it)
                finish()
            }
        }
    }

    //获取验证码
    private fun getCode() {
        if (!ExtendUtils.isPhone(binding.etPhone.text.toString())) {
            ToastUtil.show(this, "请输入正确的手机号")
            binding.btnGetCode.isEnabled = true
            return
        }
        viewModel.getLoginCode(binding.etPhone.text.toString(), {
            ToastUtil.show(this, "验证码发送成功")
            countDownTimer.start()
        }, {
            ToastUtil.show(this, it)
            binding.btnGetCode.isEnabled = true
        })
    }

    /**
     * 60 s in total, ticking every second. The label shows whole seconds by integer division, e.g.
     * 59999 ms left shows 59.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Re-applied on each tick so the button stays disabled throughout the countdown.
            binding.btnGetCode.isEnabled = false
            binding.btnGetCode.text =
                String.format("重新获取(%d)", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            binding.btnGetCode.text = "获取验证码"
            binding.btnGetCode.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Cancelled so no tick or finish callback touches the binding after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

}
