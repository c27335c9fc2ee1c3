package com.drasalio.zhineng

import android.widget.TextView
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.activity.SplashActivity
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.UserManager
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

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        StandIn.server
    }

    @Test
    fun firstLaunchAsksConsentThenOpensMainWithFourTabs() {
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

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(4, tabs.tabCount)
        val titles = main.resources.getStringArray(R.array.main_bottom_tab_titles)
        for (i in 0 until 4) {
            assertEquals(titles[i], tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.title).text)
        }
    }

    @Test
    fun secondLaunchSkipsConsent() {
        MMKVUtil.setGuide()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil("the splash to go on") { splash.isFinishing }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInUserOutlivesARestart() {
        loginBySms("13800000002")
        val token = UserManager.currentUser!!.token
        UserManager.currentUser = null
        MMKVUtil.init(MyApplication.application)
        UserManager.init()
        assertEquals(token, UserManager.currentUser!!.token)
    }
}
