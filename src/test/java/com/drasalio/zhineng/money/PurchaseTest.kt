/*
 * Drives the VIP purchase centre, the coin purchase screen, the coin history and the rewarded-ad
 * dialog against StandIn.server. Helper functions read the texts shown in views and list rows, and
 * wait for the next started activity. Each payment ends at the toast shown when WeChat is absent,
 * after which the test reopens a screen so the user is refreshed from the server and can be
 * checked as still unpaid. setUp prepares StandIn.server, OtherUtils and the one-key login helper
 * before each test, and most tests first log in by SMS with a mobile number no other test uses.
 */
package com.drasalio.zhineng.money

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.CoinBuyActivity
import com.drasalio.zhineng.activity.CoinLogActivity
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.fragment.CoinLogFragment
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.AdUtils
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.OtherUtils
import com.drasalio.zhineng.utils.RetrofitUtil
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.view.AdDialog
import com.drasalio.zhineng.waitFor
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/** The texts a view shows, depth first. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Gives one entry per row that is currently a child of the list, each holding that row's texts in
 * depth-first order, so index 0 is the row's first text. Rows that are not attached as children
 * are left out.
 */
fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

/** The class name of the next activity [a] starts, waiting for it. */
fun nextStarted(a: android.app.Activity): String {
    // The intent is captured inside the wait because nextStartedActivity removes it; a second call
    // would return the following start instead.
    var next: Intent? = null
    waitFor("an activity to start") { shadowOf(a).nextStartedActivity?.also { next = it } != null }
    // Throws if no activity started in time (through waitFor) or if the intent names no component.
    return next!!.component!!.className
}

/** Jobs 24-27: VIP purchase centre, coin purchase, coin history, rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    @Before
    fun setUp() {
        StandIn.server
        OtherUtils.init(MyApplication.application) // as the splash screen does after consent
        OneKeyLoginHelper.INSTANCE.init()
    }

    @Test
    fun vipPurchaseByWeChatOrAlipayEndsUnpaid() {
        // A fresh mobile number keeps this user's server-side state apart from the other tests.
        loginBySms("13810000001")
        val a = Robolectric.buildActivity(PurchaseCenterActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rlv_list)
        // The server's three goods must be laid out before rowTexts can read them; it[0] is each
        // row's first text, the product name.
        waitFor("the goods") { list.childCount == 3 }
        assertEquals(listOf("年度会员", "季度会员", "月度会员"), rowTexts(list).map { it[0] })
        // Selects the last of the three goods before buying.
        list.getChildAt(2).performClick()

        a.findViewById<View>(R.id.btn_buy).performClick()
        // The payment stops at the toast the app shows when WeChat is not installed, so no payment
        // result exists yet.
        waitFor("WeChat Pay's answer") { ShadowToast.getTextOfLatestToast() == "当前手机未安装微信App" }
        // isCoin stays false for a VIP purchase; the coin test asserts true after the same step.
        assertFalse(OtherUtils.isCoin)

        // A payment report reaching the screen is checked against the server: still not a member.
        Robolectric.buildActivity(PurchaseCenterActivity::class.java).setup()
            .newIntent(Intent().putExtra("payResult", 1)).also { c ->
                waitFor("the user refresh") { c.get().userViewModel.updateUserData.value != null }
                // newIntent delivers payResult 1 to the screen that is already running. The wait
                // above makes sure the user refresh has answered before the test checks that the
                // screen stayed open.
                assertFalse(c.get().isFinishing)
            }
        // Even after the reported payment, the refreshed user is not a VIP and keeps roleType 1.
        assertFalse(UserManager.isVip())
        assertEquals(1, UserManager.currentUser!!.user.roleType)
    }

    @Test
    fun buyingNeedsLoginThenABoundMobile() {
        // No login has happened, so the buy button stops at the login check and opens
        // LoginActivity.
        val a = Robolectric.buildActivity(PurchaseCenterActivity::class.java).setup().get()
        waitFor("the goods") { a.findViewById<RecyclerView>(R.id.rlv_list).childCount == 3 }
        a.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextStarted(a))

        // A guest login produces a logged-in user with no mobile, which moves the buy button on to
        // the mobile check. runBlocking calls the suspend API directly.
        UserManager.login(runBlocking { RetrofitUtil.apiService.guestLogin("money-guest-1") }.data!!)
        a.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coinPurchaseEndsUnpaidAndTheBalanceStays() {
        loginBySms("13810000003")
        val a = Robolectric.buildActivity(CoinBuyActivity::class.java).setup().get()
        // The balance of 20 already shows right after setup, before the package list has loaded.
        assertEquals("20", a.findViewById<TextView>(R.id.tv_coin).text)
        val list = a.findViewById<RecyclerView>(R.id.rlv_list)
        waitFor("the coin packages") { list.childCount == 3 }
        // The second package row shows its coins, its bonus and its price, in that order.
        assertEquals(listOf("+300", "+30(赠送)", "30.00"), rowTexts(list)[1])
        list.getChildAt(1).performClick()

        a.findViewById<View>(R.id.btn_buy).performClick()
        waitFor("WeChat Pay's answer") { ShadowToast.getTextOfLatestToast() == "当前手机未安装微信App" }
        assertTrue(OtherUtils.isCoin) // a WeChat result would come back to the coin screen

        // A fresh CoinBuyActivity refreshes the user from the server; the balance is still 20
        // because the payment never completed.
        val again = Robolectric.buildActivity(CoinBuyActivity::class.java).setup().get()
        waitFor("the balance refresh") { again.userViewModel.updateUserData.value != null }
        assertEquals(20, UserManager.currentUser!!.user.coin)
    }

    @Test
    fun coinHistoryShowsBothLogTypes() {
        loginBySms("13810000005")
        // Charges coins through the API directly, so the history holds one spending entry besides
        // the signup grant.
        runBlocking { RetrofitUtil.picApiService.word2Pic(styleId = "1", prompt = "海边的灯塔", frame = 0) }
        val buy = Robolectric.buildActivity(CoinBuyActivity::class.java).setup().get()
        buy.findViewById<View>(R.id.btn_log).performClick()
        // CoinLogActivity is built from the intent that the log button queued on the buy screen.
        val log = Robolectric.buildActivity(CoinLogActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()

        val pages = log.supportFragmentManager.fragments.filterIsInstance<CoinLogFragment>()
        // Keyed by each page's isBuy argument: true is the recharge log and false the spending
        // log.
        val lists = pages.associate { it.requireArguments().getBoolean("isBuy") to it.requireView().findViewById<RecyclerView>(R.id.rlv_list) }
        // Each list must hold exactly one row: the new-user grant of 20 in one, the single charge
        // of 4 in the other.
        waitFor("both logs") { lists.values.all { it.childCount == 1 } }
        val recharge = rowTexts(lists[true]!!)[0]
        assertEquals(listOf("新用户赠送金币", "20"), recharge.take(2))
        val spent = rowTexts(lists[false]!!)[0]
        assertEquals(listOf("文生图", "-4"), spent.take(2))
        // Spending rows keep their order section hidden.
        assertEquals(View.GONE, lists[false]!!.getChildAt(0).findViewById<View>(R.id.layout_order).visibility)
    }

    @Test
    fun rewardedAdFillsNothingSoNoReward() {
        loginBySms("13810000006")
        val a = Robolectric.buildActivity(CoinBuyActivity::class.java).setup().get()
        // AdUtils is initialised with an empty FrameLayout as container and a no-op callback
        // before any ad is requested.
        AdUtils.init(a, FrameLayout(a)) {}
        val dialog = AdDialog(a).apply { show() }
        dialog.findViewById<View>(R.id.btn_ad).performClick()
        // Tapping the ad button closes the dialog.
        assertFalse(dialog.isShowing)
        var rewarded: Boolean? = null
        // The callback receives whether a reward was earned; the variable stays null until it
        // answers, which the wait relies on.
        AdUtils.loadRewardAd(a) { rewarded = it }
        waitFor("the ad answer") { rewarded != null }
        assertEquals(false, rewarded)
        // An unfilled ad starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)

        // The buy button of a second dialog leads to PurchaseCenterActivity instead.
        AdDialog(a).apply { show() }.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals(PurchaseCenterActivity::class.java.name, nextStarted(a))
    }
}
