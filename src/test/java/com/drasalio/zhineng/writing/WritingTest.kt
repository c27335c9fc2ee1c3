/*
 * Robolectric tests of the AI writing flow: the template grid in MainActivity's second tab, the
 * form in AiDialogueActivity and the streamed result. The top-level helpers are shared with the
 * favourites tests. settle runs the main looper until a condition holds, and row and texts read
 * laid-out rows. In the class, openForm starts the form for one template, choose fills a choice
 * row through its dialog and chips reads what was chosen. write submits the form and treats an
 * enabled refresh button as the end of the stream.
 */
package com.drasalio.zhineng.writing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.AiDialogueActivity
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.entity.AiCreateItem
import com.drasalio.zhineng.fragment.AiCreateFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.MMKVUtil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper, moving its clock on, until [cond] holds (layout passes and animations need the clock). */
fun settle(what: String, cond: () -> Boolean) {
    // The 15-second deadline is in wall-clock time. Each pass moves the main looper's clock on by
    // 20 ms, then sleeps 10 ms of real time so work off the main thread can progress.
    val end = System.currentTimeMillis() + 15_000
    while (!cond()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The view shown for adapter row [i] of the list. */
fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

/** The texts of view [id] in every row, once all rows are laid out. */
fun RecyclerView.texts(id: Int): List<String> {
    // With no adapter, n is 0 and an empty list is returned at once.
    val n = adapter?.itemCount ?: 0
    // Rows outside the screen have no holder, so this wait ends only when all rows are laid out.
    // The class's @Config gives a 400×1200dp screen.
    settle("the rows") { (0 until n).all { findViewHolderForAdapterPosition(it) != null } }
    return (0 until n).map { row(it).findViewById<TextView>(id).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WritingTest {

    @Before
    fun setUp() {
        StandIn.server
        MMKVUtil.setGuide()
    }

    private fun openForm(id: String, title: String): AiDialogueActivity {
        val intent = Intent().putExtra("item", AiCreateItem(id = id, title = title, icon = 0))
        val act = Robolectric.buildActivity(AiDialogueActivity::class.java, intent).setup().get()
        // The form's rows are waited for before the activity is returned, so callers can read row
        // 0 at once.
        settle("the form") { act.findViewById<RecyclerView>(R.id.rlv_list).childCount > 0 }
        return act
    }

    private fun AiDialogueActivity.form() = findViewById<RecyclerView>(R.id.rlv_list)

    /** Taps the choice row [row], the options at [picks] in ItemSelectDialog, then OK. */
    private fun AiDialogueActivity.choose(row: Int, vararg picks: Int) {
        form().row(row).findViewById<View>(R.id.layout_content).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RecyclerView>(R.id.rlv_list)
        settle("the options") { options.childCount > 0 }
        // The looper is idled after each pick so the dialog handles one selection before the next
        // tap.
        picks.forEach { options.row(it).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // The chips are read only after the dialog has closed.
        settle("the chips") { !dialog.isShowing }
    }

    private fun AiDialogueActivity.chips(row: Int) =
        form().row(row).findViewById<RecyclerView>(R.id.rlv_item).texts(R.id.tv_title)

    /** Submits the form and waits for the streamed text to end; returns it. */
    private fun AiDialogueActivity.write(): String {
        findViewById<View>(R.id.btn_commit).performClick()
        val refresh = findViewById<View>(R.id.btn_refresh)
        // An enabled btn_refresh marks the end of the streamed text. settle allows it 15 seconds.
        settle("the writing") { refresh.isEnabled }
        return findViewById<TextView>(R.id.tv_content).text.toString()
    }

    @Test
    fun tabOneTemplateFormStreamsTheWriting() {
        loginBySms("13800016001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The grid is read directly from AiCreateFragment.instance, the fragment that tab 1 shows.
        val grid = AiCreateFragment.instance.requireView().findViewById<RecyclerView>(R.id.rlv_list)
        settle("the templates") { grid.childCount == 3 }
        assertEquals(listOf("周报", "朋友圈文案", "发言稿"), grid.texts(R.id.tv_title))
        assertEquals("汇报学习工作", grid.row(0).findViewById<TextView>(R.id.tv_desc).text)

        grid.row(0).performClick()
        // Robolectric records the started intent without launching it, so the form activity is
        // built from that intent by hand.
        val next = shadowOf(main).nextStartedActivity
        val act = Robolectric.buildActivity(AiDialogueActivity::class.java, next).setup().get()
        settle("the form") { act.form().childCount == 3 }
        assertEquals(listOf("工作内容", "下周计划", "语气"), act.form().texts(R.id.tv_title))
        // The tone row starts with 正式 already chosen.
        assertEquals(listOf("正式"), act.chips(2))

        act.findViewById<View>(R.id.btn_commit).performClick()
        // Submitting with the required first row empty shows a toast that names the field.
        assertEquals("请填写工作内容", ShadowToast.getTextOfLatestToast())

        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("完成了登录页")
        // The counter shows typed length over the limit: 完成了登录页 is 6 characters, so 6/300.
        assertEquals("6/300", act.form().row(0).findViewById<TextView>(R.id.tv_num).text)
        // Option 1 of row 2 replaces 正式 with 轻松, leaving a single chip.
        act.choose(2, 1)
        assertEquals(listOf("轻松"), act.chips(2))

        val text = act.write()
        // The result opens with the typed work inside 《》 and names each filled field with its
        // value.
        assertTrue(text, text.startsWith("《完成了登录页》\n这是一篇周报，依据你给出的工作内容「完成了登录页」、语气「轻松」写成。"))
        assertTrue(text, text.endsWith("字）"))
    }

    @Test
    fun messageCarriesEveryFilledFieldIncludingChipsLeftAfterRemoving() {
        loginBySms("13800016002")
        val act = openForm("2", "朋友圈文案")
        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("泰国旅行")
        // Picking options 0, 1 and 2 gives three chips.
        act.choose(1, 0, 1, 2)
        assertEquals(listOf("文艺", "幽默", "励志"), act.chips(1))
        // A tap on a multiple-choice chip removes it.
        act.form().row(1).findViewById<RecyclerView>(R.id.rlv_item).row(1).performClick()
        settle("the chip to go") { act.chips(1) == listOf("文艺", "励志") }

        val text = act.write()
        // The chosen values are joined with a comma and no space.
        assertTrue(text, text.contains("主题「泰国旅行」、风格「文艺,励志」写成"))

        // Back returns to the filled form, and it can be sent again.
        act.onBackPressed()
        // Going back keeps the typed text, and a second submit returns the same text.
        assertEquals("泰国旅行", act.form().row(0).findViewById<EditText>(R.id.et_content).text.toString())
        assertEquals(text, act.write())
    }

    @Test
    fun requiredFieldsMustHoldMoreThanBlanksAndOptionalOnesMayStayEmpty() {
        loginBySms("13800016003")
        val act = openForm("3", "发言稿")
        // Three spaces count as empty for a required field.
        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("   ")
        act.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请填写场合", ShadowToast.getTextOfLatestToast())

        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("公司年会")
        val text = act.write()
        // The phrase runs straight from 场合 to 写成, so the optional rows left empty add nothing to
        // the message.
        assertTrue(text, text.contains("依据你给出的场合「公司年会」写成"))
    }

    @Test
    fun typedTextIsKeptWhenTheRowIsBoundAgain() {
        loginBySms("13800016005")
        val act = openForm("3", "发言稿")
        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("公司年会")
        // Rows are bound again when they scroll back into view or the list is redrawn.
        act.form().adapter!!.notifyDataSetChanged()
        // notifyDataSetChanged drops the holders, so row 0 is waited for before it is read.
        settle("the rows bound again") { act.form().findViewHolderForAdapterPosition(0) != null }
        assertEquals("公司年会", act.form().row(0).findViewById<EditText>(R.id.et_content).text.toString())
        assertTrue(act.write().contains("依据你给出的场合「公司年会」写成"))
    }

    @Test
    fun outOfFreeTriesShowsTheServersMessage() {
        loginBySms("13800016004")
        val act = openForm("3", "发言稿")
        act.form().row(0).findViewById<EditText>(R.id.et_content).setText("公司年会")
        // One writing plus nine refreshes makes ten accepted writings.
        act.write()
        repeat(9) {
            act.findViewById<View>(R.id.btn_refresh).performClick()
            settle("another writing") { act.findViewById<View>(R.id.btn_refresh).isEnabled }
        }
        // The eleventh is refused. The refresh button is enabled again once the refusal arrives,
        // and the server's message replaces the text.
        act.findViewById<View>(R.id.btn_refresh).performClick()
        settle("the refusal") { act.findViewById<View>(R.id.btn_refresh).isEnabled }
        assertEquals("免费次数已用完，开通会员即可无限使用", act.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
