/*
 * Shows a list of strings and marks the selected ones. It works in single-choice mode, which is
 * the default, or in multi-choice mode. Taps change only the internal copy currentSelectedList,
 * which is seeded from selectedList. The adapter never modifies the caller's list.
 */
package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemSelectDialogListAdapter(
    data: MutableList<String>,
    val selectedList: MutableList<String>,
    private val isRadio: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_dialog_list_item, data) {

    /**
     * Items are matched by string equality, so duplicate strings in the data are selected and
     * cleared together.
     */
    val currentSelectedList = mutableListOf<String>()

    init {
        currentSelectedList.addAll(selectedList)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        holder.setVisible(R.id.iv_selected, currentSelectedList.contains(item))
        holder.itemView.setOnClickListener {
            // In multi-choice mode a tap toggles the item and refreshes only its own row.
            if (!isRadio) {
                if (currentSelectedList.contains(item)) {
                    currentSelectedList.remove(item)
                } else {
                    currentSelectedList.add(item)
                }
                notifyItemChanged(holder.layoutPosition)
            } else {
                // In single-choice mode, tapping the selected item keeps it selected. The whole
                // list is refreshed because the previously checked row's position is not stored.
                if (!currentSelectedList.contains(item)) {
                    currentSelectedList.clear()
                    currentSelectedList.add(item)
                }
                notifyDataSetChanged()
            }
        }
    }
}
