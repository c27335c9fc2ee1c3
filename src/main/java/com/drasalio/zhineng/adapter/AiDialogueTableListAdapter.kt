/*
 * Binds each row of a form built from AiDialogueTable items, where itemType picks both the layout
 * and the behaviour. Types 1, 2 and 4 are text inputs (plain, numeric, and multi-line with a word
 * counter), and 3 and 5 are single-choice and multi-choice selects. Each row's current answer
 * lives in the item's defaultValue as a comma-joined string. Select rows rewrite it from
 * ItemSelectDialog results or chip removals, and input rows rewrite it on every text change.
 * Select rows show their chosen values as chips through AiDialogueTableSelectItemListAdapter, and
 * the row height is set last from the type.
 */
package com.drasalio.zhineng.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.AiDialogueTable
import com.drasalio.zhineng.view.ItemSelectDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 输入事件的配置
 */
class AiDialogueTableListAdapter (data: MutableList<AiDialogueTable>) :
    BaseMultiItemQuickAdapter<AiDialogueTable, BaseViewHolder>(data) {

    /**
     * Types 1, 2 and 4 share the input layout and 3 and 5 share the select layout, so convert must
     * set every view that differs between types sharing a layout.
     */
    init {
        addItemType(1, R.layout.item_dialogue_table_list_type_input)

        addItemType(2, R.layout.item_dialogue_table_list_type_input)

        addItemType(3, R.layout.item_dialogue_table_list_type_select)

        addItemType(4, R.layout.item_dialogue_table_list_type_input)

        addItemType(5, R.layout.item_dialogue_table_list_type_select)
    }

    override fun convert(holder: BaseViewHolder, item: AiDialogueTable) {

        // The arrow shows only for select types and the word counter only for type 4, starting at
        // 0 until an input row's stored text is put back below.
        holder.setText(R.id.tv_title,item.title)
            .setGone(R.id.iv_arrow,!(item.itemType == 5 || item.itemType == 3))
            .setGone(R.id.tv_num,!(item.itemType == 4))
            .setText(R.id.tv_num,"0/${item.maxWord}")

        if (item.itemType == 3 || item.itemType == 5){   //选择类型

            // The placeholder hint shows only while nothing is selected.
            holder.setText(R.id.tv_hint,item.placeholder)
                .setGone(R.id.tv_hint,item.defaultValue.isNotEmpty())

            // For example, "a,b" gives the chips "a" and "b"; an empty defaultValue gives no chips.
            val adapterData = item.defaultValue.split(",").filter { it.isNotEmpty() }.toMutableList()

            //历史记录已选中数据
            val selectedData = arrayListOf<String>()
            // The chip adapter shows selectedData, so the dialog callbacks and removals below
            // change this list in place rather than replacing it.
            selectedData.addAll(adapterData)

            // Passing true for type 3 makes the chips plain labels, while type 5 chips carry a
            // remove icon.
            val adapter = AiDialogueTableSelectItemListAdapter(selectedData,item.itemType == 3)

            adapter.setOnItemClickListener { adapter, view, position ->
                if (item.itemType == 3){  //单选项 跳转弹框

                    if (item.optionValue != null){
                        val optionData = item.optionValue?.split(",")?.toMutableList()

                        val defaultData = item.defaultValue.split(",").filter { it.isNotEmpty() }.toMutableList()

                       // The dialog starts from the current defaultValue. On confirm it replaces
                       // both the chip list and defaultValue, so choosing x and y stores "x,y".
                       ItemSelectDialog(context,item.title,optionData!!,defaultData,item.itemType == 3){

                            selectedData.clear()
                            selectedData.addAll(it)
                            item.defaultValue = it.joinToString(",")
                            holder.setGone(R.id.tv_hint, item.defaultValue.isNotEmpty())
                            adapter.notifyDataSetChanged()

                        }.show()

                    }

                }else{       //多选项 直接删除

                    // Removal keeps the chip list and defaultValue in step by index: with "a,b,c",
                    // tapping the chip at position 1 leaves "a,c" and the chips a and c.
                    val defaultData = item.defaultValue.split(",").toMutableList()
                    //列表数据
                    selectedData.removeAt(position)
                    //默认值数据
                    defaultData.removeAt(position)

                    item.defaultValue = defaultData.joinToString(",")
                    holder.setGone(R.id.tv_hint,item.defaultValue.isNotEmpty())

                    adapter.notifyItemRemoved(position)

                }

            }

            // Tapping the row body opens the dialog for both select types. This is where type 5
            // values get added, because tapping a type 5 chip only removes it.
            holder.getView<RelativeLayout>(R.id.layout_content).setOnClickListener {

                if (item.optionValue != null){
                    val optionData = item.optionValue?.split(",")?.toMutableList()

                    val defaultData = item.defaultValue.split(",").filter { it.isNotEmpty() }.toMutableList()

                    ItemSelectDialog(context,item.title,optionData!!,defaultData,item.itemType == 3){
                        selectedData.clear()
                        selectedData.addAll(it)
                        item.defaultValue = it.joinToString(",")
                        holder.setGone(R.id.tv_hint, item.defaultValue.isNotEmpty())
                        adapter.notifyDataSetChanged()
                    }.show()

                }

            }
            holder.getView<RecyclerView>(R.id.rlv_item).let {

                // Chips wrap onto new lines with scrolling off, so the list grows with its content
                // inside the wrap-content type 5 row.
                it.layoutManager = ChipsLayoutManager.newBuilder(it.context)
                    //设置排列的方向，水平或者竖直方向，默认是水平方向
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    //设置布局管理器是否可以滑动
                    .setScrollingEnabled(false)
                    .build()

                // Without optionValue no adapter is attached, so a row with nothing to pick from
                // shows no chips.
                if (item.optionValue != null){
                    it.adapter = adapter
                }

            }

        } else {
            val editText = holder.getView<EditText>(R.id.et_content)
            editText.hint = item.placeholder
            //多行输入最多显示5行，其余单行
            editText.maxLines = if (item.itemType == 4) 5 else 1
            // LengthFilter caps typed, pasted and restored text at maxWord characters, which also
            // bounds the counter.
            editText.filters = arrayOf(InputFilter.LengthFilter(item.maxWord))
            // Type 4 gets no editor action so Enter can add lines, while the other inputs show
            // Next to move on to the following field.
            editText.imeOptions = if (item.itemType == 4) EditorInfo.IME_NULL else EditorInfo.IME_ACTION_NEXT
            editText.setRawInputType(
                when (item.itemType) {
                    2 -> InputType.TYPE_CLASS_NUMBER
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

                    else -> InputType.TYPE_CLASS_TEXT
                }
            )
            // A recycled row drops the watcher of the item it showed before, so typing here writes
            // only into this item.
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.tag = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    holder.setText(R.id.tv_num, "${editText.text.length}/${item.maxWord}")
                    item.defaultValue = editText.text.toString()
                }

            }
            // Adding the watcher before setText means that putting back the stored text also
            // refreshes the counter: stored "hello" with maxWord 100 shows 5/100.
            editText.addTextChangedListener(editText.tag as TextWatcher)
            // The row shows the item's stored text, and afterTextChanged then keeps defaultValue
            // equal to the typed text.
            editText.setText(item.defaultValue)


            if (item.itemType == 4){

                // The field sits inside a scrolling list. Holding the touch away from the parent
                // lets a long entry scroll within its own five lines.
                holder.getView<EditText>(R.id.et_content).setOnTouchListener { v, event ->
                        // 按下时请求父容器不要拦截触摸事件，抬起时恢复
                    if (event.action == MotionEvent.ACTION_DOWN) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                    false // 返回false以继续处理其他触摸事件
                }

            }

        }

        // This is set on every bind because views are reused across types: type 5 wraps its chips,
        // type 4 gets 200dp for its multi-line box and the rest get 50dp.
        holder.getView<RelativeLayout>(R.id.layout_content).layoutParams.height =
            if (item.itemType == 5) RecyclerView.LayoutParams.WRAP_CONTENT
            else QMUIDisplayHelper.dpToPx(if (item.itemType == 4) 200 else 50)

    }
}
