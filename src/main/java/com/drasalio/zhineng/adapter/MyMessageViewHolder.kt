/*
 * Renders one chat row, choosing between a sent bubble, a received bubble and an in-progress
 * received placeholder from the message's type and status. onBind fills in text, avatars and
 * times, and sets margins from the list data and from select mode. For a succeeded reply at layout
 * position 0 it also builds a list of related questions from a JSON string. A long press on either
 * bubble stores the message in clickMessage and shows the popup built once in init. Each popup
 * entry hands that message to the menu listener with a fixed code.
 */
package com.drasalio.zhineng.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.databinding.ItemSendTextBinding
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.TitleBean
import com.drasalio.zhineng.utils.UserManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import org.greenrobot.eventbus.EventBus

class MyMessageViewHolder(itemView: View, var isSender: Boolean) :
    BaseMessageViewHolder<IMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {

    private val binding: ItemSendTextBinding = ItemSendTextBinding.bind(itemView)
    /**
     * Assigned at the end of init, after the menu listeners are created; those listeners only run
     * on a click, so the reference is set by then.
     */
    private lateinit var popupMenu: QMUIPopup
    /**
     * Null until the first long press, so a menu tap before that does nothing; each long press
     * overwrites it with that row's current message.
     */
    private var clickMessage: MyMessage? = null

    init {
        val contentView = View.inflate(binding.root.context, R.layout.popup_chat, null)
        // Each entry reports a fixed code with the last long-pressed message: menu_del sends 1,
        // menu_collect sends 0 and menu_model sends 2, and the listener decides what each code
        // means.
        contentView.findViewById<TextView>(R.id.menu_del).setOnClickListener {
            clickMessage?.let {
                mMenuClickListener.onMenuClick(1, it)
                popupMenu.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.menu_collect).setOnClickListener {
            clickMessage?.let {
                mMenuClickListener.onMenuClick(0, it)
                popupMenu.dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.menu_model).setOnClickListener {
            clickMessage?.let {
                mMenuClickListener.onMenuClick(2, it)
                popupMenu.dismiss()
            }
        }
        // The background and border share one colour and the border is 0 px wide, so no separate
        // border shows; edge protection keeps the popup 20dp from the sides and 400dp from the
        // bottom.
        popupMenu = QMUIPopups.popup(binding.root.context)
            .edgeProtection(
                QMUIDisplayHelper.dpToPx(20),
                0,
                QMUIDisplayHelper.dpToPx(20),
                QMUIDisplayHelper.dpToPx(400)
            )
            .bgColor(Color.parseColor("#FF32323A"))
            .view(contentView)
            .arrowSize(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(4))
            .borderWidth(0)
            .borderColor(Color.parseColor("#FF32323A"))
    }

    override fun onBind(data: IMessage) {
        // Only MyMessage rows are bound; any other IMessage leaves the recycled view as it was.
        if (data !is MyMessage) return
        // type holds an Int, so it is compared against enum ordinals; a type matching neither
        // SEND_TEXT nor RECEIVE_TEXT hides both layouts.
        binding.sendLayout.visibility =
            if (data.type == IMessage.MessageType.SEND_TEXT.ordinal) View.VISIBLE else View.GONE
        binding.receiveLayout.visibility =
            if (data.type == IMessage.MessageType.RECEIVE_TEXT.ordinal) View.VISIBLE else View.GONE
        if (data.type == IMessage.MessageType.RECEIVE_TEXT.ordinal) {
            // While the reply is still arriving, the placeholder layout replaces the received
            // bubble and the old text is cleared, so a recycled row shows no stale reply.
            if (data.messageStatus == IMessage.MessageStatus.RECEIVE_GOING) {
                binding.receiveLayout.visibility = View.GONE
                binding.receiveGoingLayout.visibility = View.VISIBLE
                binding.receiveText.text = ""
            } else {
                binding.receiveLayout.visibility = View.VISIBLE
                binding.receiveGoingLayout.visibility = View.GONE
            }
        }
        // The sent side always shows the signed-in user's avatar, while both received layouts use
        // the message's own avatar.
        Glide.with(itemView.context).load(UserManager.currentUser?.user?.avatar)
            .placeholder(R.drawable.ic_avatar).into(binding.ivAvatarSend)
        Glide.with(itemView.context).load(data.avatar).placeholder(R.drawable.ic_avatar)
            .into(binding.ivAvatarReceive)
        Glide.with(itemView.context).load(data.avatar).placeholder(R.drawable.ic_avatar)
            .into(binding.ivAvatarReceiveGoing)
        // All three times are set because only one of the layouts is visible at a time.
        binding.tvTimeSend.text = data.timeString
        binding.tvTimeReceive.text = data.timeString
        binding.tvTimeReceiveGoing.text = data.timeString
        // The RecyclerView params are changed in place and assigned back, so the new margin takes
        // effect.
        val params = binding.root.layoutParams as RecyclerView.LayoutParams

        // The message matching the first list entry gets extra space below it
        if (data.msgId == (mData[0].item as IMessage).msgId) {
            // For example, this gives 50dp below the matching row and 1dp below every other row.
            params.bottomMargin = QMUIDisplayHelper.dpToPx(50)
        } else {
            params.bottomMargin = QMUIDisplayHelper.dpToPx(1)
        }
        binding.root.layoutParams = params

        val layoutParams = binding.receiveText.layoutParams as RelativeLayout.LayoutParams
        // isSelectMode comes from the base class; the received text keeps 45dp to its right in
        // select mode and 80dp otherwise.
        layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(if (isSelectMode) 45 else 80)
        binding.receiveText.layoutParams = layoutParams

        // Only the visible bubble's text is set; the other keeps whatever a recycled row held, but
        // it stays hidden.
        if (data.type == IMessage.MessageType.SEND_TEXT.ordinal)
            binding.sendText.text = data.text
        else binding.receiveText.text = data.text
        // The list appears only for a RECEIVE_SUCCEED message that has a non-empty sameQuestion
        // and sits at layout position 0. The JSON must be an array of strings, e.g. ["a","b"]
        // gives two rows.
        if (data.status == IMessage.MessageStatus.RECEIVE_SUCCEED) {
            if (data.sameQuestion.isNullOrEmpty() || layoutPosition != 0) {
                binding.sameQuestionLayout.visibility = View.GONE
            } else {
                binding.sameQuestionLayout.visibility = View.VISIBLE
                val list = Gson().fromJson<ArrayList<String>>(
                    data.sameQuestion,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
                val adapter = ChatSameQuestionListAdapter(list)
                // Tapping a row posts a TitleBean carrying that row's string on the default
                // EventBus, so any subscriber can react to it.
                adapter.setOnItemClickListener { _, _, position ->
                    EventBus.getDefault().post(TitleBean(list[position]))
                }
                binding.rlvSameQuestion.adapter = adapter
            }
        } else {
            binding.sameQuestionLayout.visibility = View.GONE
        }

        // In select mode this returns false, so the press is not consumed. Otherwise it records
        // this bind's data, asks for the keyboard to hide, and shows the popup anchored to the
        // bubble 150 ms later.
        binding.sendText.setOnLongClickListener {
            if (isSelectMode) {
                false
            } else {
                clickMessage = data
                QMUIKeyboardHelper.hideKeyboard(binding.sendText)
                binding.sendText.postDelayed({ popupMenu.show(binding.sendText) }, 150)
                true
            }
        }
        binding.receiveText.setOnLongClickListener {
            if (isSelectMode) {
                false
            } else {
                clickMessage = data
                QMUIKeyboardHelper.hideKeyboard(binding.receiveText)
                binding.receiveText.postDelayed({ popupMenu.show(binding.receiveText) }, 150)
                true
            }
        }
    }

    private fun showPopupMenu(mContext: Context, v: TextView, data: IMessage) {}

    /**
     * The list style is ignored; the row's look comes only from its layout.
     */
    override fun applyStyle(style: MessageListStyle?) {}
}
