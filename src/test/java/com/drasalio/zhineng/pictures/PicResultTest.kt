/*
 * Tests the picture result screen, the picture square and the user's own picture list, opening
 * PicGenResultActivity with the same img and taskId extras the app passes between its screens.
 * openResult logs in, creates a finished task through finishedPaint and reads the task's image
 * path from the API before building the screen. The checks cover sharing through the system
 * chooser, generating the same again, saving a JPEG through MediaStore, square labels and pages
 * with a blurred prompt for non-members, and listing, deleting and opening the user's own
 * pictures.
 */
package com.drasalio.zhineng.pictures

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.MyPicActivity
import com.drasalio.zhineng.activity.PicGenResultActivity
import com.drasalio.zhineng.activity.PicGeningActivity
import com.drasalio.zhineng.databinding.FragmentListBinding
import com.drasalio.zhineng.entity.PicDetailBean
import com.drasalio.zhineng.fragment.pic_generate.PicSquareFragment
import com.drasalio.zhineng.fragment.pic_generate.PicSquareListFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.view.PicShareDialog
import com.drasalio.zhineng.waitUntil
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PicResultTest {

    @Before
    fun setUp() {
        StandIn.server
    }

    /**
     * A getter with no backing field, so each use reads RetrofitUtil.picApiService at that moment.
     */
    private val api get() = RetrofitUtil.picApiService

    /**
     * Returns the task id together with the built screen. The task is already finished when the
     * screen opens, so the detail request finds it complete.
     */
    private fun openResult(mobile: String, prompt: String): Pair<Int, PicGenResultActivity> {
        loginBySms(mobile)
        val id = finishedPaint(prompt)
        val url = runBlocking { api.getTaskDetail(id).data!!.imagePath }
        return id to Robolectric.buildActivity(PicGenResultActivity::class.java,
            Intent().putExtra("img", url).putExtra("taskId", id)).setup().get()
    }

    @Test
    fun resultShowsTheTaskSharesAndGeneratesTheSameAgain() {
        val (_, res) = openResult("13711180011", "湖边的樱花树")
        // The detail loads asynchronously, and the style line filling in is the sign that it has
        // arrived.
        waitUntil("the detail") { res.binding.tvStyle.text.toString() == "风格:水彩" }
        assertEquals("湖边的樱花树", res.binding.tvDesc.text.toString())
        // The button shows the 4-coin cost of generating the same picture again.
        assertEquals("生成同款(4金币)", res.binding.btnGen.text.toString())

        res.binding.shareBtn.performClick()
        waitUntil("the share dialog") { ShadowDialog.getLatestDialog() is PicShareDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val system = dialog.findViewById<View>(R.id.share_fourth)
        // The dialog's share buttons get their listeners only after a delay, so the clock runs
        // until the system-share button has one.
        runClockUntil("the share buttons") { shadowOf(system).onClickListener != null }
        // This button hands the picture to the system chooser and closes the dialog.
        system.performClick()
        assertFalse(dialog.isShowing)
        val chooser = shadowOf(res).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent that carries the picture as a stream Uri.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        res.binding.btnGen.performClick()
        // Generating the same closes the result screen and starts the wait screen.
        waitUntil("the same again") { res.isFinishing }
        val next = shadowOf(res).nextStartedActivity
        assertEquals(PicGeningActivity::class.java.name, next.component!!.className)
        val again = runBlocking { api.getTaskDetail(next.getIntExtra("taskId", 0)).data!! }
        assertEquals("湖边的樱花树", again.prompt)
        // The new task keeps the prompt, is marked isSame 1, and has ratio 2.
        assertEquals(1, again.isSame)
        assertEquals(2, again.ratio)
    }

    /** Needs surefire's argLine to hold --add-opens java.base/java.io=ALL-UNNAMED (Robolectric closes the file descriptor). */
    @Test
    fun savingTheResultPutsAJpegInTheGallery() {
        val (_, res) = openResult("13711180014", "窗边的绿植")
        // The download button saves the picture and reports success with a toast.
        res.binding.btnDown.performClick()
        waitUntil("the save") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val resolver = shadowOf(MyApplication.application.contentResolver)
        // The gallery entry counts as done once an update is recorded. The last update must set
        // IS_PENDING to 0, and the last insert is the entry checked.
        waitUntil("the gallery entry") { resolver.updateStatements.isNotEmpty() }
        val saved = resolver.insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(0, resolver.updateStatements.last().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        // No row was deleted along the way.
        assertTrue(resolver.deleteStatements.isEmpty())
    }

    @Test
    fun pictureSquareShowsLabelsPagesAndDetail() {
        val (main, pics) = openPicTab("13711180012")
        val square = pics.page<PicSquareFragment>(2)
        // The square's three labels come from the server.
        waitUntil("the labels") { square.binding.tabLayout.tabCount == 3 }
        assertEquals(listOf("风景", "人物", "动物"), (0 until 3).map { square.binding.tabLayout.getTabAt(it)!!.text.toString() })
        square.binding.tabLayout.getTabAt(1)!!.select()
        // The second tab's page is found by its labelId argument, which is 2.
        val page = square.childFragmentManager.fragments.filterIsInstance<PicSquareListFragment>()
            .single { it.requireArguments().getInt("labelId") == 2 }
        // binding is cast to FragmentListBinding to reach its list.
        val list = (page.binding as FragmentListBinding).rlvList
        waitUntil("the label's pictures") { list.adapter!!.itemCount == 2 }
        // Idling lays the rows out so position 0 has a holder.
        shadowOf(getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(PicGenResultActivity::class.java.name, open.component!!.className)
        // The first picture under label 2 is task 3.
        assertEquals(3, open.getIntExtra("taskId", 0))

        val detail = Robolectric.buildActivity(PicGenResultActivity::class.java, open).setup().get()
        waitUntil("the detail") { detail.binding.tvStyle.text.toString() == "风格:动漫" }
        // Not a member: the prompt shows under the blur, which leads to the purchase centre.
        runClockUntil("the blurred prompt") { detail.binding.tvDesc.text.isNotEmpty() }
        assertEquals("撑伞站在樱花树下的少女", detail.binding.tvDesc.text.toString())
        // The blur view stays visible over the prompt for a non-member.
        assertEquals(View.VISIBLE, detail.binding.descBlurView.visibility)
        // A picture sent without its ratio and path keys keeps the defaults (-1 is no frame, 0 would be 4:3).
        Gson().fromJson("{\"id\":3}", PicDetailBean::class.java).let { assertEquals(-1, it.ratio); assertEquals("", it.imagePath) }
    }

    @Test
    fun myPicturesListOpenAndDelete() {
        val (main, pics) = openPicTab("13711180013")
        // The history button opens MyPicActivity. Its intent is kept and used to build the screen
        // twice.
        pics.binding.btnHistory.performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(MyPicActivity::class.java.name, history.component!!.className)
        val empty = Robolectric.buildActivity(MyPicActivity::class.java, history).setup().get()
        // This user has no tasks yet, so the empty layout shows.
        waitUntil("the empty state") { empty.binding.emptyLayout.visibility == View.VISIBLE }

        // Two finished tasks are made, and the first one's id is kept to check which picture
        // remains.
        val first = finishedPaint("第一张")
        finishedPaint("第二张")
        val my = Robolectric.buildActivity(MyPicActivity::class.java, history).setup().get()
        waitUntil("my pictures") { my.binding.rlvList.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, my.binding.emptyLayout.visibility)
        shadowOf(getMainLooper()).idle()
        // Deleting position 0 leaves only the first task, so position 0 held the second one: the
        // list shows the newest first.
        my.binding.rlvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.del_btn).performClick()
        waitUntil("the delete") { my.binding.rlvList.adapter!!.itemCount == 1 }
        // The server's first page agrees that only the first task remains.
        assertEquals(listOf(first), runBlocking { api.getMyPicList(1).data!!.list.map { it.id } })

        shadowOf(getMainLooper()).idle()
        // The remaining row opens the result screen with its own task id.
        my.binding.rlvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(my).nextStartedActivity
        assertEquals(PicGenResultActivity::class.java.name, open.component!!.className)
        assertEquals(first, open.getIntExtra("taskId", 0))
    }
}
