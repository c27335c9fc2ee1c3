package com.drasalio.zhineng

import android.os.Looper
import com.drasalio.zhineng.utils.RetrofitUtil
import org.robolectric.Shadows.shadowOf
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
