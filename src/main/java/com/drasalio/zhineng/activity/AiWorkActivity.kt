/*
 * Runs a chat screen for one AI creation item, using the item's title as the key under which
 * history is loaded, saved, refreshed and cleared through HomeViewModel. A typed message shows at
 * once with an empty reply placeholder, then viewModel.stream feeds text back through updateMsg
 * until a terminal status saves the pair. Tip messages of custom type 99 replay a canned answer
 * the same way without streaming. isReceiveing, sendMessage and receiveMessage hold the single
 * exchange in flight and gate both entry points, while onRequestFailed finishes that exchange on
 * errors. History arrives through the historyChat LiveData, observed first and then requested with
 * getChatHistory.
 */
package com.drasalio.zhineng.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.CustomMsgConfig
import cn.jiguang.imui.messages.MsgListAdapter
import com.drasalio.zhineng.R
import com.drasalio.zhineng.adapter.MyMessageViewHolder
import com.drasalio.zhineng.adapter.MyTipViewHolder
import com.drasalio.zhineng.adapter.MyVipTipViewHolder
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentChatBinding
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyTipMessage
import com.drasalio.zhineng.entity.MyVipTipMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MyImageLoader
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.AdDialog
import com.drasalio.zhineng.view.ChatRefreshPop
import com.drasalio.zhineng.view.TipDialog
import com.drasalio.zhineng.viewmodel.HomeViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiWorkActivity : BaseActivity<FragmentChatBinding>() {
    override fun viewInflater(inflater: LayoutInflater): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater)
    }

    lateinit var adapter: MsgListAdapter<IMessage>
    /**
     * Gates sending: while true the input is disabled with a thinking hint and both the send
     * button and tip clicks are ignored; updateMsg, onRequestFailed and the tip replay set it back
     * to false when an exchange ends.
     */
    var isReceiveing = false
        set(value) {
            field = value
            if (value) {
                binding.chatInput.inputView.hint = "Ai Nova正在思考..."
                binding.chatInput.inputView.isEnabled = false
            } else {
                binding.chatInput.inputView.isEnabled = true
                binding.chatInput.inputView.setHint("请输入消息")
            }
        }
    /**
     * Built on first use with the base factory bound to this activity, which happens inside
     * initView.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactor(this)
        )[HomeViewModel::class.java]
    }
    override fun initView(savedInstanceState: Bundle?) {
        val item = intent.getParcelableExtra<AiCreateItem>("item")
        if (item != null) {
            binding.tvTitle.text=item.title
            // The title doubles as the conversation key; without an item, key stays empty.
            key=item.title
        }
        viewModel.initCurrentMessageList(key)
        binding.chatInput.setShowBottomMenu(false)
        binding.backBtn.visibility = View.VISIBLE
        binding.chatInput.getmInputSendBtn().setOnClickListener {
            if (!isReceiveing) {
                sendMessage(item!!.id)
            }
        }
        binding.btnBuy.visibility = View.GONE
        binding.chatInput.chatInputContainer.setBackgroundColor(Color.parseColor("#FF393940"))
        binding.btnRefresh.setOnClickListener {
            // Taps are ignored until the one-second spin ends; repeatCount 0 gives a single full
            // turn, after which onAnimationEnd re-enables the button.
            binding.btnRefresh.isClickable=false
            val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1000
                repeatMode = Animation.RESTART
                repeatCount = 0
            }
            animation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    ToastUtil.show(this@AiWorkActivity,"当前会话已刷新，开始关联新话题")
                    binding.btnRefresh.isClickable=true
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })

            // 开始旋转动画
            binding.btnRefresh.startAnimation(animation)
            // The refresh request starts right away rather than after the animation.
            viewModel.refreshChat(key)
        }
        binding.btnDelete.setOnClickListener {
            TipDialog(this) {
                showLoading()
                // The in-memory list and the database rows for this key are cleared on the IO
                // dispatcher without being awaited, while the adapter is cleared and reseeded with
                // the greeting on the main thread at once.
                MainScope().async(Dispatchers.IO) {
                    viewModel.currentMessageList.clear()
                    AppDatabaseUtil.getInstance().messageDao().removeAllChat(key)
                }
                adapter.clear()
                hideLoading()
                val receive = MyMessage(
                    item?.subTitle,
                    IMessage.MessageType.RECEIVE_TEXT.ordinal,
                    IMessage.MessageStatus.RECEIVE_SUCCEED
                )
                adapter.addToStart(receive, false)
                ToastUtil.show(this,"清除成功")
            }.show()

        }
        binding.chatInput.inputView.maxLines = 7
        binding.chatInput.inputView.setPadding(
            binding.chatInput.inputView.paddingLeft,
            QMUIDisplayHelper.dpToPx(10),
            binding.chatInput.inputView.paddingRight,
            QMUIDisplayHelper.dpToPx(10)
        )
        binding.chatInput.inputView.setTextColor(Color.WHITE)
        val holdersConfig = MsgListAdapter.HoldersConfig()
        holdersConfig.setSenderTxtMsg(MyMessageViewHolder::class.java, R.layout.item_send_text)
        holdersConfig.setReceiverTxtMsg(MyMessageViewHolder::class.java, R.layout.item_send_text)

        val imageLoader = MyImageLoader(this)
        adapter = MsgListAdapter<IMessage>("0", holdersConfig, imageLoader)
        // Menu actions are positional: 0 collects the message, 1 deletes it, 2 enters multi-select
        // mode, which also shows layoutSelect.
        adapter.setOnMenuItemClickListener { action, msg ->
            when (action) {
                0 -> {
                    collectMsg(msg as MyMessage)
                }

                1 -> {
                    delMsg(msg as MyMessage)
                }

                2 -> {
                    updateSelectMode(true)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            updateSelectMode(false)
        }
        binding.btnDel.setOnClickListener {
            // Each selected message goes through delMsg, so it leaves both the adapter and the
            // view model.
            adapter.selectedMessages.forEach {
                delMsg(it as MyMessage)
            }
        }

        adapter.setOnMsgClickListener {
            // Type 99 is the tip message registered below; its answer is replayed locally with
            // fixed delays, 200 ms before the placeholder and 2000 ms before the answer, then
            // saved under key like a streamed reply.
            if (it.type == 99) {
                // Ignored while a reply is arriving, like the send button, so its messages stay in
                // place.
                if (it is MyTipMessage && !isReceiveing) {
                    isReceiveing = true
                    sendMessage =
                        MyMessage(
                            it.subTitle,
                            IMessage.MessageType.SEND_TEXT.ordinal,
                            IMessage.MessageStatus.SEND_SUCCEED
                        )
                    adapter.addToStart(sendMessage, false)
                    lifecycleScope.async {
                        delay(200)
                        receiveMessage =
                            MyMessage(
                                "",
                                IMessage.MessageType.RECEIVE_TEXT.ordinal,
                                IMessage.MessageStatus.RECEIVE_GOING
                            )
                        adapter.addToStart(receiveMessage, true)
                        delay(2000)
                        receiveMessage!!.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
                        receiveMessage!!.text = it.answer
                        adapter.updateMessage(receiveMessage)
                        viewModel.saveChat(
                            sendMessage!!,
                            receiveMessage!!,
                            key
                        )
                        delay(50)
                        scrollToBottom()
                        isReceiveing = false
                    }

                }
            }
        }
        // Type 99 is the id the click listener checks for tip messages; 98 is registered for the
        // VIP tip layout.
        val customMsg = CustomMsgConfig(99, R.layout.item_tip_text, true, MyTipViewHolder::class.java)
        val customMsgVip = CustomMsgConfig(98, R.layout.item_vip_tip_text, true, MyVipTipViewHolder::class.java)
        adapter.addCustomMsgType(98, customMsgVip)
        adapter.addCustomMsgType(99, customMsg)
        binding.msgList.adapter = adapter
        // The greeting is added before history, so history messages inserted later with addToStart
        // sit nearer position 0 than it.
        val receive = MyMessage(
            item?.subTitle,
            IMessage.MessageType.RECEIVE_TEXT.ordinal,
            IMessage.MessageStatus.RECEIVE_SUCCEED
        )
        adapter.addToStart(receive, false)
        // Any keyboard show or hide re-scrolls after 50 ms, so the newest message stays in view
        // once the list has resized.
        QMUIKeyboardHelper.setVisibilityEventListener(this) { isVisible, keyboardHeight ->
            binding.msgList.postDelayed({
                scrollToBottom()
            }, 50)
            false
        }
        // Each history message is inserted at the start in list order, then the refresh hint popup
        // appears after 300 ms, anchored to the refresh button.
        viewModel.historyChat.observe(this) {
            it.forEach { m ->
                adapter.addToStart(m, false)
            }
            binding.msgList.postDelayed({
                val refreshPop = ChatRefreshPop(this)
                refreshPop.show(binding.btnRefresh)

            }, 300)
            scrollToBottom()
        }
        viewModel.getChatHistory(key)

    }

    private fun updateSelectMode(isSelectMode: Boolean) {
        adapter.setSelectMode(isSelectMode)
        binding.layoutSelect.isVisible = isSelectMode
    }

    /**
     * The exchange in flight: sendMessage is the user's bubble and receiveMessage the reply
     * placeholder that updateMsg and onRequestFailed fill in.
     */
    var receiveMessage: MyMessage? = null
    var sendMessage: MyMessage? = null
    var time = 0L

    var key = ""

    /**
     * Removes the message from the adapter first, then passes it to viewModel.delMsg.
     */
    private fun delMsg(myMessage: MyMessage) {
        adapter.delete(myMessage)
        viewModel.delMsg(myMessage)
    }

    private fun collectMsg(msg: MyMessage) {
        // text must be non-null; success and failure both report through toasts, the failure toast
        // showing the second callback argument.
        viewModel.addCollect(msg.text!!, {
            ToastUtil.show(this, "收藏成功")
        }, { _, m, _ ->
            ToastUtil.show(this, m)
        })
    }

    /**
     * Requires login and non-blank input. The user bubble appears at once and the input is
     * cleared, but the placeholder is added only after 200 ms, just before the stream starts; each
     * stream callback is relaunched on lifecycleScope, so updateMsg touches views on the main
     * thread.
     */
    private fun sendMessage(id: String) {
        if (!UserManager.isLogin()) {
            UserManager.toLogin(this)
            return
        }
        val text = binding.chatInput.inputView.text
        if (text.trim().isEmpty()) {
            ToastUtil.show(this, "请输入消息")
            return
        }
        isReceiveing = true
        sendMessage =
            MyMessage(
                binding.chatInput.inputView.text.toString(),
                IMessage.MessageType.SEND_TEXT.ordinal,
                IMessage.MessageStatus.SEND_SUCCEED
            )
        adapter.addToStart(sendMessage, false)
        QMUIKeyboardHelper.hideKeyboard(binding.chatInput.inputView)
        binding.chatInput.inputView.setText("")
        receiveMessage =
            MyMessage(
                "",
                IMessage.MessageType.RECEIVE_TEXT.ordinal,
                IMessage.MessageStatus.RECEIVE_GOING
            )
        lifecycleScope.async {
            delay(200)
            adapter.addToStart(receiveMessage, true)
            viewModel.stream(sendMessage!!.text!!,id, { content, chatStatus ->
                lifecycleScope.launch {
                    updateMsg(content, chatStatus)
                }
            })

        }
    }
    /**
     * Status -1 or -2 ends the exchange; any other status replaces the placeholder text with
     * content instead of appending, so each callback must carry the full reply so far. Move
     * animations shrink to 50 ms while text grows and return to 250 ms at the end.
     */
    @Synchronized
    fun updateMsg(content: String, chatStatus: Int) {
            binding.msgList.itemAnimator?.moveDuration = 50
        receiveMessage?.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
        if (chatStatus == -2 || chatStatus == -1) {
            if(chatStatus==-2){
                ToastUtil.show(this,content)
            }
            isReceiveing = false
            binding.chatInput.inputView.isEnabled = true
            // This hint overrides the one the isReceiveing setter has just applied.
            binding.chatInput.inputView.setHint("请输入您的问题")
            // One use is deducted on both -1 and -2, then the pair is kept in currentMessageList
            // and saved under key.
            UserManager.currentUser!!.user.usedNumber -= 1
            viewModel.currentMessageList.add(sendMessage!!)
            viewModel.currentMessageList.add(receiveMessage!!)
            viewModel.saveChat(sendMessage!!, receiveMessage!!, key)
            binding.msgList.itemAnimator?.moveDuration = 250
            // A reply that ended with no text gets a fallback message, so the bubble is never left
            // blank.
            if (receiveMessage?.text.isNullOrEmpty()) {
                receiveMessage?.text = "生成失败，请重试"
                adapter.updateMessage(receiveMessage)
            }
        } else {
            receiveMessage?.apply {
                text = content
            }
            adapter.updateMessage(receiveMessage)
            time = System.currentTimeMillis()
            scrollToBottom()
        }
    }

    /**
     * Jumps to position 0, where addToStart inserts, then after layout offsets it by half that
     * item's measured height; for a 400 px bubble the offset is 200 px.
     */
    fun scrollToBottom() {
        val layoutManager = binding.msgList.layoutManager as LinearLayoutManager
        // 强制滚动到末尾
        layoutManager.scrollToPositionWithOffset(
            0,
            0
        )
        // Posted so the item at position 0 has been laid out and measured; if no view is found
        // there, only the first jump applies.
        binding.msgList.post {
            layoutManager.findViewByPosition(0)?.let { view ->
                val viewMiddle = view.measuredHeight / 2
                layoutManager.scrollToPositionWithOffset(
                    0, viewMiddle // 设置为顶部项的中间位置
                )
            }
        }
    }

    /**
     * Code 2 puts msg in the placeholder and defers to the base handler without scrolling.
     * Otherwise the exchange is reset, and except for code 10 the placeholder shows msg, or a
     * server-busy text for negative codes such as -1. Code 10 swaps the placeholder for a VIP tip,
     * 12 also opens an ad dialog, and 13 refreshes the conversation.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        if (code == 2) {
            isReceiveing = false
            receiveMessage?.apply {
                receiveMessage!!.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
                receiveMessage!!.text = msg
                adapter.updateMessage(receiveMessage)
            }
            super.onRequestFailed(code, msg)
            return
        }
        isReceiveing = false
        if (code != 10) {
            receiveMessage?.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
            receiveMessage?.text = if (code < 0) {
                "当前服务器爆满，请稍后重试"
            } else msg
            adapter.updateMessage(receiveMessage)
            binding.msgList.postDelayed({
                scrollToBottom()
            }, 50)
        }

        if (code == 10) {
            // The placeholder is removed instead of filled, so only the VIP tip marks this failed
            // exchange.
            adapter.delete(receiveMessage)
            life.launch {
                adapter.addToStart(MyVipTipMessage(), true)
            }

        } else if (code == 12) {
            AdDialog(this).show()
        } else if(code == 13){
            viewModel.refreshChat(key)
        }
    }
}
