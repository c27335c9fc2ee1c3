/*
 * Robolectric tests of the favourites screen, CollectActivity. Each test logs in its own number,
 * saves favourites through RoleViewModel.addCollect and opens the activity. It then waits with
 * settle for the list, acts on rows through the long-press popup menu and checks the list, the
 * clipboard or the empty view.
 */
package com.drasalio.zhineng.writing

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.CollectActivity
import com.drasalio.zhineng.base.IView
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.viewmodel.RoleViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @Before
    fun setUp() {
        // The value of StandIn.server is dropped, so it is read only for the effect of evaluating
        // it before each test.
        StandIn.server
    }

    /** Saves favourites "收藏<i>" for each number, the way the role chat's collect does (RoleViewModel.addCollect). */
    private fun collect(view: IView, numbers: IntRange) {
        // A fresh RoleViewModel is made for each number. The success callback counts saves and any
        // failure raises an AssertionError with its message. The wait below ends once every number
        // is saved.
        var saved = 0
        numbers.forEach { i -> RoleViewModel(view).addCollect("收藏$i", { saved++ }) { _, s, _ -> throw AssertionError(s) } }
        settle("the favourites") { saved == numbers.count() }
    }

    private fun open(): Pair<CollectActivity, RecyclerView> {
        // setup() takes the activity through create, start and resume. The list is returned with
        // the activity so callers can wait on its rows.
        val act = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        return act to act.findViewById(R.id.rlvList)
    }

    /** Long-presses row [i] and taps the popup's menu item [menu]. */
    private fun RecyclerView.menu(i: Int, menu: Int) {
        row(i).performLongClick()
        // Robolectric records the last shown PopupWindow on the application's shadow, which is how
        // the long-press menu is reached.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(menu).performClick()
    }

    @Test
    fun favouritesPageCopyAndDelete() {
        collect(loginBySms("13800017001"), 1..21)
        val (act, list) = open()
        // With 21 favourites saved, the first page holds 20, newest first, so row 0 shows 收藏21.
        settle("the first page") { list.childCount > 0 && list.adapter!!.itemCount == 20 }
        assertEquals("收藏21", list.row(0).findViewById<TextView>(R.id.content).text)

        val refresh = act.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Loading more fetches the remaining 21 − 20 = 1 favourite, the oldest, 收藏1, which lands
        // at the end.
        refresh.autoLoadMore()
        settle("the second page") { list.adapter!!.itemCount == 21 }
        assertEquals("收藏1", act.dataList.last().message)

        list.menu(0, R.id.menu_copy)
        val clip = (act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("收藏21", clip.getItemAt(0).text.toString())

        // Deleting row 0 removes 收藏21 and leaves 20 rows. The new top row 收藏20 is waited for
        // separately from the count.
        list.menu(0, R.id.menu_del)
        settle("the delete") { list.adapter!!.itemCount == 20 }
        settle("the redraw") { list.row(0).findViewById<TextView>(R.id.content).text == "收藏20" }
        // A favourite saved meanwhile shows after pulling to refresh, which reloads page 1.
        collect(act, 22..22)
        refresh.autoRefresh()
        settle("the refresh") { act.dataList.first().message == "收藏22" }
        // Refresh keeps only page 1, so the count is back to 20 though 21 favourites exist.
        assertEquals(20, list.adapter!!.itemCount)
    }

    @Test
    fun deletingTheLastFavouriteShowsTheEmptyView() {
        collect(loginBySms("13800017002"), 1..1)
        val (act, list) = open()
        settle("the favourite") { list.childCount == 1 }
        assertEquals(View.GONE, act.findViewById<View>(R.id.empty_layout).visibility)
        list.menu(0, R.id.menu_del)
        settle("the empty view") { act.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }

        // A newly opened activity still shows the empty view, so the delete did more than drop the
        // row from the list on screen.
        val (again, _) = open()
        settle("the empty view again") { again.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
    }
}
