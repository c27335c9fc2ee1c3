package com.drasalio.zhineng.roles

import com.drasalio.zhineng.waitFor
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.RoleChatActivity
import com.drasalio.zhineng.activity.RoleDetailActivity
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.UserManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.Server
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.concurrent.thread

/** Lets the clock and real time pass, for things that must NOT happen. */
fun pass(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Runs [block] off the main thread (Room refuses the main thread) and returns its result. */
fun <T> io(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

fun myRolesInRoom() = io { AppDatabaseUtil.getInstance().myRoleDao().getAllMyRoleDao(UserManager.currentUser!!.user.id) }

/** Lays the list out and returns its row views, top to bottom. */
fun rows(rv: RecyclerView): List<View> {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 6000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.withText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** Clicks the view showing [text], or the nearest ancestor that takes clicks. */
fun View.clickText(text: String) {
    var v: View? = withText(text) ?: throw AssertionError("no \"$text\" shown")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

private val opened = mutableListOf<ActivityController<*>>()

/** Opens an activity (never MainActivity) that [closeActivities] closes after the test. */
fun <T : Activity> launch(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

/** Closes what [launch] opened, so no screen of one test stays subscribed to EventBus in the next. */
fun closeActivities() {
    opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** Waits for [cls] to be started (the app's started-activity queue is shared; other entries are skipped). */
fun nextStarted(cls: Class<*>, from: Activity): Intent {
    var found: Intent? = null
    waitFor("${cls.simpleName} to open") {
        found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        found != null
    }
    return found!!
}

/** Opens the seed role's detail page as a user does from a role list. */
fun openDetail(roleId: Int): RoleDetailActivity {
    val app = ApplicationProvider.getApplicationContext<Context>()
    val detail = launch(RoleDetailActivity::class.java,
        Intent(app, RoleDetailActivity::class.java).putExtra("role", RoleItemBean(id = roleId)))
    waitFor("the role detail") { detail.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
    return detail
}

/** Owns the seed role [roleId] the way a user does (detail page, "获取", then "打开") and returns the chat intent. */
fun ownRoleAndOpenChat(roleId: Int): Intent {
    val detail = openDetail(roleId)
    val add = detail.findViewById<TextView>(R.id.btn_add)
    add.performClick()
    waitFor("the role to be added") { add.text == "打开" }
    waitFor("the role in Room") { myRolesInRoom().any { it.getOpenaiRole?.id == roleId } }
    add.performClick()
    return nextStarted(RoleChatActivity::class.java, detail)
}

/**
 * Makes the stand-in server answer [path] with the error [code] while [block] runs. For answers the
 * stand-in has no condition for (stream codes 12 and 13) and for failed requests.
 */
fun serverAnswers(path: String, code: Int, msg: String, block: () -> Unit) {
    val error = Class.forName("stubserver.Server\$ApiError")
        .getDeclaredConstructor(Int::class.java, String::class.java).apply { isAccessible = true }
    serverRoute(path, { throw error.newInstance(code, msg) as Throwable }, block)
}

/** Makes the stand-in server close the connection on [path] with no answer (a dropped network) while [block] runs. */
fun serverDrops(path: String, block: () -> Unit) {
    // A raw answer without bytes fails before anything is sent, and the server then closes the exchange.
    val raw = Class.forName("stubserver.Server\$Raw")
        .getDeclaredConstructor(ByteArray::class.java, String::class.java).apply { isAccessible = true }
    serverRoute(path, { raw.newInstance(null, "text/plain") }, block)
}

private fun serverRoute(path: String, answer: () -> Any, block: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val routes = Server::class.java.getDeclaredField("routes").apply { isAccessible = true }
        .get(StandIn.server) as MutableMap<String, Any>
    val original = routes[path]!!
    val handler = Class.forName("stubserver.Server\$Handler")
    routes[path] = Proxy.newProxyInstance(handler.classLoader, arrayOf(handler)) { _, _, _ -> answer() }
    try { block() } finally { routes[path] = original }
}
