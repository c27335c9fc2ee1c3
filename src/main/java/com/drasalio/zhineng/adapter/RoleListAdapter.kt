/*
 * Binds role rows with name, short introduction, avatar and a button labelled open or get
 * depending on whether the role is owned. Tapping the row opens the role detail screen with the
 * role passed in the intent. Button taps go to the adapter's child click listener.
 */
package com.drasalio.zhineng.adapter

import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.RoleDetailActivity
import com.drasalio.zhineng.entity.RoleItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoleListAdapter(data: MutableList<RoleItemBean>?) :
    BaseQuickAdapter<RoleItemBean, BaseViewHolder>(R.layout.item_role_list, data) {

    override fun convert(holder: BaseViewHolder, item: RoleItemBean) {
        // Registers btn_add so its taps reach the adapter's item child click listener instead of
        // the row action.
        addChildClickViewIds(R.id.btn_add)
        holder.setText(R.id.tv_name, item.roleName)
            .setText(R.id.btn_add, if (item.isHas == 1) "打开" else "获取")
            .setText(R.id.tv_desc, item.simpleIntroduce)
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_avatar))
        // Replaces any click listener already on the row view, so a row tap always opens the
        // detail screen for the item bound here.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, RoleDetailActivity::class.java)
            intent.putExtra("role", item)
            context.startActivity(intent)
        }

    }

}
