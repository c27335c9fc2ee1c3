/*
 * Reuses the splash dialog layout as an account-deletion warning that cannot be cancelled by back
 * press or outside touch, replacing its title, body and button labels in code.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.drasalio.zhineng.databinding.DialogSplashBinding

class LogoutDialog(context: Context, onOkCallback: () -> Unit):
    Dialog(context) {
    init {
        val bind = DialogSplashBinding.inflate(layoutInflater)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val attr = attributes
            decorView.setPadding(0, 0, 0, 0)
            this.setDimAmount(0.9f)
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = attr
        }

        bind.tvTitle.text = "注销账号提示"
        bind.tvContent.text = "注销帐号是不可恢复的操作，操作之前，请确认与帐号相关的内容均已进行妥善处理。\n" +
                "自成功提交注销申请日起，15天内你可以登录你的帐号即可取消本次注销申请，恢复正常使用。"

        setContentView(bind.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The labels are swapped relative to the ids: btnOk reads as reconsider and only
        // dismisses, while btnCancel reads as confirm and is the button that runs onOkCallback.
        bind.btnOk.text = "我再想想"
        bind.btnCancel.text = "确定"

        bind.btnOk.setOnClickListener { dismiss() }
        bind.btnCancel.setOnClickListener {
            // Here the dialog dismisses before the callback runs.
            dismiss()
            onOkCallback.invoke()
        }

    }
}
