package com.drasalio.zhineng

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.drasalio.zhineng.activity.LoginActivity
import com.drasalio.zhineng.activity.SplashActivity
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.Server

/** The stand-in server, started once per test JVM on a free port, with the app pointed at it. */
object StandIn {
    val server: Server by lazy {
        Server.streamDelayMs = 0
        Server.start(0).also { RetrofitUtil.baseUrl = it.baseUrl() }
    }
}

/** Runs the main looper until [cond] holds, while network answers arrive on other threads. */
fun waitUntil(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Like waitUntil, but the main looper's clock moves on too, so delayed posts and coroutine delays run. */
fun waitFor(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) =
    waitUntil(what, timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond() }

/** Logs in the way a user does on LoginActivity, reading the SMS code the stand-in server issued. */
fun loginBySms(mobile: String = "13800000001"): LoginActivity {
    StandIn.server
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.et_phone).setText(mobile)
    login.findViewById<View>(R.id.btn_get_code).performClick()
    waitUntil("the SMS code") { StandIn.server.smsCode(mobile) != null }
    login.findViewById<EditText>(R.id.et_code).setText(StandIn.server.smsCode(mobile))
    login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
    login.findViewById<View>(R.id.btn_commit).performClick()
    waitUntil("the login") { login.isFinishing }
    return login
}

/** Launches the app as the launcher does (consent given on an earlier run); returns the intent the splash goes on with. */
fun launchApp(): Intent {
    MMKVUtil.setGuide()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil("the splash to go on") { splash.isFinishing }
    return shadowOf(splash).nextStartedActivity
}
