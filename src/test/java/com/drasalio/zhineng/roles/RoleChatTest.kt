/*
 * Drives RoleChatActivity under Robolectric against StandIn.server: each test owns a seed role
 * through its detail page, opens the chat, and types questions through the real input box and send
 * button. Small extension helpers read the adapter's message list, treat a disabled input as a
 * reply still arriving, and find message rows by their received text after laying the list out.
 * Server behaviour is bent per test through Server.streamDelayMs, serverDrops and serverAnswers,
 * and each is restored when its block ends. Room is emptied before each test, and screens opened
 * through open are closed after it so none carries over.
 */
package com.drasalio.zhineng.roles

import com.drasalio.zhineng.launchApp
import com.drasalio.zhineng.waitFor
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.entity.MyVipTipMessage
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.AdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Server

@RunWith(RobolectricTestRunner::class)
class RoleChatTest {

    @Before
    fun setUp() {
        // The bare read of StandIn.server is there only for the initialization it triggers, so
        // that happens before any screen sends a request.
        StandIn.server
        // Every test starts from empty Room tables, so no owned role or stored message leaks from
        // an earlier test.
        io { AppDatabaseUtil.getInstance().clearAllTables() }
    }

    @After
    fun tearDown() = closeActivities()

    private fun open(intent: Intent): RoleChatActivity = launch(RoleChatActivity::class.java, intent)

    private fun RoleChatActivity.messages(): List<IMessage> = adapter.messageList

    /**
     * A disabled input box is how these tests recognise that a reply is still arriving.
     */
    private fun RoleChatActivity.receiving() = !binding.chatInput.inputView.isEnabled

    private fun RoleChatActivity.ask(question: String) {
        binding.chatInput.inputView.setText(question)
        // Returns as soon as the click is handled; callers that need the answer wait for it
        // themselves.
        binding.chatInput.getmInputSendBtn().performClick()
    }

    private fun RoleChatActivity.askAndWait(question: String): MyMessage {
        ask(question)
        // Done only when the input is enabled again and the newest message is a received text
        // marked RECEIVE_SUCCEED with non-empty text, so a half-streamed reply never passes.
        waitFor("the reply to \"$question\"") {
            val last = messages().last()
            !receiving() && last.type == IMessage.MessageType.RECEIVE_TEXT.ordinal &&
                last.messageStatus == IMessage.MessageStatus.RECEIVE_SUCCEED && !last.text.isNullOrEmpty()
        }
        return messages().last() as MyMessage
    }

    /**
     * Lays the message list out through rows and returns the first row whose receive_text matches;
     * throws NoSuchElementException when no laid-out row shows that text.
     */
    private fun RoleChatActivity.bubble(text: String?): View =
        rows(binding.msgList).first { it.findViewById<TextView>(R.id.receive_text)?.text?.toString() == text }

    /**
     * The role's id as a string is the key under which Room stores that role's messages and MMKV
     * keeps its refresh flag.
     */
    private fun roleKey(intent: Intent) = intent.getParcelableExtra<MyRoleBean>("role")!!.id.toString()

    @Test
    fun smsLoginThenAStreamedReplyWithRelatedQuestionChipsThatResend() {
        loginBySms("13900000131")
        val chat = open(ownRoleAndOpenChat(1))
        waitFor("the greeting") { chat.messages().any { it.text == "你好，我是你的英语老师，想从哪里开始练习？" } }

        val reply = chat.askAndWait("怎么学好英语？")
        assertTrue(reply.text, reply.text!!.contains("学好英语"))
        assertFalse(reply.text!!.contains("flzx300c"))
        // The question must sit right before its reply, second to last in the list.
        assertEquals("怎么学好英语？", chat.messages()[chat.messages().size - 2].text)
        assertEquals(View.VISIBLE, (chat.bubble(reply.text).findViewById<View>(R.id.receive_layout)).visibility)

        // The related questions arrive after the reply text, on the same MyMessage object
        // askAndWait returned, so the test polls that reference.
        waitFor("the related questions") { !reply.sameQuestion.isNullOrEmpty() }
        val bubble = chat.bubble(reply.text)
        assertEquals(View.VISIBLE, bubble.findViewById<View>(R.id.same_question_layout).visibility)
        // The first chip's tv_title text is the question that clicking it should send.
        val chip = rows(bubble.findViewById<RecyclerView>(R.id.rlv_same_question)).first()
        val question = chip.text(R.id.tv_title)
        chip.performClick()
        waitFor("the chip's question and its reply") {
            chat.messages().any { it.text == question && it.type == IMessage.MessageType.SEND_TEXT.ordinal } &&
                !chat.receiving() && chat.messages().last().messageStatus == IMessage.MessageStatus.RECEIVE_SUCCEED
        }
        // A last message that differs from the first reply shows the chip started a fresh answer.
        assertNotEquals(reply.text, chat.messages().last().text)
    }

    @Test
    fun historyStaysPerRoleAcrossReopenAndNewTopicStartsOver() {
        loginBySms("13900000132")
        val intent = ownRoleAndOpenChat(5)
        // Built directly rather than through open so the test can destroy it midway, the way
        // leaving the screen does; closeActivities does not track it.
        val first = Robolectric.buildActivity(RoleChatActivity::class.java, intent).setup()
        // The server's stand-in model introduces the role only when the app sends no earlier pairs.
        assertTrue(first.get().askAndWait("你好").text!!.startsWith("我是面试官"))
        val reply = first.get().askAndWait("如何准备产品经理面试")
        assertFalse(reply.text!!.startsWith("我是"))
        // With the first screen destroyed, whatever the reopened one shows must come back from
        // storage.
        first.pause().stop().destroy()

        val again = open(intent)
        waitFor("the stored history") { again.messages().any { it.text == reply.text } }
        // Exactly one copy: reopening must not add the stored history twice.
        assertEquals(1, again.messages().count { it.text == reply.text })
        assertTrue(again.messages().any { it.text == "如何准备产品经理面试" })

        val other = open(ownRoleAndOpenChat(3))
        waitFor("the other role's greeting") { other.messages().isNotEmpty() }
        // History is per role: the role with id 3 sees none of the other role's messages.
        assertFalse(other.messages().any { it.text == reply.text || it.text == "如何准备产品经理面试" })

        // Starting a new topic appends a message of type 100 and then the greeting, and the next
        // question gets the introduction again, so earlier pairs are no longer sent.
        again.binding.btnRefresh.performClick()
        val tail = again.messages().takeLast(2)
        assertEquals(100, tail[0].type)
        assertEquals("你好，今天应聘什么岗位？我们开始模拟面试。", tail[1].text)
        assertTrue(again.askAndWait("怎么介绍自己").text!!.startsWith("我是面试官"))
    }

    @Test
    fun stopKeepsThePartialReply() {
        loginBySms("13900000133")
        val chat = open(ownRoleAndOpenChat(7))
        // Slows the stream so the stop click lands mid-reply; the delay is server-wide, so finally
        // resets it to 0 for later tests.
        Server.streamDelayMs = 150
        try {
            chat.ask("讲一个关于勇气的故事")
            waitFor("the first words") {
                val last = chat.messages().last()
                last.type == IMessage.MessageType.RECEIVE_TEXT.ordinal && !last.text.isNullOrEmpty()
            }
            chat.binding.btnStop.performClick()
            // Stopping re-enables the input at once, without waiting for the server.
            assertFalse(chat.receiving())
            // The first pause lets chunks already in flight settle; the text recorded after it
            // must then stay unchanged for another 800 ms.
            pass(500)
            val kept = chat.messages().last().text
            pass(800)
            assertEquals(kept, chat.messages().last().text)
            // Not ending with the answer's closing phrase shows the kept text is partial.
            assertFalse(kept!!.endsWith("这几个字。"))
        } finally {
            Server.streamDelayMs = 0
        }
    }

    @Test
    fun aDroppedStreamShowsItsNoticeInTheBubble() {
        loginBySms("13900000137")
        val chat = open(ownRoleAndOpenChat(1))
        // The route is restored when the block ends, so only this question meets the dropped
        // connection.
        serverDrops("/api/novaAi/my-role-stream") {
            chat.ask("你好")
            waitFor("the failed stream") { !chat.receiving() }
        }
        val notice = "网络连接超时，请输入“继续”进行续写"
        // The failure notice becomes the last message's text and is shown in a received bubble.
        assertEquals(notice, chat.messages().last().text)
        assertEquals(View.VISIBLE, chat.bubble(notice).findViewById<View>(R.id.receive_layout).visibility)
    }

    @Test
    fun longPressMenuCollectsCopiesAndDeletes() {
        loginBySms("13900000134")
        val intent = ownRoleAndOpenChat(2)
        val chat = open(intent)
        val reply = chat.askAndWait("什么是勾股定理")

        // Each call long-presses the reply's text afresh, waits until the pop-up shows the item,
        // then clicks it.
        fun menu(id: Int) {
            chat.bubble(reply.text).findViewById<TextView>(R.id.receive_text).performLongClick()
            waitFor("the menu") { popupItem(id) != null }
            popupItem(id)!!.performClick()
        }
        menu(R.id.menu_collect)
        waitFor("the collect answer") { ShadowToast.getTextOfLatestToast() == "收藏成功" }

        menu(R.id.menu_model)
        // The copy item puts the reply's text on the system clipboard.
        val clip = chat.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(reply.text, clip.getItemAt(0).text.toString())

        menu(R.id.menu_del)
        // Deleting removes the message from the adapter at once; the Room delete finishes later,
        // hence the wait below.
        assertFalse(chat.messages().any { it.text == reply.text })
        waitFor("the message gone from Room") {
            io { AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(roleKey(intent)) }.none { it.text == reply.text }
        }
    }

    /** The newest shown pop-up's view with this id, or null. */
    private fun popupItem(id: Int): View? {
        // Reads the hidden list of root views that WindowManagerGlobal keeps for attached windows;
        // it is reversed so the newest window's matching shown view wins.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().reversed().firstNotNullOfOrNull { v -> v.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    @Test
    fun serverCodesTwoAndTenReachTheirHandling() {
        launchApp() // the set-up the start does (WeChat API, one-key login)
        loginBySms("13900000135")
        val chat = open(ownRoleAndOpenChat(4))
        // Asks as many times as the user's usedNumber, each question made distinct by its index,
        // before the question that should meet the VIP tip.
        repeat(UserManager.currentUser!!.user.usedNumber) { chat.askAndWait("推荐一些海边城市 $it") }
        chat.ask("还有别的吗")
        waitFor("the VIP tip") { chat.messages().last() is MyVipTipMessage }
        // After the VIP tip the input is enabled again rather than left waiting.
        assertFalse(chat.receiving())

        // With the token replaced, the next question must open LoginActivity, leave the re-login
        // notice as the last message and end the login.
        UserManager.currentUser = UserManager.currentUser!!.copy(token = "expired")
        chat.ask("你好")
        nextStarted(LoginActivity::class.java, chat)
        assertEquals("登录已失效，请重新登录", chat.messages().last().text)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun serverCodesTwelveAndThirteenReachTheirHandling() {
        loginBySms("13900000136")
        val intent = ownRoleAndOpenChat(6)
        val chat = open(intent)
        // Only while the block runs does the stream route answer with code 12 and this message;
        // the wait keeps the request inside that window.
        serverAnswers("/api/novaAi/my-role-stream", 12, "今日免费次数已用完，看广告可继续") {
            chat.ask("写一句广告语")
            waitFor("the ad dialog") { ShadowDialog.getLatestDialog() is AdDialog }
        }
        assertEquals("今日免费次数已用完，看广告可继续", chat.messages().last().text)
        assertFalse(chat.receiving())

        // Code 13 must leave the chat-refresh flag set in MMKV under the role's key.
        serverAnswers("/api/novaAi/my-role-stream", 13, "对话已过期，已为您开启新话题") {
            chat.ask("再写一句")
            waitFor("the answer") { chat.messages().last().text == "对话已过期，已为您开启新话题" }
        }
        assertTrue(MMKVUtil.getChatRefresh(roleKey(intent)))
    }
}
