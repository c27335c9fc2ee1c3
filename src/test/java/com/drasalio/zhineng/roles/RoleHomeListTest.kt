/*
 * Checks the home tab's list of owned roles in MainActivity and the Room queries behind it. The
 * first test owns two roles through their detail pages, then pins, unpins, opens and deletes rows
 * by clicking texts in them, checking the on-screen order, the pinned row's colour, the change in
 * Room and, after a reload, what the server lists. The second test fills Room directly and checks
 * the role order and the per-role last message the DAOs return.
 */
package com.drasalio.zhineng.roles

import com.drasalio.zhineng.waitFor
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.adapter.ChatListAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.robolectric.android.controller.ActivityController
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.AppDatabaseUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the chat list on the home tab. One MainActivity in this class (it must never be destroyed). */
@RunWith(RobolectricTestRunner::class)
class RoleHomeListTest {

    private fun names(list: RecyclerView) = rows(list).map { it.text(R.id.tv_name) }

    /** Comes back to the home tab (onResume asks the server again) and waits for the new list. */
    private fun reload(controller: ActivityController<MainActivity>, list: SwipeRecyclerView) {
        (list.originAdapter as ChatListAdapter).apply { data.clear(); notifyDataSetChanged() }
        // Pausing and resuming runs onResume again; the adapter was emptied first so the wait
        // below needs a fresh load, not the old rows.
        controller.pause().resume()
        waitFor("the list from the server") { list.adapter!!.itemCount > 0 }
    }

    /**
     * Expects a plain ColorDrawable on the row's root view; any other drawable type fails the
     * cast.
     */
    private fun background(row: View) = (row.findViewById<View>(R.id.root).background as ColorDrawable).color

    @Test
    fun myRolesArePinnedUnpinnedDeletedAndOpened() {
        // This class has no @Before, so the test initializes StandIn.server and empties Room
        // itself.
        StandIn.server
        io { AppDatabaseUtil.getInstance().clearAllTables() }
        loginBySms("13900000081")
        ownRoleAndOpenChat(1)
        // Keeps the two ownings apart in time so the newest-first order between the roles is
        // fixed.
        pass(20)
        ownRoleAndOpenChat(3)
        // Built directly, not through launch, so closeActivities never destroys this MainActivity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val list = main.findViewById<SwipeRecyclerView>(R.id.chat_list)
        waitFor("my two roles") { list.adapter!!.itemCount == 2 }
        // Newest first, each with its greeting.
        assertEquals(listOf("营养师", "英语老师"), names(list))
        assertEquals("你好，我是营养师，最近的饮食有什么困扰吗？", rows(list)[0].text(R.id.tv_desc))

        rows(list)[1].clickText("置顶")
        assertEquals(listOf("英语老师", "营养师"), names(list))
        // The pinned row, now first, takes the dark background colour.
        assertEquals(0xFF2C2C2C.toInt(), background(rows(list)[0]))
        // Room is written after the click, off the main thread, so the test polls for the pin.
        waitFor("the pin in Room") { myRolesInRoom().first { it.getOpenaiRole?.id == 1 }.isTop }

        // The pin outlives leaving and coming back.
        reload(controller, list)
        assertEquals(listOf("英语老师", "营养师"), names(list))

        rows(list)[0].clickText("取消置顶")
        assertEquals(listOf("营养师", "英语老师"), names(list))
        waitFor("the unpin in Room") { !myRolesInRoom().first { it.getOpenaiRole?.id == 1 }.isTop }

        rows(list)[1].clickText("英语老师")
        val chat = nextStarted(RoleChatActivity::class.java, main)
        assertEquals("英语老师", chat.getParcelableExtra<MyRoleBean>("role")!!.getOpenaiRole!!.roleName)

        // After the unpin, row 0 is the role with id 3, the one deleted here.
        rows(list)[0].clickText("删除")
        waitFor("the row removed") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("英语老师"), names(list))
        waitFor("Room without it") { myRolesInRoom().none { it.getOpenaiRole?.id == 3 } }
        // Reloading checks the server no longer lists the deleted role.
        reload(controller, list)
        assertFalse(names(list).contains("营养师"))
        assertTrue(names(list).contains("英语老师"))
    }

    @Test
    fun roomListsPinnedRolesFirstAndGivesEachRoleItsOwnLastMessage() {
        val db = AppDatabaseUtil.getInstance()
        io {
            db.clearAllTables()
            // Three roles of user 7: id 3 is pinned but has the oldest lastMsgTime.
            db.myRoleDao().insert(MyRoleBean(0f, id = 1, novaAiUser = 7, lastMsgTime = 3), MyRoleBean(0f, id = 2, novaAiUser = 7, lastMsgTime = 5),
                MyRoleBean(0f, id = 3, novaAiUser = 7, lastMsgTime = 1, isTop = true))
            db.messageDao().insert(MyMessage("一", key = "1"), MyMessage("二", key = "1"), MyMessage("三", key = "2"))
        }
        // Pinned first, then by lastMsgTime descending: 3, then 2 (time 5), then 1 (time 3).
        assertEquals(listOf(3, 2, 1), io { db.myRoleDao().getAllMyRoleDao(7) }.map { it.id })
        // Key 1 holds two messages and only the later inserted one comes back; key 2's message is
        // not mixed in.
        assertEquals(listOf("二"), io { db.messageDao().getLastMessage("1") }.map { it.text })
    }
}
