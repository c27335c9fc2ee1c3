/*
 * Shows a non-cancellable confirmation built on the same DialogSplashBinding layout as
 * SplashDialog, with its title, message and button labels replaced. The message defaults to a
 * warning that all conversations will be cleared and cannot be restored.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.drasalio.zhineng.databinding.DialogSplashBinding

class TipDialog(context: Context,
                text: String = "将清空所有对话中的内容，请谨慎操作无法恢复。",
               onOkCallback:  () -> Unit) : Dialog(context) {


    init {
        val binding = DialogSplashBinding.inflate(layoutInflater)

        // 透明背景、全宽并加深遮罩
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val layoutParams = attributes
            // 清除decorView的顶部、底部和左右内边距
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.9f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }

        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvTitle.text = "提示"
        binding.tvContent.text = text
        binding.btnOk.text = "确定"
        binding.btnCancel.text = "取消"

        binding.btnOk.setOnClickListener {
            // The callback runs before dismiss, which is the reverse of SplashDialog's order. The
            // cancel button only dismisses and runs nothing.
            onOkCallback()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
