/*
 * Browses the role catalogue: categories with refresh and load more, search with hot words and
 * history kept in Room, empty and failure states with retry, adding roles from a list or from the
 * detail page, and liking on the detail page. Shared helpers launch activities, read RecyclerView
 * rows and their texts, run database work through io, and make one endpoint fail inside
 * serverAnswers blocks. setUp clears every Room table before each test and tearDown closes the
 * activities, so history and owned roles start out empty.
 */
package com.drasalio.zhineng.roles

import com.drasalio.zhineng.waitFor
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.activity.RoleClassifyActivity
import com.drasalio.zhineng.activity.RoleDetailActivity
import com.drasalio.zhineng.activity.RoleSearchActivity
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.fragment.RoleListFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.github.nukc.stateview.StateView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoleBrowseTest {

    @Before
    fun setUp() {
        StandIn.server
        // Clearing all tables before each test keeps one test's search history and owned roles out
        // of the next.
        io { AppDatabaseUtil.getInstance().clearAllTables() }
    }

    @After
    fun tearDown() = closeActivities()

    /**
     * The application context is used to build the launch intents.
     */
    private fun app() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Names of the rows currently laid out, in list order.
     */
    private fun RoleListFragment.names() = rows(binding.rlvList).map { it.text(R.id.tv_name) }

    /** The state the StateView shows: its visible label, or "loading", or "content" when it steps aside. */
    private fun RoleListFragment.state(): String {
        val sv: StateView = binding.stateView
        // A StateView that is not visible means the list content is showing.
        if (sv.visibility != View.VISIBLE) return "content"
        // first() throws if none of the StateView's children is visible.
        val shown = (0 until sv.childCount).map { sv.getChildAt(it) }.first { it.visibility == View.VISIBLE }
        // A visible TextView child gives its text, such as the empty or retry label. Any other
        // visible child is taken as the loading view.
        return (shown as? TextView)?.text?.toString() ?: "loading"
    }

    /**
     * Finds the page by classifyId; -1 is the all-roles page, as the tests below use it.
     */
    private fun RoleClassifyActivity.page(classifyId: Int) =
        supportFragmentManager.fragments.filterIsInstance<RoleListFragment>().first { it.classifyId == classifyId }

    @Test
    fun categoriesShowTheirRolesWithRefreshAndLoadMore() {
        val act = launch(RoleClassifyActivity::class.java, Intent(app(), RoleClassifyActivity::class.java))
        val tabs = act.findViewById<TabLayout>(R.id.tab_layout)
        // The server returns five categories, the first being all roles.
        waitFor("the categories") { tabs.tabCount == 5 }
        assertEquals(listOf("全部", "学习", "生活", "职场", "娱乐"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })

        waitFor("all roles") { act.page(-1).state() == "content" }
        val all = act.page(-1)
        assertEquals(listOf("故事大王", "营养师", "面试官", "英语老师", "旅行向导", "数学助教", "文案策划"), all.names())

        val refresh = all.binding.refreshLayout
        // Loading more adds nothing: all seven roles arrived with the first page.
        refresh.autoLoadMore()
        waitFor("load more to end") { refresh.state == RefreshState.None }
        assertEquals(7, all.names().size)
        // Refreshing keeps the same seven roles.
        refresh.autoRefresh()
        waitFor("the refresh to end") { refresh.state == RefreshState.None }
        assertEquals(7, all.names().size)

        // The pager index 3 shows the page whose classifyId is also 3, and that category holds two
        // roles.
        act.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        waitFor("the 职场 page") { act.supportFragmentManager.fragments.any { it is RoleListFragment && it.classifyId == 3 && it.state() == "content" } }
        assertEquals(listOf("面试官", "文案策划"), act.page(3).names())
    }

    @Test
    fun roleListShowsEmptyAndRetriesAfterAFailedRequest() {
        val search = launch(RoleSearchActivity::class.java, Intent(app(), RoleSearchActivity::class.java))
        // Each search types the word, submits it with the IME search action, lets 50 ms pass, and
        // returns the one list fragment the screen then holds.
        fun find(word: String): RoleListFragment {
            search.findViewById<EditText>(R.id.et_search).setText(word)
            search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            pass(50)
            return search.supportFragmentManager.fragments.filterIsInstance<RoleListFragment>().single()
        }
        val none = find("没有这个角色")
        // A word that matches nothing shows the empty label.
        waitFor("the empty state") { none.state() == "暂无内容" }

        lateinit var failed: RoleListFragment
        // Inside this block the role endpoint answers 500, so the search shows the retry label.
        // After the block the endpoint answers normally, which the retry below relies on.
        serverAnswers("/api/novaAi/get-openai-role", 500, "服务器错误") {
            failed = find("老师")
            waitFor("the retry state") { failed.state() == "加载失败，点击重试" }
        }
        // Tapping the retry label asks again, and this time the request succeeds.
        failed.binding.stateView.clickText("加载失败，点击重试")
        waitFor("the roles after retry") { failed.state() == "content" }
        assertEquals(listOf("英语老师"), failed.names())
    }

    @Test
    fun searchKeepsHistoryInRoomShowsHotWordsAndClears() {
        // The screen is built through a controller so it can be destroyed before the second launch
        // reads the history back.
        val ctrl = Robolectric.buildActivity(RoleSearchActivity::class.java).setup()
        val search = ctrl.get()
        val hot = search.findViewById<RecyclerView>(R.id.rlv_hot)
        waitFor("the hot words") { hot.adapter?.itemCount == 5 }
        assertEquals("英语", rows(hot)[0].text(R.id.tv_keyword))
        // The history section stays hidden while the history is empty.
        assertFalse(search.findViewById<View>(R.id.history_layout).isShown)

        // Tapping a hot word searches for it and records it in the history.
        rows(hot)[0].performClick()
        waitFor("英语 results") { search.supportFragmentManager.fragments.filterIsInstance<RoleListFragment>().singleOrNull()?.state() == "content" }
        assertEquals(listOf("英语老师"), search.supportFragmentManager.fragments.filterIsInstance<RoleListFragment>().single().names())
        search.findViewById<EditText>(R.id.et_search).setText("面试")
        search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val history = search.findViewById<RecyclerView>(R.id.rlv_history)
        // The newest word is shown first.
        waitFor("two history words") { history.adapter?.itemCount == 2 }
        assertEquals(listOf("面试", "英语"), rows(history).map { it.text(R.id.tv_keyword) })
        // A word searched again moves to the front instead of showing twice, here and in Room.
        rows(history)[1].performClick()
        waitFor("英语 first") { rows(history).map { it.text(R.id.tv_keyword) } == listOf("英语", "面试") }
        // Destroying the first screen before relaunching shows that the history comes from Room,
        // not from memory.
        ctrl.pause().stop().destroy()

        val again = launch(RoleSearchActivity::class.java, Intent(app(), RoleSearchActivity::class.java))
        val history2 = again.findViewById<RecyclerView>(R.id.rlv_history)
        waitFor("the history from Room") { history2.adapter?.itemCount == 2 }
        assertEquals(listOf("英语", "面试"), rows(history2).map { it.text(R.id.tv_keyword) })
        assertTrue(again.findViewById<View>(R.id.history_layout).isShown)
        again.findViewById<View>(R.id.btn_clear).performClick()
        // Clearing hides the history section at once, while Room is emptied asynchronously and
        // waited for below.
        assertFalse(again.findViewById<View>(R.id.history_layout).isShown)
        waitFor("Room emptied") { io { AppDatabaseUtil.getInstance().keywordDao().getAllSearchKeyword() }.isNullOrEmpty() }
    }

    @Test
    fun addingARoleFromAListMarksItOwnedAndOpensItsChat() {
        // Adding a role needs a logged-in user.
        loginBySms("13900000111")
        val act = launch(RoleClassifyActivity::class.java, Intent(app(), RoleClassifyActivity::class.java))
        waitFor("all roles") { act.supportFragmentManager.fragments.any { it is RoleListFragment && it.classifyId == -1 && it.state() == "content" } }
        val all = act.page(-1)
        // Each call searches the rows laid out at that moment for the given name.
        val row = { name: String -> rows(all.binding.rlvList).first { it.text(R.id.tv_name) == name } }
        assertEquals("获取", row("营养师").text(R.id.btn_add))
        row("营养师").findViewById<View>(R.id.btn_add).performClick()
        waitFor("营养师 owned") { row("营养师").text(R.id.btn_add) == "打开" }
        // The owned entry with role id 3 must be in Room, with its greeting stored under the owned
        // entry's own id as the key.
        waitFor("营养师 in Room with its greeting") {
            val mine = myRolesInRoom().firstOrNull { it.getOpenaiRole?.id == 3 }
            mine != null && io { AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(mine.id.toString()) }
                .any { it.text == "你好，我是营养师，最近的饮食有什么困扰吗？" }
        }
        // Tapping the button of an owned role opens its chat with the owned MyRoleBean as the
        // extra.
        row("营养师").findViewById<View>(R.id.btn_add).performClick()
        val chat = nextStarted(RoleChatActivity::class.java, act)
        assertEquals(3, chat.getParcelableExtra<MyRoleBean>("role")!!.getOpenaiRole!!.id)

        // Adding from the detail page reaches the list through the sticky AddRoleEvent.
        row("旅行向导").performClick()
        // Tapping the row itself opens the role's detail page.
        val detailIntent = nextStarted(RoleDetailActivity::class.java, act)
        val detail = launch(RoleDetailActivity::class.java, detailIntent)
        // The detail page is ready once the name shows and the button offers to add the role.
        waitFor("the detail") { detail.findViewById<TextView>(R.id.btn_add).text == "获取" && detail.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        detail.findViewById<View>(R.id.btn_add).performClick()
        waitFor("旅行向导 owned in the list") { row("旅行向导").text(R.id.btn_add) == "打开" }

        // A refresh failing after the adds still ends, with the retry view.
        serverAnswers("/api/novaAi/get-openai-role", 500, "服务器错误") {
            // The refresh runs while the endpoint is failing and must still end, in the retry
            // state.
            all.binding.refreshLayout.autoRefresh()
            waitFor("the retry state") { all.state() == "加载失败，点击重试" }
        }
    }

    @Test
    fun detailShowsTheRoleAndLikesAndUnlikes() {
        loginBySms("13900000121")
        val detail = openDetail(7)
        assertEquals("故事大王", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_use_num).text.toString().toInt() >= 990)
        val likes = detail.findViewById<TextView>(R.id.tv_good_num)
        // The count before the like is read first, so the check holds for whatever count the
        // server starts with.
        val before = likes.text.toString().toInt()
        detail.findViewById<View>(R.id.good_btn).performClick()
        waitFor("the like") { likes.text.toString() == "${before + 1}" }
        // A second tap takes the like back, and the count returns to its starting value.
        detail.findViewById<View>(R.id.good_btn).performClick()
        waitFor("the unlike") { likes.text.toString() == "$before" }
        // The server agrees: a fresh detail page shows the same count and no like.
        val again = openDetail(7)
        assertEquals("$before", again.findViewById<TextView>(R.id.tv_good_num).text.toString())
    }

}
