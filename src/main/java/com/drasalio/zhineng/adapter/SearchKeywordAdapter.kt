package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.KeywordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Keyword chips for the search page (history and hot words); taps go to the item-click listener.
 * The adapter keeps the caller's list itself (the page's history ArrayList, or the list Gson
 * built), so the page can refill it and notify.
 */
@Suppress("UNCHECKED_CAST")
class SearchKeywordAdapter(data: List<KeywordBean>) :
    BaseQuickAdapter<KeywordBean, BaseViewHolder>(R.layout.item_search_keyword, data as MutableList<KeywordBean>) {

    override fun convert(holder: BaseViewHolder, item: KeywordBean) {
        holder.setText(R.id.tv_keyword, item.keyword)
    }
}
