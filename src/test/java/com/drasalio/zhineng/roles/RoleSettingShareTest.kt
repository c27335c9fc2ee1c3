/*
 * Checks the role settings screen reached from a chat and the share card on a role's detail page.
 * The settings test drags both sliders to their right ends, checks that the label, Room and the
 * server's role list agree, and that clearing the chat empties only this role's messages, on
 * screen and in Room. The share test reopens the card before each action and checks saving, the
 * system share chooser carrying a FileProvider image, and that the WeChat button starts nothing.
 * Room is emptied before each test and launched screens are closed after it.
 */
package com.drasalio.zhineng.roles

import com.drasalio.zhineng.launchApp
import com.drasalio.zhineng.waitFor
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.activity.RoleSettingActivity
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.view.RoleShareDialog
import com.google.android.material.slider.Slider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class RoleSettingShareTest {

    @Before
    fun setUp() {
        // Initializes StandIn.server before any screen sends a request, then starts from empty
        // Room tables.
        StandIn.server
        io { AppDatabaseUtil.getInstance().clearAllTables() }
    }

    /** A finger put on the slider, moved to [fraction] of its width and lifted there. */
    private fun Slider.drag(fraction: Float) {
        // Every event uses the slider's vertical middle and one timestamp; the press starts at the
        // centre, so only the move and the lift set the value.
        val y = height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, width / 2f)
        touch(MotionEvent.ACTION_MOVE, width * fraction)
        touch(MotionEvent.ACTION_UP, width * fraction)
    }

    @After
    fun tearDown() = closeActivities()

    @Test
    fun settingsAreSavedOnTheServerAndInRoomAndClearEmptiesTheChat() {
        loginBySms("13900000141")
        val chat = launch(RoleChatActivity::class.java, ownRoleAndOpenChat(1))
        chat.binding.chatInput.inputView.setText("怎么背单词")
        chat.binding.chatInput.getmInputSendBtn().performClick()
        // The reply is complete when the input is enabled again and the last message reached
        // RECEIVE_SUCCEED.
        waitFor("the reply") { chat.binding.chatInput.inputView.isEnabled && chat.adapter.messageList.last().messageStatus == IMessage.MessageStatus.RECEIVE_SUCCEED }

        chat.binding.btnMenu.performClick()
        // Robolectric only records the started intent, so the settings screen is launched from it
        // here.
        val settings = launch(RoleSettingActivity::class.java, nextStarted(RoleSettingActivity::class.java, chat))
        assertEquals("英语老师", settings.findViewById<TextView>(R.id.tv_name).text.toString())
        // The role starts with a count of 5.
        assertEquals("连续对话个数：5个", settings.findViewById<TextView>(R.id.tv_msg_count).text.toString())

        // Dragging to the far right gives the slider's top value, 20.
        settings.findViewById<Slider>(R.id.slide_msg_count).drag(1f)
        assertEquals("连续对话个数：20个", settings.findViewById<TextView>(R.id.tv_msg_count).text.toString())
        settings.findViewById<Slider>(R.id.slide_associate).drag(1f)
        // Saving reaches Room asynchronously; single also requires the user to own exactly one
        // role at this point.
        waitFor("the settings in Room") {
            myRolesInRoom().single().let { it.talkNumber == 20 && it.associateAbility == 1f }
        }
        // The API call is suspending, so it runs in runBlocking inside io, off the main thread.
        val onServer = io { runBlocking { RetrofitUtil.newApi.getMyRoleList(1) } }.data!!.single()
        assertEquals(20, onServer.talkNumber)
        assertEquals(1f, onServer.associateAbility)

        // Clearing this role's chat leaves another role's chat (its greeting) in Room.
        val other = ownRoleAndOpenChat(3).getParcelableExtra<MyRoleBean>("role")!!.id.toString()
        waitFor("its greeting in Room") { io { AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(other) }.isNotEmpty() }
        settings.findViewById<View>(R.id.clear_btn).performClick()
        // The clear button asks for confirmation, and btn_ok in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        // Waits until the question is gone, then lets 300 ms pass so nothing can come back before
        // the list must be fully empty.
        waitFor("the chat emptied") { chat.adapter.messageList.none { it.text == "怎么背单词" } }
        pass(300)
        assertTrue(chat.adapter.messageList.isEmpty())
        waitFor("Room emptied") {
            // Role 1's messages are keyed by its owned record's id, found here through
            // getOpenaiRole.
            io { AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(myRolesInRoom().first { it.getOpenaiRole?.id == 1 }.id.toString()) }.isEmpty()
        }
        assertTrue(io { AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(other) }.isNotEmpty())
    }

    @Test
    fun shareCardShowsTheRoleWithItsQrSavesAndSharesAndWeChatStaysUnsent() {
        launchApp() // the set-up the start does (WeChat API, one-key login)
        loginBySms("13900000151")
        val detail = openDetail(2)
        // Opening waits for the QR bitmap so each action works on a complete card.
        fun openCard(): RoleShareDialog {
            detail.findViewById<View>(R.id.share_btn).performClick()
            val card = ShadowDialog.getLatestDialog() as RoleShareDialog
            waitFor("the QR code") { (card.findViewById<ImageView>(R.id.iv_qr_code).drawable as? BitmapDrawable)?.bitmap != null }
            return card
        }
        var card = openCard()
        assertEquals("数学助教", card.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("310", card.findViewById<TextView>(R.id.tv_use_num).text.toString())

        card.findViewById<View>(R.id.share_third).performClick()
        // Saving shows a toast and closes the card.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertFalse(card.isShowing)

        card = openCard()
        // Drains every intent already queued on the detail screen so the next one read is the one
        // share_fourth starts.
        while (shadowOf(detail).nextStartedActivity != null) Unit
        card.findViewById<View>(R.id.share_fourth).performClick()
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, which carries an image URI from the app's
        // FileProvider.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertNotNull(uri)
        assertEquals("com.drasalio.zhineng.fileprovider", uri!!.authority)

        // No WeChat here: the share request goes nowhere and the card closes.
        card = openCard()
        card.findViewById<View>(R.id.share_first).performClick()
        assertFalse(card.isShowing)
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }
}
