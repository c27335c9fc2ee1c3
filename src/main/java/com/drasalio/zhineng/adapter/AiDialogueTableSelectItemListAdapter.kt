/*
 * Binds each chosen value of a select row as a chip. Single-choice chips hide the remove icon and
 * have a transparent background, while multi-choice chips show the icon on a tinted background.
 */
package com.drasalio.zhineng.adapter

import android.graphics.Color
import com.drasalio.zhineng.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AiDialogueTableSelectItemListAdapter (data: MutableList<String>,val isRadio:Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_dialogue_table_select_item_list_tem, data) {

    override fun convert(holder: BaseViewHolder, item: String) {

        holder.setText(R.id.tv_title,item)
            .setGone(R.id.iv_remove,isRadio)
            .setBackgroundColor(R.id.root_layout,if (isRadio) Color.TRANSPARENT else Color.parseColor("#29FFFFFF"))


    }
}
