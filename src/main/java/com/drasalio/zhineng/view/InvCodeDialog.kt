/*
 * Asks for an invite code in a non-cancellable dialog, prefilling it from the clipboard when the
 * copied text looks like a code. A non-blank entry is handed to confirmClickListener before the
 * dialog closes.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.drasalio.zhineng.databinding.DialogInvCodeBinding
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.utils.ToastUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class InvCodeDialog(context: Context, confirmClickListener: (inviteCode: String) -> Unit) : Dialog(context) {

    init {
        val binding = DialogInvCodeBinding.inflate(layoutInflater)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            val lp = attributes
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.9f)
            lp.height = QMUIDisplayHelper.dpToPx(220)
            attributes = lp
        }

        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // prefill an invite code copied to the clipboard
        val clipboardText = ClipboardUtil.getClipboardText(context)
        if (!clipboardText.isNullOrEmpty()) {
            // Only text of exactly 7 characters beginning with v or V is taken, so V12AB34 is
            // filled in while V1234 is not.
            if ((clipboardText.lowercase().startsWith("v") && clipboardText.length == 7)) {
                binding.etCode.setText(clipboardText)
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            // Blank input shows a toast and leaves the dialog open; otherwise the untrimmed text
            // is passed on.
            if (binding.etCode.text.trim().isEmpty()) {
                ToastUtil.show(context, "请输入邀请码")
            } else {
                confirmClickListener(binding.etCode.text.toString())
                dismiss()
            }
        }
    }
}
