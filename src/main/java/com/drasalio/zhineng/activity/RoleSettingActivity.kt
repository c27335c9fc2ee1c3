/*
 * Shows the settings of one role taken from the MyRoleBean in the "role" intent extra, and saves
 * slider changes through RoleViewModel. initView fills the avatar, name, usage count and both
 * sliders from that bean. The slider listeners change this same bean instance and send the whole
 * bean to updateMyRoleSetting, so each save carries the current values of both sliders. The clear
 * button asks for confirmation first, then clears the history and posts a sticky ClearChatEvent
 * keyed by the role id as a string.
 */
package com.drasalio.zhineng.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityRoleSettingBinding
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.event.ClearChatEvent
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.view.RoleShareDialog
import com.drasalio.zhineng.view.TipDialog
import com.drasalio.zhineng.viewmodel.RoleViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import org.greenrobot.eventbus.EventBus

class RoleSettingActivity: BaseActivity<ActivityRoleSettingBinding>() {
    private val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this))[RoleViewModel::class.java] }
    /**
     * The `!!` throws if the extra is missing or null, on the first read of myRoleBean in
     * initView.
     */
    private val myRoleBean by lazy { intent.getParcelableExtra<MyRoleBean>("role")!! }
    override fun viewInflater(inflater: LayoutInflater): ActivityRoleSettingBinding = ActivityRoleSettingBinding.inflate(inflater)
    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(myRoleBean.getOpenaiRole?.img)
            .into(binding.ivAvatar)
        binding.tvName.text = myRoleBean.getOpenaiRole?.roleName
        binding.tvUseNum.text = myRoleBean.getOpenaiRole?.addPersonNum?.toString()?:""
        // The message-count slider starts at 1
        binding.slideMsgCount.value = if (myRoleBean.talkNumber < 1) 1f else myRoleBean.talkNumber.toFloat()
        binding.slideAssociate.value = myRoleBean.associateAbility
        // The label shows the raw talkNumber even when the slider was raised to 1; a talkNumber of
        // 0 gives slider 1 but label 0.
        binding.tvMsgCount.text = "连续对话个数：${myRoleBean.talkNumber}个"
        binding.clearBtn.setOnClickListener {
            TipDialog(this, onOkCallback = {
                showLoading()
                viewModel.clearHistory(myRoleBean.id!!)
                EventBus.getDefault().postSticky(ClearChatEvent(myRoleBean.id!!.toString()))
                hideLoading()
                ToastUtil.show(this,"清除成功")
            }).show()
        }
        binding.shareBtn.setOnClickListener {
            RoleShareDialog(this,myRoleBean.getOpenaiRole!!).show()
        }
        binding.slideAssociate.addOnSliderTouchListener(object : Slider.OnSliderTouchListener{
            override fun onStartTrackingTouch(slider: Slider) {}

            // Saving on release sends one update per drag, not one per value change.
            override fun onStopTrackingTouch(slider: Slider) {
                myRoleBean.associateAbility = slider.value
                viewModel.updateMyRoleSetting(myRoleBean)
            }
        })
        binding.slideMsgCount.addOnSliderTouchListener(object : Slider.OnSliderTouchListener{
            override fun onStartTrackingTouch(slider: Slider) {}

            // toInt truncates the float value, so 3.7 is stored as 3.
            override fun onStopTrackingTouch(slider: Slider) {
                binding.tvMsgCount.text = "连续对话个数：${slider.value.toInt()}个"
                myRoleBean.talkNumber = slider.value.toInt()
                viewModel.updateMyRoleSetting(myRoleBean)
            }
        })

    }
}
