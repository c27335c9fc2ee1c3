/*
 * Checks app start under Robolectric against StandIn.server: a first launch that asks consent,
 * logs in a guest and opens MainActivity's four tabs; a second launch that skips the dialog and
 * keeps the stored guest's token; and a logged-in user whose token comes back after the in-memory
 * state is rebuilt. waitUntil lets network answers reach the main looper between steps.
 */
package com.drasalio.zhineng

import android.widget.TextView
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.activity.SplashActivity
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.TrackingHelper
import com.drasalio.zhineng.utils.UserManager
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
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

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Reading the lazy property starts the server and points RetrofitUtil at it before any
        // activity sends a request.
        StandIn.server
    }

    @Test
    fun firstLaunchAsksConsentThenOpensMainWithFourTabs() {
        // The guide flag must be unset here, or the splash skips the dialog as in the second test.
        assertFalse(MMKVUtil.guide)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        waitUntil("the splash to go on") { splash.isFinishing }
        assertTrue(MMKVUtil.guide)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // logged in as a guest before MainActivity opens
        val guest = UserManager.currentUser!!.user
        // The guest account is keyed on TrackingHelper's device id.
        assertEquals(TrackingHelper.getDeviceId(), guest.identifier)

        // A recreate (e.g. a dark mode switch) brings the main screen back and keeps the app running.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().recreate().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(4, tabs.tabCount)
        val titles = main.resources.getStringArray(R.array.main_bottom_tab_titles)
        for (i in 0 until 4) {
            assertEquals(titles[i], tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.title).text)
        }
        // the home tab's first request (get-my-ai-role) is answered for the guest: no way to login
        waitUntil("the home list") { ShadowDialog.getShownDialogs().none { it is QMUITipDialog && it.isShowing } }
        assertTrue(UserManager.isLogin())
        assertNull(shadowOf(main).nextStartedActivity)
        tabs.getTabAt(3)!!.select()
        assertEquals(guest.name, main.findViewById<TextView>(R.id.tv_nickname).text)
    }

    @Test
    fun secondLaunchSkipsConsentAndKeepsTheStoredGuest() {
        // launchApp sets the guide flag itself, so neither launch shows the consent dialog.
        assertEquals(MainActivity::class.java.name, launchApp().component!!.className)
        val token = UserManager.currentUser!!.token
        assertEquals(MainActivity::class.java.name, launchApp().component!!.className)
        assertNull(ShadowDialog.getLatestDialog())
        // no second visitor-login: it would have issued a new token
        assertEquals(token, UserManager.currentUser!!.token)
    }

    @Test
    fun loggedInUserOutlivesARestart() {
        loginBySms("13800000002")
        val token = UserManager.currentUser!!.token
        // Dropping the in-memory user and rerunning MMKVUtil.init then UserManager.init mimics a
        // restart, so the token has to be read back from storage.
        UserManager.currentUser = null
        MMKVUtil.init(MyApplication.application)
        UserManager.init()
        assertEquals(token, UserManager.currentUser!!.token)
    }
}
