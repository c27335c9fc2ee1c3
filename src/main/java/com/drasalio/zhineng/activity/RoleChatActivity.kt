/*
 * Runs the chat screen for one role: the user's text is shown, saved and sent to a streamed reply,
 * and each chunk of that reply is written into a single reply bubble until the stream reports it
 * finished or failed. The activity holds the current question and reply messages and an
 * isReceiveing flag that locks input, and sendMessage, tip clicks, the Stop button,
 * onRequestFailed and updateMsg all read or reset this shared state. History arrives through
 * RoleViewModel's LiveData, and only after the first batch does resumeChat reattach to a stream
 * that an earlier instance left running, which onDestroy records in RoleViewModel's shared
 * messageMap. Related questions are fetched with each reply and attached when the stream ends, or
 * at once if it has already ended. EventBus events send a chosen related question or wipe this
 * role's chat.
 */
package com.drasalio.zhineng.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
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
import com.drasalio.zhineng.adapter.NewTopicViewHolder
import com.drasalio.zhineng.base.BaseActivity
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.ActivityRoleChatBinding
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.MyTipMessage
import com.drasalio.zhineng.entity.MyVipTipMessage
import com.drasalio.zhineng.entity.StreamMessage
import com.drasalio.zhineng.entity.TitleBean
import com.drasalio.zhineng.entity.event.ClearChatEvent
import com.drasalio.zhineng.utils.ClipboardUtil
import com.drasalio.zhineng.utils.MyImageLoader
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.AdDialog
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Expects a MyRoleBean extra under "role", and uses its id, as a string, as the key for history,
 * saved messages and the shared stream maps.
 */
class RoleChatActivity : BaseActivity<ActivityRoleChatBinding>() {
    /**
     * True from a send until the stream ends, fails or is stopped; while set, the send button, tip
     * clicks and related-question events are ignored, and onDestroy marks the stream for resuming.
     */
    private var isReceiveing = false
    /**
     * The user message of the current exchange; getSameQuestion reads it, and updateMsg appends it
     * to currentMessageList when the reply ends.
     */
    var sendMessage: MyMessage? = null
    /**
     * The reply bubble that updateMsg, the Stop button and onRequestFailed all write into; it is
     * replaced for each new question.
     */
    var receiveMessage: MyMessage? = null
    private var myRoleBean: MyRoleBean? = null
    /**
     * Set to the wall-clock time of the latest partial chunk in updateMsg.
     */
    private var time = 0L
    /**
     * The status bar is made translucent before the layout is inflated.
     */
    override fun viewInflater(inflater: LayoutInflater): ActivityRoleChatBinding {
        QMUIStatusBarHelper.translucent(this)
        return ActivityRoleChatBinding.inflate(inflater)
    }

    /**
     * Built lazily with the base factory, so the first access, in initView, creates it.
     */
    val viewModel: RoleViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(RoleViewModel::class.java)
    }

    /**
     * Turning on hides Refresh but does not show Stop; Stop only appears when updateMsg receives
     * the first chunk, and turning off hides it again.
     */
    fun setReceiveing(receiveing: Boolean) {
        isReceiveing = receiveing
        if (receiveing) {
            binding.chatInput.inputView.hint = "Ai Nova正在思考..."
            binding.chatInput.inputView.isEnabled = false
            binding.btnRefresh.visibility = View.GONE
        } else {
            binding.btnStop.visibility = View.GONE
            binding.btnRefresh.visibility = View.VISIBLE
            binding.chatInput.inputView.isEnabled = true
            binding.chatInput.inputView.hint = "请输入您的问题"
        }
    }

    /**
     * Reloads the stored role, so edits made in RoleSettingActivity replace the copy passed in the
     * intent; relies on initView having set myRoleBean.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMyRoleNative(myRoleBean!!.id!!) {
            myRoleBean = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The activity cannot run without the role extra; a missing extra throws here.
        myRoleBean = intent.getParcelableExtra<MyRoleBean>("role")!!
        viewModel.getMyRoleNative(myRoleBean!!.id!!) {
            myRoleBean = it
        }
        binding.tvTitle.text = myRoleBean?.getOpenaiRole?.roleName
        viewModel.initCurrentMessageList(myRoleBean!!.id!!.toString())
        binding.btnMenu.setOnClickListener {
            startActivity(Intent(this, RoleSettingActivity::class.java).apply {
                putExtra("role", myRoleBean as Parcelable)
            })
        }
        binding.chatInput.getmInputSendBtn().setOnClickListener {
            if (!isReceiveing) {
                sendMessage()
            }
        }
        binding.chatInput.setShowBottomMenu(false)
        binding.chatInput.inputView.apply {
            maxLines = 7
            setPadding(paddingLeft, QMUIDisplayHelper.dpToPx(10), paddingRight, QMUIDisplayHelper.dpToPx(10))
            setTextColor(Color.WHITE)
        }

        // Sent and received text both use MyMessageViewHolder with the same item_send_text layout.
        val holdersConfig = MsgListAdapter.HoldersConfig().apply {
            setSenderTxtMsg(MyMessageViewHolder::class.java, R.layout.item_send_text)
            setReceiverTxtMsg(MyMessageViewHolder::class.java, R.layout.item_send_text)
        }
        adapter = MsgListAdapter<IMessage>("0", holdersConfig, MyImageLoader(this)).apply {
            // Menu action 0 favourites, 1 deletes and 2 copies the text; the first two assume the
            // message is a MyMessage.
            setOnMenuItemClickListener { action, message ->
                when (action) {
                    0 -> {
                        collectMsg(message as MyMessage)
                    }

                    1 -> {
                        delMsg(message as MyMessage)
                    }

                    2 -> {
                        ClipboardUtil.copyToClipboard(
                            this@RoleChatActivity,
                            message.text
                        )
                    }
                }

            }
        }
        // A zero change duration keeps the many updateMessage calls made while streaming from
        // cross-fading the bubble.
        binding.msgList.itemAnimator?.changeDuration = 0
        adapter.setOnMsgClickListener {
            // Type 99 tips hold a canned answer. After a short delay it is shown and saved under
            // the "home" key rather than this role's id, without calling the stream.
            // Ignored while a reply is arriving, like the send button, so its messages stay in place.
            if (it.type == 99 && it is MyTipMessage && !isReceiveing) {
                setReceiveing(true)
                sendMessage = MyMessage(
                    it.subTitle
                    ,
                    IMessage.MessageType.SEND_TEXT.ordinal,
                    IMessage.MessageStatus.SEND_SUCCEED,
                )
                adapter.addToStart(sendMessage, false)

                lifecycleScope.async {
                    delay(200)
                    receiveMessage = MyMessage(
                        "",
                        IMessage.MessageType.RECEIVE_TEXT.ordinal,
                        IMessage.MessageStatus.RECEIVE_GOING,
                    )
                    adapter.addToStart(receiveMessage, true)
                    // The canned reply is faked as a stream: the empty bubble appears 200 ms after
                    // the click and is filled 2000 ms later, about 2.2 s in all.
                    delay(2000)
                    receiveMessage!!.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
                    receiveMessage!!.text = it.answer
                    adapter.updateMessage(receiveMessage)
                    viewModel.saveChat(sendMessage!!,"home")
                    viewModel.saveChat(receiveMessage!!,"home")
                    delay(50)
                    scrollToBottom()
                    setReceiveing(false)
                }
            }
        }
        // Registers type 99 for tips, 98 for the VIP notice added on code 10 and 100 for the
        // new-topic divider added by Refresh.
        adapter.addCustomMsgType(
            99, CustomMsgConfig(
                99, R.layout.item_tip_text,
                true, MyTipViewHolder::class.java
            )
        )
        adapter.addCustomMsgType(
            98, CustomMsgConfig(
                98, R.layout.item_vip_tip_text,
                true, MyVipTipViewHolder::class.java
            )
        )
        adapter.addCustomMsgType(
            100, CustomMsgConfig(
                100, R.layout.item_new_topic,
                true, NewTopicViewHolder::class.java
            )
        )

        binding.msgList.setAdapter(adapter)

        // When the keyboard opens or closes, the list re-scrolls 50 ms later, after the layout has
        // resized; returning false leaves the event to the helper.
        QMUIKeyboardHelper.setVisibilityEventListener(
            this@RoleChatActivity,
        ) { _, _ ->
            binding.msgList.postDelayed(
                {
                    scrollToBottom()
                }, 50
            )
            false
        }


        // Every loaded message is given the role's current avatar before being added; after the
        // clear-chat event this runs again on the reloaded history.
        viewModel.historyChat.observe(this) { messages ->
            messages.forEach {
                it.avatar = myRoleBean!!.getOpenaiRole?.img
                adapter.addToStart(it, false)
            }
            scrollToBottom()
            // resumeChat runs only once, after the first history batch, so a resumed bubble lands
            // after the old messages.
            if (isFirst) {
                isFirst = false
                resumeChat()
            }
        }
        viewModel.getChatHistory(myRoleBean!!.id!!.toString())

        // Starts a new topic: the view model is told to refresh, then a divider and the role's
        // opening message, carrying the role's question as its related question, are shown and
        // saved.
        binding.btnRefresh.setOnClickListener {
            viewModel.refreshChat(myRoleBean!!.id!!.toString())

            // Type 100 is the new-topic divider registered above.
            val newTopicMessage = MyMessage(
                "",
                100,
            )
            adapter.addToStart(newTopicMessage, true)
            val openingMessage = MyMessage(
                myRoleBean!!.getOpenaiRole?.message,
                IMessage.MessageType.RECEIVE_TEXT.ordinal,
                IMessage.MessageStatus.RECEIVE_SUCCEED,
                avatar = myRoleBean!!.getOpenaiRole?.img,
                sameQuestion = myRoleBean!!.getOpenaiRole?.question,
            )
            adapter.addToStart(openingMessage, true)
            viewModel.saveChat(newTopicMessage, myRoleBean!!.id!!.toString())
            viewModel.saveChat(openingMessage, myRoleBean!!.id!!.toString())
        }
        // Stop only acts while a reply is arriving; it flags the view model, cancels the stream
        // job and saves what has arrived so far.
        binding.btnStop.setOnClickListener {
            if (!isReceiveing) return@setOnClickListener

            viewModel.isStopStream = true
            // coroutineMap is shared through RoleViewModel, so this also cancels a stream started
            // by an earlier instance of the activity.
            RoleViewModel.coroutineMap[myRoleBean!!.id.toString()]?.cancel()
            RoleViewModel.coroutineMap.remove(myRoleBean!!.id.toString())
            setReceiveing(false)

            // The partial reply becomes the role's last message and is saved; without a reply
            // bubble nothing is stored.
            receiveMessage?.let {
                myRoleBean!!.apply {
                    lastMsg = it.text
                    lastMsgTime = it.time
                }
                viewModel.updateMyRole(myRoleBean!!)
                viewModel.saveChat(it, myRoleBean!!.id.toString())
            }
            // Requests related questions for the stopped reply; since isReceiveing is already
            // false, they are attached as soon as they arrive.
            getSameQuestion()
        }

    }
    /**
     * Cleared on the first history delivery, so later deliveries do not call resumeChat again.
     */
    private var isFirst =true
    /**
     * Acts only when messageMap holds this role's key, meaning a stream is still marked as
     * running.
     */
    private fun resumeChat(){
        if (RoleViewModel.messageMap.containsKey(myRoleBean!!.id!!.toString())) {
            if (receiveMessage == null) {
                // Reuses the last list entry if it is still a RECEIVE_GOING bubble; an empty list
                // or a failed cast reaches the catch, which makes a fresh bubble.
                try {
                    if (adapter.messageList[adapter.messageList.size-1].messageStatus ==  IMessage.MessageStatus.RECEIVE_GOING){
                        receiveMessage = adapter.messageList[adapter.messageList.size-1] as MyMessage
                    }else{
                        receiveMessage = MyMessage(
                            "",
                            IMessage.MessageType.RECEIVE_TEXT.ordinal,
                            IMessage.MessageStatus.RECEIVE_GOING,
                            avatar = myRoleBean!!.getOpenaiRole?.img
                        )
                    }
                } catch (e: Exception) {
                    receiveMessage = MyMessage(
                        "",
                        IMessage.MessageType.RECEIVE_TEXT.ordinal,
                        IMessage.MessageStatus.RECEIVE_GOING,
                        avatar = myRoleBean!!.getOpenaiRole?.img
                    )
                }

                // A reused bubble is in the list already.
                if (adapter.messageList.lastOrNull() !== receiveMessage) adapter.addToStart(receiveMessage, true)
                // Related questions are requested only if the bubble has none yet.
                if (receiveMessage!!.sameQuestion.isNullOrEmpty()) {
                    getSameQuestion()
                }
            }
            setReceiveing(true)
            // The view model's callback is handled with lifecycleScope.launch, which moves the UI
            // work onto this activity's scope.
            viewModel.resumeStream(myRoleBean!!.id!!.toString()) { content, chatStatus ->
                if (chatStatus == -1 || content.isEmpty()) {
                    RoleViewModel.messageMap.remove(myRoleBean!!.id!!.toString())
                }
                // Only updates the list while isActive() reports true.
                lifecycleScope.launch {
                    if(this@RoleChatActivity.isActive()){
                        updateMsg(content, chatStatus)
                    }

                }
            }
        }
    }
    /**
     * Assigned in initView; handleClearChat checks it because the sticky event can arrive before
     * then.
     */
    lateinit var adapter: MsgListAdapter<IMessage>

    /**
     * A reply still arriving is marked in messageMap under this role's key, which the next
     * instance's resumeChat looks for.
     */
    override fun onDestroy() {
        if (isReceiveing){
            RoleViewModel.messageMap[myRoleBean!!.id!!.toString()] = StreamMessage(null,0,true)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Removes the message from the list and from storage.
     */
    private fun delMsg(msg: MyMessage) {
        adapter.delete(msg)
        viewModel.delMsg(msg)
    }


    /**
     * Favourites the message text, which must be non-null; success shows "收藏成功", and a failure
     * shows the returned message.
     */
    private fun collectMsg(msg: MyMessage) {
        viewModel.addCollect(msg.text!!, {
            ToastUtil.show(this, "收藏成功")
        }) { _, s, _ ->
            ToastUtil.show(this, s)
        }

    }

    /**
     * Position 0 is the newest item, since messages are added with addToStart.
     */
    fun scrollToBottom() {
        val layoutManager = binding.msgList.layoutManager as LinearLayoutManager

        // 使用 scrollToPositionWithOffset 将底部项滚动到最顶部
        layoutManager.scrollToPositionWithOffset(0, 0)

        // 然后向上滚动底部项高度的一半，使其部分可见
        binding.msgList.post {
            // Runs after layout, so the view's height is known; for a 400 px item the final offset
            // is 200 px. If position 0 is not laid out, the second scroll is skipped.
            val itemView = layoutManager.findViewByPosition(0)
            itemView?.let {
                layoutManager.scrollToPositionWithOffset(0, it.measuredHeight / 2)
            }
        }
    }

    /**
     * A related question that was picked is put into the input and sent as usual, unless a reply
     * is arriving.
     */
    @Subscribe
    fun handleSameQuestionClick(event: TitleBean) {
        if (!isReceiveing) {
            binding.chatInput.inputView.setText(event.title)
            sendMessage()
        }
    }

    /**
     * Only acts on this role's key; it stops the stream, clears stored and on-screen messages,
     * then reloads whatever history is left.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleClearChat(event: ClearChatEvent) {
        // Returning here skips removeStickyEvent, so the event stays sticky.
        if (!::adapter.isInitialized) return
        if (event.key == myRoleBean!!.id.toString()) {
            adapter.apply {
                viewModel.isStopStream = true
                setReceiveing(false)
                viewModel.clearHistory(myRoleBean!!.id!!)

                clear()
                viewModel.currentMessageList.clear()
                viewModel.getChatHistory(event.key)
            }
            // Removed so the sticky event is not delivered again when the activity registers next
            // time.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Code 2 shows the message in the bubble and sends the user to login; every other code needs a
     * reply bubble, or nothing happens.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        if (code == 2) {
            ToastUtil.show(this, msg)
            setReceiveing(false)

            receiveMessage?.let {
                it.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
                it.text = msg
                adapter.updateMessage(receiveMessage)
            }
            UserManager.toLogin(this)
            return
        }
        if (receiveMessage == null) {
            return
        }
        setReceiveing(false)
        // Except for code 10, the bubble is closed with an error text and saved; for example code
        // -3 shows the server-busy text, and code 12 shows msg and also opens the ad dialog.
        if (code != 10) {
            receiveMessage?.let {
                it.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
            }
            receiveMessage?.let {
                it.text = if (code < 0) {
                    "当前服务器爆满，请稍后重试"
                } else {
                    msg
                }
            }

            adapter.updateMessage(receiveMessage)
            viewModel.saveChat(receiveMessage!!, myRoleBean!!.id!!.toString())
            binding.msgList.postDelayed({
               scrollToBottom()
            }, 50)
        }
        when (code) {

            12 -> {
                AdDialog(this).show()
            }

            // The reply bubble is replaced by a VIP notice that carries the role's avatar.
            10 -> {
                adapter.delete(receiveMessage)
                life.launch {
                    adapter.addToStart(MyVipTipMessage().apply {
                        avatar = myRoleBean!!.getOpenaiRole?.img
                    }, true)
                }
            }

            // Code 13 tells the view model to refresh this role's chat.
            13 -> {
                viewModel.refreshChat(myRoleBean!!.id!!.toString())
            }


        }
        // Any failure that reaches here clears the resume marker for this role.
        RoleViewModel.messageMap.remove(myRoleBean!!.id!!.toString())

    }

    /**
     * Related questions for the current reply, kept until updateMsg attaches them on status -1.
     */
    private var sameQuestion: String? = null

    /**
     * Requires login and non-blank input; the blank check trims, but the text is sent untrimmed.
     */
    private fun sendMessage() {
        if (!UserManager.isLogin()) {
            UserManager.toLogin(this)
            return
        }
        if (binding.chatInput.inputView.text.toString().trim().isEmpty()) {
            ToastUtil.show(this, "请输入消息")
            return
        }
        // Clears any earlier stop request before the new stream starts.
        viewModel.isStopStream = false
        setReceiveing(true)
        sendMessage = MyMessage(
            binding.chatInput.inputView.text.toString(),
            IMessage.MessageType.SEND_TEXT.ordinal,
            IMessage.MessageStatus.SEND_SUCCEED,
        )
        adapter.addToStart(
            sendMessage, false
        )
        // The question is saved and set as the role's last message before any reply arrives.
        viewModel.saveChat(sendMessage!!, myRoleBean!!.id!!.toString())
        myRoleBean!!.apply {
            lastMsg = sendMessage!!.text
            lastMsgTime = sendMessage!!.time
        }
        viewModel.updateMyRole(myRoleBean!!)
        QMUIKeyboardHelper.hideKeyboard(binding.chatInput.inputView)
        binding.chatInput.inputView.setText("")
        receiveMessage = MyMessage(
            "",
            IMessage.MessageType.RECEIVE_TEXT.ordinal,
            IMessage.MessageStatus.RECEIVE_GOING,
            avatar = myRoleBean!!.getOpenaiRole?.img
        )
        // After 200 ms, related questions are requested, the empty reply bubble is shown and the
        // stream starts; each chunk is handed to updateMsg.
        lifecycleScope.async {
            delay(200)
            getSameQuestion()
            adapter.addToStart(receiveMessage, true)
            viewModel.stream(sendMessage!!.text!!, myRoleBean!!.id!!.toString()) { content, chatStatus ->
                lifecycleScope.launch {
                    updateMsg(content, chatStatus)
                }
            }
        }

    }

    /**
     * Falls back to the last list entry as the question when no sendMessage exists, as after a
     * resume in a new instance; that entry must be a MyMessage.
     */
    private fun getSameQuestion() {
        if (sendMessage == null) sendMessage = adapter.messageList[adapter.messageList.size-1] as MyMessage
        // Cleared first so results from an earlier question cannot attach to this reply.
        sameQuestion = null
        viewModel.getSameQuestion(sendMessage?.text!!, myRoleBean!!.id!!, receiveMessage!!) {
            // If the stream has already ended, the questions go straight onto the bubble;
            // otherwise they wait in sameQuestion for updateMsg.
            if (!isReceiveing) {
                if(!isActive())return@getSameQuestion
                receiveMessage!!.sameQuestion = it
                adapter.updateMessage(receiveMessage)
                scrollToBottom()
            }
            sameQuestion = it
        }

    }

    /**
     * Status -1 means finished and -2 means failed, with content as the error text; any other
     * status carries the reply text so far.
     */
    @Synchronized
    fun updateMsg(content: String, chatStatus: Int) {
        binding.msgList.itemAnimator?.moveDuration = 50
        binding.btnStop.visibility = View.VISIBLE
        receiveMessage?.let {
            // Any chunk ends the loading state, so the first one stops the bubble's progress
            // display.
            it.messageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED
        }
        if (chatStatus == -2 || chatStatus == -1) {
            if (chatStatus == -2) {
                ToastUtil.show(this, content)
            }
            setReceiveing(false)
            // On -2, non-empty content is toasted and also becomes the bubble text.
            if(content.isNotEmpty()){
                receiveMessage?.let {
                    it.text = content
                }

            }
            binding.chatInput.inputView.isEnabled = true
            binding.chatInput.inputView.hint = "请输入您的问题"
            // Each finished or failed reply lowers the current user's used count by one.
            UserManager.currentUser!!.user.usedNumber--
            if (sendMessage != null) viewModel.currentMessageList.add(
                sendMessage!!
            )
            viewModel.currentMessageList.add(
                receiveMessage!!
            )

            // Saved, added to currentMessageList and set as the role's last message, whether the
            // reply ended normally or failed.
            viewModel.saveChat(receiveMessage!!, myRoleBean!!.id!!.toString())
            myRoleBean!!.apply {
                lastMsg = receiveMessage!!.text
                lastMsgTime = receiveMessage!!.time
            }
            viewModel.updateMyRole(myRoleBean!!)
            // Restores the move animation that is shortened to 50 ms while chunks stream in.
            binding.msgList.itemAnimator?.moveDuration = 250
            // On -1 the related questions gathered during the stream are attached and the message
            // is saved again. On -2 the bubble shows the text it has, or a failure notice instead
            // of staying empty.
            if (chatStatus == -1 || !receiveMessage?.text.isNullOrEmpty()) {
                if (chatStatus == -1) {
                    receiveMessage!!.sameQuestion = sameQuestion
                    viewModel.saveChat(receiveMessage!!, myRoleBean!!.id!!.toString())
                    adapter.updateMessage(receiveMessage)
                    scrollToBottom()
                } else {
                    adapter.updateMessage(receiveMessage)
                }
            } else {
                receiveMessage?.let {
                    it.text = "生成失败，请重试"
                }
                adapter.updateMessage(receiveMessage)

            }
        } else {
            // Only replace the text when the streamed content did not shrink
            if(receiveMessage!!.text.isNullOrEmpty()||content.length>=receiveMessage!!.text!!.length){
                receiveMessage?.let {
                    it.text = content
                }
                adapter.updateMessage(
                    receiveMessage
                )
                scrollToBottom()
            }
            // Refreshed on every partial chunk, whether or not the text was replaced.
            time = System.currentTimeMillis()


        }
    }


}
