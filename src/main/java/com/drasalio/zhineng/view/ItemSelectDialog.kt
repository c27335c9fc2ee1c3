/*
 * Builds a wrap-sized list dialog that cannot be cancelled by back press or outside touch. Its
 * title, items and preselected entries come from the caller, and the selection is held by
 * ItemSelectDialogListAdapter. Cancel just dismisses, while OK hands the adapter's current
 * selection to onSelectedCallback and then dismisses.
 */
package com.drasalio.zhineng.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import com.drasalio.zhineng.adapter.ItemSelectDialogListAdapter
import com.drasalio.zhineng.databinding.DialogItemSelectBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ItemSelectDialog(context: Context, val title: String, data: List<String>, selectedList: MutableList<String>,
                       isRadio: Boolean = true,
                       onSelectedCallback: ((List<String>) -> Unit)):
    Dialog(context){
    init {
        val bind = DialogItemSelectBinding.inflate(layoutInflater)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val attr = attributes
            decorView.setPadding(0, 0, 0, 0)
            this.setDimAmount(0.9f)
            attr.width = WindowManager.LayoutParams.WRAP_CONTENT
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attr
        }

        bind.tvTitle.text = title
        val mAdapter = ItemSelectDialogListAdapter(data.toMutableList(),selectedList,isRadio).also {
            bind.rlvList.apply {
                // Lists longer than seven entries get a fixed 290 dp height so the list scrolls:
                // eight items give 290 dp, while seven keep WRAP_CONTENT.
                layoutParams.height = if (data.size > 7)
                    QMUIDisplayHelper.dpToPx(290) else ViewGroup.LayoutParams.WRAP_CONTENT
                adapter = it
            }
        }

        setContentView(bind.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bind.btnCancel.setOnClickListener { dismiss() }
        bind.btnOk.setOnClickListener {
            // Empty strings are dropped from the selection before it reaches the callback.
            onSelectedCallback.invoke(mAdapter.currentSelectedList.filter { it.isNotEmpty() })
            dismiss()
        }



    }
}
