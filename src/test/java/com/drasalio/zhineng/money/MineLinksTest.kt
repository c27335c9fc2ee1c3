/*
 * Checks the rows at the bottom of the Mine page by hosting MineFragment in an AboutUsActivity,
 * tapping each row and building whatever activity the host was asked to start. The two agreement
 * rows must open WebActivity with the right title and a page under StandIn.server's base URL. The
 * about row must show the app name and a "v"-prefixed version. The share and online-service rows
 * must start nothing.
 */
package com.drasalio.zhineng.money

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.AboutUsActivity
import com.drasalio.zhineng.activity.WebActivity
import com.drasalio.zhineng.fragment.MineFragment
import com.drasalio.zhineng.utils.OtherUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 31: the links at the bottom of the Mine page. */
@RunWith(RobolectricTestRunner::class)
class MineLinksTest {

    @Test
    fun mineLinksOpenAgreementsAboutAndWeChat() {
        // The value is discarded, so only the act of reading StandIn.server matters, and it
        // happens before any setup below.
        StandIn.server
        OtherUtils.init(MyApplication.application)
        // AboutUsActivity serves only as a host with a fragment manager and a content frame; its
        // own screen is not checked here.
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val mine = MineFragment()
        // commitNow attaches the fragment synchronously, so requireView in tap works straight
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        fun tap(id: Int) = mine.requireView().findViewById<View>(id).performClick()

        // Each triple holds a row id, the page name the loaded URL must end with, and the title
        // WebActivity must show.
        for ((id, page, title) in listOf(
            Triple(R.id.layout_privacy_agreement, "privacy.html", "隐私协议"),
            Triple(R.id.layout_terms_of_service, "user.html", "服务条款"),
        )) {
            tap(id)
            // nextStartedActivity removes the intent it returns, so each loop pass reads only the
            // start its own tap produced. Building WebActivity from that intent runs its setup as
            // a real launch would.
            val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals(title, web.findViewById<TextView>(R.id.tv_title).text)
            assertEquals(StandIn.server.baseUrl() + page, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }

        tap(R.id.layout_about)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_name).text)
        // The expected version is read from the package manager at run time, so the check holds
        // for whatever version name the build sets.
        val version = about.packageManager.getPackageInfo(about.packageName, 0).versionName
        assertEquals("v$version", about.findViewById<TextView>(R.id.tv_version).text)

        // Share and online service go to WeChat, which is not installed here: nothing opens.
        tap(R.id.layout_share)
        tap(R.id.layout_online_service)
        // One null check covers both taps, because a start from either row would still be waiting
        // in the host's queue.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
