/*
 * Exercises invites against the StandIn server. The tests cover entering a code on
 * MyInviteActivity, the invite screen's link, QR and paged invitee list, scanning an invite QR
 * from MineFragment, and taking a code from the clipboard when the app comes to the front. Each
 * test first signs in an inviter to read its inviteCode, then another account uses it.
 * UserManager.invCodeCopy is cleared before and after each test. waitFor is used throughout so
 * that delayed posts and coroutine delays run while replies arrive.
 */
package com.drasalio.zhineng.money

import com.drasalio.zhineng.waitFor
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.AboutUsActivity
import com.drasalio.zhineng.activity.MyInviteActivity
import com.drasalio.zhineng.activity.QRCodeActivity
import com.drasalio.zhineng.fragment.MineFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.ActivityLifecycleUtil
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.UserManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.zxing.util.CodeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 28-30: invite friends, scan an invite QR, invite code from the clipboard. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    @Before
    fun setUp() {
        StandIn.server
        OtherUtils.init(MyApplication.application)
        UserManager.invCodeCopy = null
    }

    @After
    fun tearDown() {
        UserManager.invCodeCopy = null // static: no later login may carry it
    }

    /**
     * Leaves the inviter signed in, so callers that need another account must log in again.
     */
    private fun inviteCodeOf(mobile: String): String {
        loginBySms(mobile)
        return UserManager.currentUser!!.user.inviteCode
    }

    /**
     * Opens the code dialog from the layoutInvCode row, types the code and confirms. The server's
     * answer arrives later as a toast.
     */
    private fun enterCode(a: Activity, code: String) {
        a.findViewById<View>(R.id.layoutInvCode).performClick()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.et_code).setText(code)
        d.findViewById<View>(R.id.btn_ok).performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // room for the invite list below the code and QR
    fun inviteScreenShowsCodeLinkQrAndInvitees() {
        val code = inviteCodeOf("13820000001")
        loginBySms("13820000002")
        val invitee = UserManager.currentUser!!.user.id
        val b = Robolectric.buildActivity(MyInviteActivity::class.java).setup().get()
        enterCode(b, "V000000")
        waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        enterCode(b, code)
        waitFor("the invite") { ShadowToast.getTextOfLatestToast() == "填写成功" }
        assertEquals(View.GONE, b.findViewById<View>(R.id.layoutInvCode).visibility)
        waitFor("the membership reward") { UserManager.isVip() }

        loginBySms("13820000001")
        val a = Robolectric.buildActivity(MyInviteActivity::class.java).setup().get()
        val link = StandIn.server.baseUrl() + "invite"
        assertEquals(code, a.findViewById<TextView>(R.id.tv_code).text)
        assertEquals(link, a.findViewById<TextView>(R.id.tv_link).text)
        val qr = (a.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap
        // The QR holds the link with the code as the novacode query parameter, which is what the
        // scan test feeds back in.
        assertEquals("$link?novacode=$code", CodeUtils.parseQRCode(qr))
        val list = a.findViewById<RecyclerView>(R.id.rlvList)
        waitFor("the invite list") { list.childCount == 1 }
        assertEquals("1", a.findViewById<TextView>(R.id.first_tab).text)
        assertEquals("已邀请1位用户，ID为${invitee}的用户，成功领取1天会员", rowTexts(list)[0][0])

        a.findViewById<View>(R.id.btnInv).performClick()
        val share = ShadowDialog.getLatestDialog()
        waitFor("the share QR") { share.findViewById<ImageView>(R.id.iv_qr_code).drawable != null }
        share.findViewById<View>(R.id.share_first).performClick() // WeChat is not installed: nothing is sent
        assertTrue(!share.isShowing)
    }

    @Test
    fun inviteListPagesOnLoadMore() {
        val code = inviteCodeOf("13820000010")
        for (i in 1..21) {
            val m = "138200101%02d".format(i)
            // Calls the suspend API directly, skipping the login screen; each codeLogin passes the
            // inviter's code and must answer 200.
            runBlocking {
                RetrofitUtil.apiService.getLoginCode(m)
                assertEquals(200, RetrofitUtil.apiService.codeLogin(m, StandIn.server.smsCode(m)!!, code).code)
            }
        }
        val a = Robolectric.buildActivity(MyInviteActivity::class.java).setup().get()
        val adapter = a.findViewById<RecyclerView>(R.id.rlvList).adapter!!
        waitFor("the first page") { adapter.itemCount == 20 }
        assertEquals("21", a.findViewById<TextView>(R.id.first_tab).text)
        // the pull-up gesture's end: the screen's load-more listener runs
        val layout = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The listener is a private field of SmartRefreshLayout read by reflection, so this
        // depends on the library keeping the name mLoadMoreListener.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
        waitFor("the second page") { adapter.itemCount == 21 }
    }

    @Test
    fun scannedInviteQrReachesMineWhichSendsTheCode() {
        val code = inviteCodeOf("13820000020")
        val link = UserManager.currentUser!!.user.inviteUrl + "?novacode=" + code
        loginBySms("13820000021")
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()

        fun scan(text: String) {
            mine.requireView().findViewById<View>(R.id.btn_scan).performClick()
            val asked = shadowOf(host).nextStartedActivityForResult.intent
            val scanner = Robolectric.buildActivity(QRCodeActivity::class.java, asked).setup().get() // no camera here
            scanner.onScanResultCallback(Result(text, null, null, BarcodeFormat.QR_CODE))
            assertTrue(scanner.isFinishing)
            shadowOf(host).receiveResult(asked, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        }
        scan("some other text")
        assertEquals("邀请二维码无效", ShadowToast.getTextOfLatestToast())

        scan(link)
        waitFor("the invite") { ShadowToast.getTextOfLatestToast() == "填写成功" }
        val vip = mine.requireView().findViewById<TextView>(R.id.tv_vip)
        waitFor("Mine to show the membership") { vip.text == "已解锁全部功能" }
    }

    @Test
    fun inviteCodeCopiedToClipboardGoesWithTheNextLogin() {
        val code = inviteCodeOf("13820000030")
        UserManager.logout()
        ActivityLifecycleUtil.startedActivityList.clear() // a fresh process has no activity started
        val clipboard = MyApplication.application.getSystemService(ClipboardManager::class.java)
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup()

        fun backgroundAndFront(clip: String) {
            screen.pause().stop()
            clipboard.setPrimaryClip(ClipData.newPlainText("text", clip))
            screen.restart().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        backgroundAndFront("V12345")
        assertNull(UserManager.invCodeCopy)
        backgroundAndFront(code)
        assertEquals(code, UserManager.invCodeCopy)

        loginBySms("13820000031")
        // These are the role and invited values the server returns for an account created with the
        // clipboard code.
        assertEquals(2, UserManager.currentUser!!.user.roleType)
        assertEquals(0, UserManager.currentUser!!.user.invited)
    }
}
