/*
 * Drives the account flows through real views against the StandIn server: SMS login with its input
 * and policy checks, the fallback from one-key login, guest login by device id, binding a phone,
 * and the forced logout on a refused token. The app answers on other threads while Robolectric
 * runs the main looper only by hand, so each step that waits on the network polls with waitUntil
 * before asserting. Each test uses its own mobile number, so no test signs in to an account
 * another test made. mainOnMineTab and nextStarted are shared with the other tests in this
 * package.
 */
package com.drasalio.zhineng.account

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.BindPhoneActivity
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.activity.UserInfoActivity
import com.drasalio.zhineng.entity.UserData
import com.drasalio.zhineng.entity.UserX
import com.drasalio.zhineng.fragment.MineFragment
import com.drasalio.zhineng.launchApp
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.TrackingHelper
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens MainActivity on the Mine tab; MineFragment is one instance per JVM, so it leaves any earlier MainActivity first. */
internal fun mainOnMineTab(): MainActivity {
    val mine = MineFragment.instance
    // commitNow removes the fragment synchronously, so it is already detached when the new
    // activity's setup adds it again.
    if (mine.isAdded) mine.parentFragmentManager.beginTransaction().remove(mine).commitNow()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Index 3 is the Mine tab in this TabLayout; getTabAt returns null past the last tab, so the
    // !! fails at once if the tabs change.
    main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
    return main
}

/** The next activity the app started from its own context (where the sign-in fallback starts pages). */
internal fun nextStarted(): Intent? = shadowOf(MyApplication.application).nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Reading StandIn.server starts the server on first use and points RetrofitUtil at it before
     * any activity sends a request; the two helper inits are needed before a tap can try one-key
     * login or read the device id.
     */
    @Before
    fun setUp() {
        StandIn.server
        OneKeyLoginHelper.INSTANCE.init()
        TrackingHelper.init()
    }

    @Test
    fun oneKeyLoginFallsBackToSmsLoginPage() {
        val main = mainOnMineTab()
        assertEquals("暂未登陆", main.findViewById<TextView>(R.id.tv_nickname).text)
        main.findViewById<View>(R.id.layout_user).performClick()
        // The fallback arrives asynchronously, so the first toast marks the point at which the
        // started intent can be read.
        waitUntil("the sign-in fallback") { ShadowToast.shownToastCount() > 0 }
        assertEquals("当前网络环境不支持一键登录，请使用验证码登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)

        loginBySms("13800001000")
        main.findViewById<View>(R.id.layout_user).performClick()
        assertEquals(UserInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun smsLoginChecksInputAndPolicyThenLogsIn() {
        val mobile = "13800001001"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = login.findViewById<EditText>(R.id.et_phone)
        val code = login.findViewById<EditText>(R.id.et_code)
        val getCode = login.findViewById<TextView>(R.id.btn_get_code)

        phone.setText("12345")
        getCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(getCode.isEnabled)

        phone.setText(mobile)
        getCode.performClick()
        // Both conditions are needed: the first toast shown was the malformed-number refusal, so a
        // second toast means the send result has arrived and is now the latest.
        waitUntil("the SMS code") { StandIn.server.smsCode(mobile) != null && ShadowToast.shownToastCount() > 1 }
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        assertFalse(getCode.isEnabled)

        login.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请输入正确的手机号或验证码", ShadowToast.getTextOfLatestToast())

        code.setText(StandIn.server.smsCode(mobile))
        assertFalse(login.findViewById<CheckBox>(R.id.checkbox).isChecked)
        login.findViewById<View>(R.id.btn_commit).performClick()
        // The login must still be pending here. The dialog appears because the checkbox is
        // unticked, and isLogin stays false until btn_ok is pressed.
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        assertFalse(UserManager.isLogin())
        policy.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil("the login") { login.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(mobile, UserManager.currentUser!!.user.mobile)
        // The token kept in memory and the one persisted through MMKVUtil must be the same
        // session.
        assertEquals(UserManager.currentUser!!.token, MMKVUtil.getUser()!!.token)
    }

    @Test
    fun wrongSmsCodeKeepsTheUserOut() {
        val mobile = "13800001002"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(mobile)
        login.findViewById<View>(R.id.btn_get_code).performClick()
        waitUntil("the SMS code") { StandIn.server.smsCode(mobile) != null }
        // Chooses a six-digit code that surely differs from the one issued: if the server issued
        // 000000 the test sends 111111, otherwise it sends 000000.
        val wrong = if (StandIn.server.smsCode(mobile) == "000000") "111111" else "000000"
        login.findViewById<EditText>(R.id.et_code).setText(wrong)
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        login.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserManager.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun launcherLogsInAsGuestByDeviceIdAndAgainAfterLogout() {
        launchApp()
        val guest = UserManager.currentUser!!.user
        assertEquals(TrackingHelper.getDeviceId(), guest.identifier)
        assertTrue(guest.name.startsWith("游客"))
        assertEquals("", guest.mobile)
        val firstToken = UserManager.currentUser!!.token
        UserManager.logout()
        launchApp()
        assertTrue(UserManager.currentUser!!.token != firstToken)
        assertEquals(guest.id, UserManager.currentUser!!.user.id)
    }

    @Test
    fun guestBindsPhoneBySms() {
        val mobile = "13800001003"
        launchApp()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val info = controller.get()
        val phoneText = info.findViewById<TextView>(R.id.tv_user_phone)
        assertEquals("去绑定", phoneText.text)
        info.findViewById<View>(R.id.layout_phone).performClick()
        waitUntil("the bind fallback") { ShadowToast.shownToastCount() > 0 }
        val next = nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, next.component!!.className)

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, next).setup().get()
        val getCode = bind.findViewById<View>(R.id.btn_get_code)
        bind.findViewById<EditText>(R.id.et_phone).setText("2395550432")
        getCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(getCode.isEnabled)
        bind.findViewById<EditText>(R.id.et_phone).setText(mobile)
        getCode.performClick()
        waitUntil("the bind SMS code") { StandIn.server.smsCode(mobile) != null }
        bind.findViewById<EditText>(R.id.et_code).setText(StandIn.server.smsCode(mobile))
        bind.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil("the bind") { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())

        // Back on the profile, the refresh on resume (get-user) brings the bound number.
        controller.pause().resume()
        // The profile masks the number, keeping the first three and last four digits: 13800001003
        // shows as 138****1003.
        waitUntil("the refreshed profile") { phoneText.text == "138****1003" }
        assertEquals(mobile, MMKVUtil.getUser()!!.user.mobile)
    }

    @Test
    fun serverCode2LogsOutAndOpensLogin() {
        UserManager.login(UserData("no-such-token", "Bearer", UserX(id = 99, name = "旧用户")))
        Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        waitUntil("the refused profile refresh") { !UserManager.isLogin() && ShadowToast.shownToastCount() > 1 }
        assertNull(MMKVUtil.getUser())
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
