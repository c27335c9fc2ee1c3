/*
 * Edits a user name in a non-cancellable dialog. show(userName) inflates the layout, prefills the
 * field and wires the buttons, while the chained setOnAgreeAction supplies the handler for a
 * confirmed name. After the window appears, the show listener opens the soft keyboard and moves
 * the cursor past the existing text.
 */
package com.drasalio.zhineng.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.drasalio.zhineng.R
import com.drasalio.zhineng.databinding.DialogUsernameEditBinding
import com.drasalio.zhineng.utils.ToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class UserNameEditDialog(context: Context) : AlertDialog(context, R.style.SoftInputDialog){

    private var onAgree: ((String) -> Unit)? = null
    fun setOnAgreeAction(action: ((String) -> Unit)) : UserNameEditDialog{
        onAgree = action
        return this
    }
    fun show(userName: String) {
        val binding = DialogUsernameEditBinding.inflate(layoutInflater)
        setView(binding.root) // 设置自定义视图到对话框中

        window?.setBackgroundDrawable(ColorDrawable())
        window?.setDimAmount(0.9f)
        window?.decorView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.decorView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.tvContent.setText(userName)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnOk.setOnClickListener {
            // Blank or whitespace-only input shows a toast and keeps the dialog open. Otherwise
            // the dialog is dismissed and the untrimmed text is handed to onAgree.
            if(binding.tvContent.text.toString().trim().isEmpty()){
                ToastUtil.show(context,"用户名不可为空")
            }else{
                dismiss()
                onAgree?.invoke(binding.tvContent.text.toString())
            }

        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // 设置 DialogInterface.OnShowListener
        setOnShowListener { dialog ->
            // 在对话框显示后延迟一段时间打开软键盘
            QMUIKeyboardHelper.showKeyboard(binding.tvContent,500)
            // Setting the selection at the text length places the cursor at the end. For a
            // six-letter name the cursor lands after the sixth character, ready for appending.
            binding.tvContent.setSelection(binding.tvContent.text.length)
        }

        super.show()
    }
}
