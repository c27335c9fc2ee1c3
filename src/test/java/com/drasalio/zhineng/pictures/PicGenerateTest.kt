/*
 * Covers the pictures tab: text-to-picture and picture-to-picture generation, the wait screen that
 * follows a task, and the service that takes the task over when the wait screen is left. Top-level
 * helpers log in and open the tab, switch its inner pages, advance the main looper's clock so
 * delays and animations run, and create a finished task straight through picApiService so other
 * tests can start from a result. A task in progress is remembered in MMKVUtil.picTaskId, where -1
 * means none, and several tests set or read it to steer the app.
 */
package com.drasalio.zhineng.pictures

import android.Manifest
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.activity.PicGenResultActivity
import com.drasalio.zhineng.activity.PicGeningActivity
import com.drasalio.zhineng.fragment.PicGenerateFragment
import com.drasalio.zhineng.fragment.pic_generate.Pic2PicFragment
import com.drasalio.zhineng.fragment.pic_generate.Word2PicFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.service.PicGeningService
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.viewmodel.PicGenerateViewModel
import com.drasalio.zhineng.waitUntil
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Server
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Lets the main clock run (animations, delays) until [cond] holds. */
fun runClockUntil(what: String, stepMs: Long = 50, cond: () -> Boolean) {
    // The 30-second limit is counted in real time, so a condition that never holds fails instead
    // of looping forever.
    val end = System.currentTimeMillis() + 30_000
    while (!cond()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // idleFor moves the paused main looper's clock forward by stepMs and runs whatever falls
        // due. A larger step reaches long delays in fewer rounds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        // The short real sleep gives background threads, such as network callbacks, time to post
        // their results between clock steps.
        Thread.sleep(5)
    }
}

/** Logs in, opens MainActivity and taps the pictures tab. */
fun openPicTab(mobile: String): Pair<MainActivity, PicGenerateFragment> {
    loginBySms(mobile)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Index 2 is the pictures tab. Idling the looper after selecting it lets the fragment
    // transaction run, so the fragment can be found.
    main.binding.tabLayout.getTabAt(2)!!.select()
    shadowOf(getMainLooper()).idle()
    // single() fails if the tab produced no PicGenerateFragment, or more than one.
    return main to main.supportFragmentManager.fragments.filterIsInstance<PicGenerateFragment>().single()
}

/**
 * Reified so the page type can be filtered at run time. Selecting tab i and idling makes that
 * page's child fragment exist before the lookup.
 */
inline fun <reified F : Fragment> PicGenerateFragment.page(i: Int): F {
    binding.tabLayout.getTabAt(i)!!.select()
    shadowOf(getMainLooper()).idle()
    return childFragmentManager.fragments.filterIsInstance<F>().single()
}

/** A finished text-to-picture task of the logged-in user, made through the app's own API. */
fun finishedPaint(prompt: String): Int = runBlocking {
    val api = RetrofitUtil.picApiService
    // The task is created through the API with frame 2, then polled until its status is 1, which
    // this helper treats as finished.
    val id = api.word2Pic(styleId = "1", prompt = prompt, frame = 2).data!!.id
    // The poll has no time limit, so a task that never reaches status 1 hangs the caller.
    while (api.viewTaskProgress(id).data!!.status != 1) Thread.sleep(5)
    id
}

@RunWith(RobolectricTestRunner::class)
class PicGenerateTest {

    @Before
    fun setUp() {
        StandIn.server
    }

    /**
     * The page counts as ready once the button text includes its coin cost and the first list has
     * items; both depend on server answers.
     */
    private fun Word2PicFragment.loaded() =
        waitUntil("styles and prompts") { binding.btnGen.text.contains("金币") && binding.rlvFirst.adapter!!.itemCount > 0 }

    @Test
    fun textToPictureStartsATaskAndOpensTheWaitScreen() {
        val (main, pics) = openPicTab("13711180001")
        val w = pics.page<Word2PicFragment>(0)
        w.loaded()
        assertEquals("立即生成(消耗4金币)", w.binding.btnGen.text.toString())
        assertEquals(5, w.binding.rlvThird.adapter!!.itemCount)

        w.binding.btnGen.performClick()
        // With an empty description, the tap stops at a toast and starts no activity.
        assertEquals("请输入描述词", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Idling lets RecyclerView lay out its rows, so findViewHolderForAdapterPosition returns a
        // holder instead of null.
        shadowOf(getMainLooper()).idle()
        // Tapping the first entry of the first list fills the description field, which the task's
        // prompt is later checked against.
        w.binding.rlvFirst.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val prompt = w.binding.etDesc.text.toString()
        assertTrue(prompt.isNotEmpty())
        // Choosing the third entry of the second list raises the cost shown from 4 to 6 coins.
        w.binding.rlvSecond.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("立即生成(消耗6金币)", w.binding.btnGen.text.toString())
        w.binding.btnGen.performClick()
        // peekNextStartedActivity looks without removing, so nextStartedActivity on the next line
        // still gets the same intent.
        waitUntil("the wait screen") { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PicGeningActivity::class.java.name, next.component!!.className)
        // The intent carries styleId "3" and the new taskId. The task is then read back from the
        // server to check its prompt and ratio.
        assertEquals("3", next.getStringExtra("styleId"))
        val task = runBlocking { RetrofitUtil.picApiService.getTaskDetail(next.getIntExtra("taskId", 0)).data!! }
        assertEquals(prompt, task.prompt)
        assertEquals(4, task.ratio) // the first frame, 9:16
    }

    @Test
    fun aTaskInProgressOrTooFewCoinsStopTextToPicture() {
        val (main, pics) = openPicTab("13711180002")
        val w = pics.page<Word2PicFragment>(0)
        w.loaded()
        w.binding.etDesc.setText("一座海边的灯塔")
        // A saved id other than -1 means a task is already queued or running, so the tap is
        // refused with a toast.
        MMKVUtil.savePicTaskId(77)
        w.binding.btnGen.performClick()
        assertEquals("已有绘画任务在排队或者运行，请等待结束后重试", ShadowToast.getTextOfLatestToast())
        // Resetting the id to -1 lets the following taps through.
        MMKVUtil.savePicTaskId(-1)

        // A new user has 20 coins and this style costs 4: five tasks, then the coin shop.
        repeat(5) {
            w.binding.btnGen.performClick()
            // Each start is removed by nextStartedActivity on the next line, so the following
            // round's wait sees only its own intent.
            waitUntil("task ${it + 1}") { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(PicGeningActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The sixth tap comes with 20 - 5 × 4 = 0 coins left, so it opens the coin shop instead of
        // the wait screen.
        w.binding.btnGen.performClick()
        waitUntil("the coin shop") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(CoinBuyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyStyleListLeavesTextToPictureAskingForAStyle() {
        val (main, pics) = openPicTab("13711180007")
        val w = pics.page<Word2PicFragment>(0)
        w.loaded()
        // The style list answer comes back empty.
        ViewModelProvider(w)[PicGenerateViewModel::class.java].getPicStyleListData().value = emptyList()
        w.binding.etDesc.setText("一座海边的灯塔")
        w.binding.btnGen.performClick()
        // With no style to choose, the tap stops at a toast and starts nothing, even though a
        // description is present.
        assertEquals("请选择风格", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun pictureToPictureUploadsTheCropAndStartsATypeTwoTask() {
        val (main, pics) = openPicTab("13711180003")
        val p = pics.page<Pic2PicFragment>(1)
        waitUntil("styles") { p.binding.btnGen.text.contains("金币") }
        p.binding.btnGen.performClick()
        // Without a chosen picture, the tap only shows a toast.
        assertEquals("请选择插入图片", ShadowToast.getTextOfLatestToast())

        // The picker opens; its gallery can't be browsed here, so a photo is handed to its own crop step.
        p.binding.selectPic.performClick()
        // The picker's intent names its activity class. That class is loaded by name and built
        // from the same intent.
        val pick = shadowOf(main).nextStartedActivity
        val app = MyApplication.application
        // The permissions are granted before the picker is built, so its permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(pick.component!!.className) as Class<androidx.fragment.app.FragmentActivity>, pick).setup().get()
        // The picker's first PictureCommonFragment is used to drive its selection and crop steps
        // directly.
        val selector = picker.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().first()
        val photo = File(app.cacheDir, "photo.png")
        // An 800 × 600 image filled with a single colour is written as PNG into the cache
        // directory and handed to the picker as the photo.
        val img = BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(200, 60, 40); fillRect(0, 0, 800, 600) }
        ImageIO.write(img, "png", photo)
        // The selector's result list is read before confirmSelect, and the same list is passed to
        // onCrop afterwards.
        val chosen = SelectorProviders.getInstance().selectorConfig.selectedResult
        selector.confirmSelect(LocalMedia.generateLocalMedia(picker, photo.path), false)
        selector.onCrop(chosen)

        // The upload counts as done once the clear button is visible; the pick area is then made
        // invisible.
        waitUntil("the upload") { p.binding.btnClear.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, p.binding.selectPicLayout.visibility)
        p.binding.btnGen.performClick()
        waitUntil("the wait screen") { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PicGeningActivity::class.java.name, next.component!!.className)
        val task = runBlocking { RetrofitUtil.picApiService.getTaskDetail(next.getIntExtra("taskId", 0)).data!! }
        // Type 2 is the picture-to-picture task type, the type this test's name expects.
        assertEquals(2, task.type)
        assertEquals(4, task.ratio) // cropped to the preselected 9:16
    }

    @Test
    fun waitScreenFollowsTheTaskToTheResult() {
        loginBySms("13711180004")
        // The task is started through the API before the wait screen opens on its id.
        val id = runBlocking { RetrofitUtil.picApiService.word2Pic(styleId = "1", prompt = "雪山下的小镇", frame = 0).data!!.id }
        // A slow task, still pending when the progress has reached 99%.
        val seed = Server::class.java.getDeclaredField("store").apply { isAccessible = true }.get(StandIn.server)
            .let { store -> store.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(store) as JsonObject }
        // Reflection reaches the server's seed JSON. Setting paint_polls to 9 makes the task slow,
        // as the comment above describes. The object is shared, so it is reset in finally.
        seed.addProperty("paint_polls", 9)
        val wait = try {
            // The wait screen is built on the task id and style, then the clock runs in 500 ms
            // steps until the screen finishes itself.
            Robolectric.buildActivity(PicGeningActivity::class.java,
                Intent().putExtra("taskId", id).putExtra("styleId", "1")).setup().get()
                .also { wait -> runClockUntil("the result", 500) { wait.isFinishing } }
        } finally {
            // The value is restored even when the wait fails, since later tests read the same
            // seed.
            seed.addProperty("paint_polls", 3)
        }
        val next = shadowOf(wait).nextStartedActivity
        assertEquals(PicGenResultActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getIntExtra("taskId", 0))
        // The img extra must end with the task's picture path under /files/paint/.
        assertTrue(next.getStringExtra("img")!!.endsWith("/files/paint/$id.png"))
        assertTrue(wait.binding.viewPager.adapter != null) // same-style pictures behind the progress
    }

    @Test
    fun leavingEarlyHandsTheTaskToTheServiceWhoseStateShowsOnMain() {
        val (main, _) = openPicTab("13711180005")
        val id = runBlocking { RetrofitUtil.picApiService.word2Pic(styleId = "1", prompt = "月光下的竹林", frame = 2).data!!.id }
        val wait = Robolectric.buildActivity(PicGeningActivity::class.java,
            Intent().putExtra("taskId", id).putExtra("styleId", "1")).setup().get()
        // Leaving before the task ends saves the task id and starts PicGeningService.
        wait.onBackPressed()
        assertEquals(id, MMKVUtil.picTaskId)
        val started = shadowOf(wait).nextStartedService
        assertEquals(PicGeningService::class.java.name, started.component!!.className)

        // The shadow only records the service start, so the service is built and started by hand.
        Robolectric.buildService(PicGeningService::class.java, started).create().startCommand(0, 1)
        waitUntil("the running badge") { main.binding.ivPicGen.visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_pic_gen_ing, shadowOf(main.binding.ivPicGen.drawable).createdFromResId)
        // Steps of 1 second move the clock on until the badge switches to the success drawable.
        runClockUntil("the finished badge", 1000) {
            shadowOf(main.binding.ivPicGen.drawable).createdFromResId == R.drawable.ic_pic_gen_success
        }
        // Once the task has finished, the saved id is back to -1.
        assertEquals(-1, MMKVUtil.picTaskId)
        runClockUntil("the badge to go") { main.binding.ivPicGen.visibility == View.GONE }
    }

    @Test
    fun aSavedTaskIsFollowedAgainOnTheNextLaunch() {
        loginBySms("13711180006")
        // A saved id of 42 makes MainActivity start the service at launch with that taskId.
        MMKVUtil.savePicTaskId(42)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(main).nextStartedService
        assertEquals(PicGeningService::class.java.name, started.component!!.className)
        assertEquals(42, started.getIntExtra("taskId", -1))
    }
}
