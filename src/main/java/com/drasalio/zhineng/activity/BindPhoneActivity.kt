/*
 * Lets the user bind a phone number by first requesting a code and then submitting the number and
 * the code. Tapping the code button disables it and calls getCode. getCode checks the number with
 * ExtendUtils.isPhone and asks the view model to send a code; on success it starts a 60-second
 * countdown that keeps the button disabled. Every failure path re-enables the button. The commit
 * button checks the number and code again, then calls bindPhone and closes the screen on success.
 */
package com.drasalio.zhineng.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityBindPhoneBinding
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.viewmodel.BindPhoneViewModel
import com.bradevel.loveknow.utils.ExtendUtils

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    override fun viewInflater(inflater: LayoutInflater): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(inflater)
    }

    /**
     * Created on first access; ViewModelProvider gives back the same instance for this activity
     * across configuration changes.
     */
    val viewModel: BindPhoneViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(BindPhoneViewModel::class.java)
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms. The label shows the whole seconds left by integer
     * division, so 59800 ms displays 59.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Disabling on every tick keeps the button off for the whole countdown, even if
            // something enables it mid-run.
            binding.btnGetCode.isEnabled = false
            binding.btnGetCode.text = String.format("重新获取(%d)", millisUntilFinished / 1000)
        }

        override fun onFinish() {
            binding.btnGetCode.text = "获取验证码"
            binding.btnGetCode.isEnabled = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnGetCode.setOnClickListener {
            // The button is disabled before the request so repeated taps cannot send a second one;
            // getCode re-enables it on a bad number or a failed request.
            binding.btnGetCode.isEnabled = false
            getCode()
        }
        binding.btnCommit.setOnClickListener {
            // The code is only checked for being non-empty; the number must pass isPhone.
            if (!ExtendUtils.isPhone(binding.etPhone.text.toString()) || binding.etCode.text.isNullOrEmpty()) {
                ToastUtil.show(this, "请输入正确的手机号或验证码")
                return@setOnClickListener
            }
            // Only a success callback is passed, so a failed bind leaves the user on this screen
            // with nothing to close it.
            viewModel.bindPhone(binding.etPhone.text.toString(), binding.etCode.text.toString()) {
                ToastUtil.show(this, "绑定成功")
                finish()
            }
        }
    }

    private fun getCode() {
        if (!ExtendUtils.isPhone(binding.etPhone.text.toString())) {
            ToastUtil.show(this, "请输入正确的手机号")
            binding.btnGetCode.isEnabled = true
            return
        }
        // The first lambda handles success and starts the countdown; the second receives an error
        // message as it and re-enables the button.
        viewModel.getCode(binding.etPhone.text.toString(), {
            ToastUtil.show(this, "验证码发送成功")
            countDownTimer.start()
        }, {
            ToastUtil.show(this, it)
            binding.btnGetCode.isEnabled = true
        })

    }

    override fun onDestroy() {
        // The timer is cancelled before super so no later tick or finish writes to the binding of
        // a destroyed activity.
        countDownTimer.cancel()
        super.onDestroy()
    }

}
