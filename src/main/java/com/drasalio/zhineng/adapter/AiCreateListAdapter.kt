package com.drasalio.zhineng.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.AiCreateItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One adapter for the AI writing grid (item_ai_create_list), the AI work list (item_ai_work_list)
 * and the Mine menu (item_mine_list); the caller passes the row layout. Every layout has tv_title
 * and iv_bg; tv_desc is filled where the layout has it.
 */
class AiCreateListAdapter(layoutResId: Int, data: MutableList<AiCreateItem>) :
    BaseQuickAdapter<AiCreateItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AiCreateItem) {
        holder.setText(R.id.tv_title, item.title)
        // The short caption (title_2) when there is one, else the description.
        holder.getViewOrNull<TextView>(R.id.tv_desc)?.text = item.subTitle.ifEmpty { item.desc }

        // Items from the server carry image urls (the newer one first); the local lists carry a
        // drawable in icon.
        val image = holder.getView<ImageView>(R.id.iv_bg)
        val url = item.newImgUrl.ifEmpty { item.imgUrl }
        if (url.isNotEmpty()) {
            Glide.with(image).load(url).placeholder(R.drawable.placeholder).into(image)
        } else {
            image.setImageResource(item.icon)
        }
    }
}
