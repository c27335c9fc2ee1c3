/*
 * Binds each Collect's message into the content view of a plain list row. The row has no click
 * handling and no per-row state.
 */
package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.Collect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectListAdapter(data: MutableList<Collect>) :
    BaseQuickAdapter<Collect, BaseViewHolder>(R.layout.item_collect_list, data) {

    override fun convert(holder: BaseViewHolder, item: Collect) {
        holder.setText(R.id.content, item.message)
    }
}
