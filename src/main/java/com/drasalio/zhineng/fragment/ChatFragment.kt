/*
 * Runs one chat conversation, keyed "home". The user sends a question, an empty reply bubble is
 * added, and streamed content fills that bubble through updateMsg. initView builds the message
 * adapter, wires the buttons, and observes the greeting and history before requesting them. The
 * isReceiveing flag and the sendMessage and receiveMessage fields hold the single exchange in
 * progress: sendMessage() or a tip click starts it, and updateMsg or onRequestFailed ends it.
 * After the greeting appears, a two-step guide overlay runs unless MMKVUtil reports it as already
 * seen.
 */
package com.drasalio.zhineng.fragment

import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.CustomMsgConfig
import cn.jiguang.imui.messages.MsgListAdapter
import com.binioter.guideview.GuideBuilder
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.adapter.MyMessageViewHolder
import com.drasalio.zhineng.adapter.MyTipViewHolder
import com.drasalio.zhineng.adapter.MyVipTipViewHolder
import com.drasalio.zhineng.base.BaseFragment
import com.drasalio.zhineng.base.BaseViewModel
import com.drasalio.zhineng.databinding.FragmentChatBinding
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyTipMessage
import com.drasalio.zhineng.entity.MyVipTipMessage
import com.drasalio.zhineng.entity.event.ClearChatEvent
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.MyImageLoader
import com.drasalio.zhineng.utils.ToastUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.AdDialog
import com.drasalio.zhineng.view.ChatRefreshPop
import com.drasalio.zhineng.view.FirstGuideComponent
import com.drasalio.zhineng.view.SecondGuideComponent
import com.drasalio.zhineng.view.SkipGuideComponent
import com.drasalio.zhineng.view.TipDialog
import com.drasalio.zhineng.viewmodel.HomeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment:BaseFragment<FragmentChatBinding>() {

    /**
     * Assigned in initView, so anything that runs before initView must check isInitialized, as
     * handleClearChat does.
     */
    lateinit var adapter: MsgListAdapter<IMessage>
    /**
     * Created when the guide ends or is skipped, or on the first showGuide call once the guide is
     * marked seen; it is dismissed when the fragment is hidden.
     */
    var  chatRefreshPop:ChatRefreshPop?=null
    companion object {
        /**
         * Creates a new fragment whose arguments bundle is empty.
         */
        fun newInstance(): ChatFragment {
            val args = Bundle()
            val fragment = ChatFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * A single lazily created shared instance, separate from any fragment built by
         * newInstance.
         */
        val instance: ChatFragment by lazy {
            ChatFragment()
        }
    }



    override fun viewInflater(inflater: LayoutInflater): FragmentChatBinding =FragmentChatBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change in VIP state, for example after returning from
        // PurchaseCenterActivity, shows or hides the buy button.
        binding.btnBuy.setVisibility(if(UserManager.isVip()) View.GONE else View.VISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleClearChat(event: ClearChatEvent) {
        // If the event arrives before initView has assigned the adapter, it is ignored.
        if (this::adapter.isInitialized) {
            adapter.clear()
            // The new greeting comes back through the preMessage observer, which appends it and
            // schedules showGuide again.
            viewModel.getHomePreMessage()
            viewModel.currentMessageList.clear()
        }
    }

    /**
     * Scoped to this fragment and built through the base factory, so it lives as long as the
     * fragment does.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactor(this)).get(HomeViewModel::class.java)
    }
    /**
     * The setter touches the input view, so this flag can only be set once the binding exists;
     * true locks input and shows a thinking hint, false unlocks it and restores the prompt hint.
     */
    var isReceiveing:Boolean=false
    set(value) {
        field = value
        if(value){
            binding.chatInput.inputView.setHint("Ai Nova\u6b63\u5728\u601d\u8003...")
            binding.chatInput.inputView.setEnabled(false)
        }else{
            binding.chatInput.inputView.setEnabled(true)
            binding.chatInput.inputView.setHint("\u8bf7\u8f93\u5165\u60a8\u7684\u95ee\u9898")
        }
    }
    /**
     * The reply bubble of the current exchange; its text is replaced on each streamed update and
     * it is saved together with sendMessage.
     */
    var receiveMessage:MyMessage?= null
    var sendMessage:MyMessage?= null
    override fun initView(savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, which keeps the content below the status
        // bar.
        binding.root.setPadding(0,ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Prepares the view model's in-memory list for the "home" conversation before any history
        // or greeting is loaded.
        viewModel.initCurrentMessageList("home")
        // A tap anywhere hides the keyboard, but only when a focused view with a window token
        // exists. Returning false leaves the touch unconsumed.
        binding.root.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_DOWN == event.action) {
                if (requireActivity().currentFocus != null
                    && (requireActivity().currentFocus)?.windowToken != null
                ) {
                    QMUIKeyboardHelper.hideKeyboard(binding.root)
                }

            }
            false
        }
        binding.chatInput.setShowBottomMenu(false)
        // Taps are ignored while a reply is still arriving.
        binding.chatInput.getmInputSendBtn().setOnClickListener {
            if(!isReceiveing){
                sendMessage()
            }
        }
        binding.btnBuy.setOnClickListener {
            PurchaseCenterActivity.toThis(requireContext())
        }
        binding.btnDelete.setOnClickListener {
            TipDialog(requireContext()){
                showLoading()
                // The list and the current exchange are cleared, and success shown, only once the
                // stored chat is gone; the greeting is requested again as after a ClearChatEvent.
                lifecycleScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            // The bulk delete runs on the IO dispatcher, so database work stays
                            // off the main thread.
                            AppDatabaseUtil.getInstance().messageDao().removeAllChat("home")
                        }
                        adapter.clear()
                        viewModel.currentMessageList.clear()
                        viewModel.getHomePreMessage()
                        ToastUtil.show(requireContext(),"\u6e05\u9664\u6210\u529f")
                    } catch (e: SQLException) {
                        ToastUtil.show(requireContext(),"\u6e05\u9664\u5931\u8d25")
                    }
                    hideLoading()
                }
            }.show()
        }
        binding.btnRefresh.setOnClickListener {
            // The button stays unclickable for the single 1000 ms spin. onAnimationEnd re-enables
            // it and shows the toast, while refreshChat is called at once rather than after the
            // spin.
            binding.btnRefresh.setClickable(false)
            // Rotates a full turn about the button's own centre (0.5, 0.5 of its size).
            val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.setDuration(1000)
            animation.setRepeatMode(Animation.RESTART)
            animation.setRepeatCount(0)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                    ToastUtil.show(requireContext(),"\u5f53\u524d\u4f1a\u8bdd\u5df2\u5237\u65b0\uff0c\u5f00\u59cb\u5173\u8054\u65b0\u8bdd\u9898")
                    binding.btnRefresh.setClickable(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            binding.btnRefresh.startAnimation(animation)
            viewModel.refreshChat("home")
        }
        binding.msgList.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        }
        binding.chatInput.chatInputContainer.setBackgroundColor(Color.parseColor("#FF393940"))
        // The input grows to at most 7 lines and gets 10 dp of padding above and below.
        binding.chatInput.inputView.setMaxLines(7)
        binding.chatInput.inputView.setPadding(binding.chatInput.inputView.paddingLeft, QMUIDisplayHelper.dpToPx(10), binding.chatInput.inputView.paddingRight, QMUIDisplayHelper.dpToPx(10))
        binding.chatInput.inputView.setTextColor(Color.WHITE)

        // Sent and received text both use MyMessageViewHolder with the same item_send_text layout;
        // the holder alone tells the two sides apart.
        val holdersConfig = MsgListAdapter.HoldersConfig()
        holdersConfig.setSenderTxtMsg(
            MyMessageViewHolder::class.java,
            R.layout.item_send_text
        )
        holdersConfig.setReceiverTxtMsg(MyMessageViewHolder::class.java, R.layout.item_send_text)

        val imageLoader = MyImageLoader(requireContext())
        adapter = MsgListAdapter("0", holdersConfig, imageLoader)
        // Menu index 0 collects the message, 1 deletes it, and 2 turns on multi-select mode.
        adapter.setOnMenuItemClickListener { index, message ->
            when(index){
                0->{
                    collectMsg(message as MyMessage)
                }
                1->{
                    delMsg(message as MyMessage)
                }
                2->{
                    updateSelectMode(true)
                }
            }
        }
        // With a zero change duration, each updateMessage call during streaming redraws the bubble
        // without a change animation.
        binding.msgList.itemAnimator?.changeDuration = 0
        binding.btnCancel.setOnClickListener {
            updateSelectMode(false)
        }
        binding.btnDel.setOnClickListener {
            // Deletes every selected message from the list and from storage; select mode stays on
            // until Cancel is tapped.
            adapter.selectedMessages.forEach { delMsg(it as MyMessage) }
        }


        adapter.setOnMsgClickListener {
            // 99 is the custom tip type registered below with MyTipViewHolder.
            if(it.type==99){
                // Ignored while a reply is still arriving, as the send button is.
                if(it is MyTipMessage && !isReceiveing){
                    // A tip click plays out an exchange locally. The question is the tip's
                    // subTitle and the answer is its stored answer. The reply bubble appears after
                    // 200 ms and is filled after another 2000 ms, so input is locked for about
                    // 2.25 s in total, and no stream request is made.
                    isReceiveing=true
                    sendMessage=MyMessage(it.subTitle,IMessage.MessageType.SEND_TEXT.ordinal,IMessage.MessageStatus.SEND_SUCCEED)
                    adapter.addToStart(sendMessage,false)
                    MainScope().async {
                        delay(200)
                        receiveMessage = MyMessage("", IMessage.MessageType.RECEIVE_TEXT.ordinal, IMessage.MessageStatus.RECEIVE_GOING)
                        adapter.addToStart(receiveMessage, true)
                        delay(2000)
                        receiveMessage!!.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED)
                        receiveMessage!!.setText(it.answer)
                        adapter.updateMessage(receiveMessage)
                        viewModel.saveChat(sendMessage!!,receiveMessage!!,"home")
                        delay(50)
                        scrollToBottom()
                        isReceiveing=false
                    }
                }
            }
        }
        // Registers custom types 99 (tip) and 98 (VIP tip). Type 99 is the value the click handler
        // above checks.
        val tipMsgConfig = CustomMsgConfig(99, R.layout.item_tip_text, true,MyTipViewHolder::class.java);
        val vipTipMsgConfig = CustomMsgConfig(98, R.layout.item_vip_tip_text, true,MyVipTipViewHolder::class.java);
        adapter.addCustomMsgType(99, tipMsgConfig);                        // 添加自定义消息
        adapter.addCustomMsgType(98, vipTipMsgConfig);                        // 添加自定义消息
        binding.msgList.setAdapter(adapter)
        //预设打招呼
        viewModel.preMessage.observe(this@ChatFragment) {
            // Null or empty greeting lists are skipped, so no guide is shown for them.
            it?:return@observe
            if(it.isEmpty())return@observe
            // Position 0 holds the newest message (see scrollToBottom), so addToEnd places the
            // greeting at the oldest end, behind history added with addToStart.
            adapter.addToEnd(it)
            // The 300 ms delay gives the greeting time to be laid out, because the first guide
            // step highlights a child view of the list.
            binding.msgList.postDelayed({
                showGuide()
            },300)
        }
        viewModel.getHomePreMessage()
        // Whenever the keyboard opens or closes, the list is scrolled to the newest message after
        // 50 ms.
        QMUIKeyboardHelper.setVisibilityEventListener(
            activity
        ) { isVisible, keyboardHeight ->
            binding.msgList.postDelayed({
                scrollToBottom()
            }, 50)
            false
        }
        //聊天记录
        viewModel.historyChat.observe(this@ChatFragment){
            // Each history item goes to position 0, so the last item in the list ends up shown as
            // the newest.
            it.forEach{
                adapter.addToStart(it,false)
            }
            scrollToBottom()
        }
        viewModel.getChatHistory("home")
        // The ad is shown only when isShow is 1. Tapping it opens jumpUrl with ACTION_VIEW, and
        // the try/catch keeps a failed start, such as no app to open the link, from crashing the
        // screen. The close button hides both views only until the view is rebuilt.
        viewModel.homeAd {
            it?:return@homeAd
            if(it.isShow==1){
                binding.ivAd.setVisibility(View.VISIBLE)
                binding.ivCloseAd.setVisibility(View.VISIBLE)
                binding.ivAd.setOnClickListener { _ ->
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(it.jumpUrl))
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.ivCloseAd.setOnClickListener {
                    binding.ivAd.setVisibility(View.GONE)
                    binding.ivCloseAd.setVisibility(View.GONE)
                }
                Glide.with(this).load(it.img).into(binding.ivAd)
            }

        }

    }


    /**
     * Position 0 is the newest message. The first call scrolls it into view. After the next layout
     * pass, it is scrolled again, offset by half its measured height: a 400 px item gets an offset
     * of 200 px. If the item has no view yet, the second step is skipped.
     */
    internal fun scrollToBottom() {
        val manager=binding.msgList.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(0,0)
            binding.msgList.post {
                val targetView=manager.findViewByPosition(0)?:return@post
                // once laid out, offset the newest message by half its height
                manager.scrollToPositionWithOffset(0, targetView.measuredHeight/2)

            }
    }
    var  time:Long=0
    /**
     * Locks on the fragment instance. Callers reach this through lifecycleScope.launch, so it runs
     * on the main thread.
     */
    @Synchronized
    internal fun updateMsg(content: String,chatStatus:Int){
        binding.msgList.itemAnimator?.moveDuration = 50
        // The status becomes succeeded on every call, so the loading state of the bubble ends with
        // the first streamed update.
        receiveMessage?.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED)
        // -1 and -2 end the stream. Any other status replaces the whole bubble text with content
        // rather than appending to it.
        if(chatStatus==-1||chatStatus==-2){
            // end of the stream; -2 also carries an error message
            if(chatStatus==-2)ToastUtil.show(requireContext(),content)
            isReceiveing=false
            binding.chatInput.inputView.setEnabled(true)
            binding.chatInput.inputView.setHint("\u8bf7\u8f93\u5165\u60a8\u7684\u95ee\u9898")
            // One use is counted for each finished exchange, whether it ended with -1 or -2.
            UserManager.currentUser!!.user.usedNumber -= 1
            // The exchange is added to the in-memory list first and then saved.
            viewModel.currentMessageList.add(sendMessage!!)
            viewModel.currentMessageList.add(receiveMessage!!)
            viewModel.saveChat(sendMessage!!,receiveMessage!!,"home",)
            binding.msgList.itemAnimator?.moveDuration = 250
            // If the stream ended without any text, the bubble shows a fixed failure text instead
            // of staying empty.
            if(receiveMessage?.text.isNullOrEmpty()){
                receiveMessage?.setText("\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                adapter.updateMessage(receiveMessage)
            }
        }else{
            receiveMessage?.setText(content)
            adapter.updateMessage(receiveMessage)
                time = System.currentTimeMillis()
                scrollToBottom()
        }
    }

    /**
     * Code 2 is handled first: the message is shown in a toast and in the bubble, the user is sent
     * to login, and the method returns. For other codes nothing happens unless a reply bubble
     * exists. Code 10 removes the bubble and adds a VIP tip. Every other code puts msg in the
     * bubble, or a fixed text when the code is negative (for example -1). Code 12 also opens an ad
     * dialog, and code 13 also refreshes the chat.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        when(code){
            2->{
                ToastUtil.show(requireContext(),msg)
                isReceiveing=false
                if(receiveMessage!=null){
                    receiveMessage?.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED)
                    receiveMessage?.setText(msg)
                    adapter.updateMessage(receiveMessage)
                }
                UserManager.toLogin(requireContext())
                return
            }
        }
        // With no reply bubble, isReceiveing is left as it is.
        if(receiveMessage==null) return
        isReceiveing=false
        if(code!=10) {
            receiveMessage?.setMessageStatus(IMessage.MessageStatus.RECEIVE_SUCCEED)
            receiveMessage?.setText(if (code < 0) "\u5f53\u524d\u670d\u52a1\u5668\u7206\u6ee1\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" else msg)
            adapter.updateMessage(receiveMessage)
            binding.msgList.postDelayed({
                scrollToBottom()
            }, 50)
        }

        when(code){
            10->{
                adapter.delete(receiveMessage)
                life.launch {
                    adapter.addToStart(MyVipTipMessage(),true)
                }
            }
            12->{
                AdDialog(requireActivity()).show()
            }
            13->{
                viewModel.refreshChat("home")
            }
        }
    }

    /**
     * Once the guide has been seen, this lets the refresh pop show only on the first showGuide
     * call for this fragment instance.
     */
    var  isFirst=true
    private fun showGuide(){
        if(MMKVUtil.getHomeGuide()){
            if(isFirst){
                chatRefreshPop = ChatRefreshPop(requireContext())
                chatRefreshPop!!.show(binding.btnRefresh)
                isFirst=false
            }
            return
        }
        // Set when skip is tapped during step one, so that step's onDismiss does not start step
        // two.
        var isSkip=false
        // A transparent full-screen overlay (alpha 0) on the root that carries the skip control,
        // shown together with each guide step.
        var  skipguideComponent = SkipGuideComponent();
        var  skipguide = GuideBuilder()
            .setTargetView(binding.root)
            .addComponent(skipguideComponent)
            .setAlpha(0)
            .setOutsideTouchable(true)
            .createGuide()
        val firstComponent = FirstGuideComponent()
        // Step one highlights the last attached child view of the message list.
        val guide= GuideBuilder() // 创建GuideBuilder
            .setTargetView(adapter.layoutManager.getChildAt(adapter.layoutManager.childCount-1))
            .setAlpha(191)
            .setHighTargetCorner(QMUIDisplayHelper.dpToPx(10))
            .setFullingColorId(R.color.guide_full_color)
            .setOverlayTarget(false)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    firstComponent.startAnim()
                }
                // The step-one skip overlay is always closed here. Unless skip was tapped, a fresh
                // skip overlay is built for step two, which highlights the chat input; when step
                // two is dismissed, the refresh pop is shown.
                override fun onDismiss() {
                    skipguide.dismiss()
                    if(isSkip) return
                    skipguideComponent = SkipGuideComponent();
                    skipguide= GuideBuilder()
                        .setTargetView(binding.root)
                        .addComponent(skipguideComponent)
                        .setAlpha(0)
                        .setOutsideTouchable(true)
                        .createGuide()
                    val secondComponent = SecondGuideComponent()
                    val secondGuide = GuideBuilder()
                        .setTargetView(binding.chatInput)
                        .setAlpha(191)
                        .setHighTargetCorner(QMUIDisplayHelper.dpToPx(10))
                        .setFullingColorId(R.color.guide_full_color)
                        .setOverlayTarget(false)
                        .addComponent(secondComponent)
                        .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                            override fun onShown() {
                                secondComponent.startAnim()
                            }
                            override fun onDismiss() {
                                skipguide.dismiss()
                                chatRefreshPop = ChatRefreshPop(requireContext())
                                chatRefreshPop?.show(binding.btnRefresh)
                            }
                        }) // 设置消失监听
                        .createGuide()
                    secondGuide.show(requireActivity())
                    skipguide.show(requireActivity())
                    // Skip during step two closes both step two and its overlay.
                    skipguideComponent.setOnClickListener {
                        secondGuide.dismiss()
                        skipguide.dismiss()
                    }

                }
            }) // 设置消失监听
            .addComponent(firstComponent)
            .createGuide()
        guide.show(requireActivity())
        skipguide.show(requireActivity())
        // isSkip is set before guide.dismiss(), so step one's onDismiss returns early and step two
        // never starts; the refresh pop is shown here instead.
        skipguideComponent.setOnClickListener {
            isSkip = true
            chatRefreshPop = ChatRefreshPop(requireContext())
            chatRefreshPop!!.show(binding.btnRefresh)
            guide.dismiss()
            skipguide.dismiss()
        }
    }

    /**
     * Toggles the adapter's selection mode together with the bottom bar that holds Cancel and
     * Delete.
     */
    private fun updateSelectMode(isSelectMode:Boolean){
        adapter.setSelectMode(isSelectMode)
         binding.layoutSelect.setVisibility(if(isSelectMode) View.VISIBLE else View.GONE)
    }

    /**
     * Removes the message from the list first, then asks the view model to delete it from storage.
     */
    private fun delMsg(myMessage: MyMessage){
        adapter.delete(myMessage)
        viewModel.delMsg(myMessage)
    }


    private fun collectMsg( msg: MyMessage){
        // The message text is sent as a favourite. Success shows a fixed toast, and failure shows
        // the message returned with the error.
        viewModel.addCollect(msg.text!!,{
            ToastUtil.show(requireContext(),"\u6536\u85cf\u6210\u529f")
        },{code,msg,data->
            ToastUtil.show(requireContext(),msg)
        })
    }
    /**
     * Runs only for a logged-in user with non-blank input; for example, input of "  " trims to
     * length 0 and shows a prompt. It locks input, adds the user's bubble, hides the keyboard and
     * clears the field. The reply bubble is created now but added 200 ms later, and only then is
     * the stream request made.
     */
    private fun sendMessage() {
        if(!UserManager.isLogin()) {
            UserManager.toLogin(requireContext())
            return
        }
        //判断输入框是否有内容
        if(binding.chatInput.inputView.getText().trim().length==0){
            ToastUtil.show(requireContext(),"\u8bf7\u8f93\u5165\u6d88\u606f")
            return
        }
        isReceiveing =true
        // The bubble keeps the untrimmed input text.
        sendMessage=MyMessage(binding.chatInput.inputView.getText().toString(),IMessage.MessageType.SEND_TEXT.ordinal,IMessage.MessageStatus.SEND_SUCCEED)
        adapter.addToStart(sendMessage,false)
        QMUIKeyboardHelper.hideKeyboard(binding.chatInput.inputView)
        binding.chatInput.inputView.setText("")

        receiveMessage = MyMessage("", IMessage.MessageType.RECEIVE_TEXT.ordinal, IMessage.MessageStatus.RECEIVE_GOING)
        lifecycleScope.async {
            delay(200)
            adapter.addToStart(receiveMessage, true)
            // Each streamed update is passed to updateMsg through lifecycleScope.launch, which
            // runs on the main thread.
            viewModel.stream(sendMessage!!.text!!, onSuccess = { content: String, chatStatus: Int ->
                lifecycleScope.launch {
                    updateMsg(content,chatStatus)
                }
            },)
        }
    }

    /**
     * When hidden, the refresh pop is dismissed so it does not stay over another screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Fragment 隐藏时的处理
            chatRefreshPop?.dismiss()
        }
        super.onHiddenChanged(hidden)
    }


}
