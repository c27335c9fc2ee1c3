/*
 * Tests the profile screens against the StandIn server: the refresh on resume after the name is
 * changed elsewhere, the nickname edit, copying the ID, logging out, and changing the avatar
 * through the PictureSelector library. GalleryProvider answers MediaStore queries with a single
 * row that describes a PNG written by the avatar test. That test also registers the same Uri's
 * bytes with the shadow content resolver, so the selector and the cropper can read the file.
 * renameElsewhere changes the name with its own OkHttp client, so the app sees the change only on
 * its next get-user refresh.
 */
package com.drasalio.zhineng.account

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drasalio.zhineng.MyApplication
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.UserInfoActivity
import com.drasalio.zhineng.loginBySms
import com.drasalio.zhineng.utils.MMKVUtil
import com.drasalio.zhineng.utils.OneKeyLoginHelper
import com.drasalio.zhineng.utils.UserManager
import com.drasalio.zhineng.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The device's photo gallery (MediaStore), missing under Robolectric: one picture (its bytes are registered by Uri in the test). */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Builds a cursor with exactly the requested columns, or just _id when none are requested.
     * Each column is looked up in the map by its full name, then by its last word, and unknown
     * columns get null. For example, a projection entry such as "COUNT(_id) AS count" resolves
     * through "count" to 1. Width and height match the 640×480 picture the test writes.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf("_id"))
        val row = mapOf("_id" to 1L, "_data" to picture.path, "mime_type" to "image/png", "width" to 640,
            "height" to 480, "duration" to 0L, "_size" to picture.length(), "bucket_display_name" to "Camera",
            "_display_name" to picture.name, "bucket_id" to 7L, "date_added" to 1L, "orientation" to 0, "count" to 1)
        cursor.addRow(cursor.columnNames.map { c -> row[c] ?: row[c.substringAfterLast(' ')] })
        return cursor
    }
    // Pages after the first are empty.
    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, cancel: CancellationSignal?): Cursor =
        if ((args?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0) > 0) MatrixCursor(projection ?: arrayOf("_id"))
        else query(uri, projection, null, null, null)
    override fun getType(uri: Uri) = "image/png"
    /**
     * Read-only: inserts yield no Uri, and delete and update report zero rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Must be assigned before the provider is queried, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var picture: File
    }
}

/** What another device signed in as the same user would do: rename it on the server. */
private fun renameElsewhere(name: String) {
    // Requires a logged-in user, and sends that user's own tokenType and token, so the server
    // treats the rename as coming from the same account. The reply body must contain code 200,
    // otherwise the test fails here rather than later while waiting.
    val user = UserManager.currentUser!!
    val request = Request.Builder().url(StandIn.server.baseUrl() + "api/novaAi/update-user")
        .header("Authorization", "${user.tokenType} ${user.token}")
        .post(FormBody.Builder().add("name", name).build()).build()
    OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":200")) }
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() {
        StandIn.server
        OneKeyLoginHelper.INSTANCE.init()
    }

    @Test
    fun profileRefreshesOnResumeAndMineShowsServerCounts() {
        loginBySms("13800002001")
        val inviteCode = UserManager.currentUser!!.user.inviteCode
        UserManager.invCodeCopy = inviteCode
        loginBySms("13800002002")
        UserManager.invCodeCopy = null
        loginBySms("13800002001")

        val main = mainOnMineTab()
        waitUntil("the Mine counts") { main.findViewById<TextView>(R.id.tv_share_count).text == "1" }
        assertEquals("0", main.findViewById<TextView>(R.id.tv_collect_count).text)
        assertEquals(UserManager.currentUser!!.user.name, main.findViewById<TextView>(R.id.tv_nickname).text)

        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val nickname = controller.get().findViewById<TextView>(R.id.tv_nickname)
        renameElsewhere("改过的名字")
        // Pausing and resuming the profile triggers its get-user refresh, which picks up the name
        // set on the server.
        controller.pause().resume()
        waitUntil("the refreshed name") { nickname.text == "改过的名字" }
        assertEquals("改过的名字", MMKVUtil.getUser()!!.user.name)

        // Recreated for a configuration change (theme, language), the screen still refreshes.
        controller.recreate()
        renameElsewhere("又改的名字")
        controller.pause().resume()
        // After recreate, controller.get() returns the new activity, so its views are looked up
        // again; the earlier nickname reference belongs to the destroyed screen.
        waitUntil("the name after recreating") { controller.get().findViewById<TextView>(R.id.tv_nickname).text == "又改的名字" }
    }

    @Test
    fun editNameCopyIdAndLogOut() {
        loginBySms("13800002003")
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        val info = controller.get()
        val id = UserManager.currentUser!!.user.id.toString()
        val idView = info.findViewById<TextView>(R.id.tv_user_id)
        assertEquals(id, idView.text)
        idView.performClick()
        val clipboard = info.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        val nickname = info.findViewById<TextView>(R.id.tv_nickname)
        nickname.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tv_content).setText("  ")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.tv_content).setText("小明")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // Saving goes through the server, so the view and the in-memory user are polled until both
        // show the new name.
        waitUntil("the saved name") { nickname.text == "小明" && UserManager.currentUser!!.user.name == "小明" }
        // The server keeps it: a refresh brings the same name back.
        controller.pause().resume()
        waitUntil("the refresh") { MMKVUtil.getUser()!!.user.name == "小明" }
        assertEquals("小明", nickname.text)

        // "我再想想" on the account-cancel dialog keeps the user; the log-out tip's OK logs out.
        info.findViewById<View>(R.id.tv_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(UserManager.isLogin())
        assertFalse(info.isFinishing)
        info.findViewById<View>(R.id.btn_logout).performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否退出登录?", dialog.findViewById<TextView>(R.id.tv_content).text)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // Logging out from the tip's OK takes effect synchronously: the session and the stored
        // user are gone without waiting, and the profile finishes.
        assertFalse(UserManager.isLogin())
        assertNull(MMKVUtil.getUser())
        assertTrue(info.isFinishing)
    }

    @Test
    fun newAvatarIsPickedCroppedUploadedAndShown() {
        loginBySms("13800002004")
        val app = MyApplication.application
        GalleryProvider.picture = File(app.cacheDir, "gallery-640x480.png")
        // A photo-like picture: noise, so the file is not one the selector skips as too small.
        val random = java.util.Random(1)
        val photo = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 640) for (y in 0 until 480) photo.setRGB(x, y, random.nextInt())
        ImageIO.write(photo, "png", GalleryProvider.picture)
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
        // Id 1 in this Uri matches the _id of the provider's only row.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) {
            GalleryProvider.picture.inputStream()
        }
        // Both permissions are granted, because which one the selector checks depends on the API
        // level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)

        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The selector ignores taps within 600 ms of the device's start (or of its last tap).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        info.findViewById<View>(R.id.ll_avatar).performClick()
        var pick = shadowOf(info).nextStartedActivity
        // Intents the app started before the selector are drained until the selector's intent
        // comes up.
        while (pick.component?.className != PictureSelectorSupporterActivity::class.java.name) pick = shadowOf(info).nextStartedActivity
        val selector = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, pick).setup().get()
        val grid = selector.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The first cell is the camera; the picture follows.
        waitUntil("the gallery") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); grid.childCount > 1 }
        // Ticks the picture's check box and confirms the choice, which starts the crop and upload.
        grid.getChildAt(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        selector.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()

        waitUntil("the new avatar") { UserManager.currentUser!!.user.avatar.contains("/files/up/") }
        val url = UserManager.currentUser!!.user.avatar
        assertTrue(url.startsWith(StandIn.server.baseUrl() + "files/up/"))
        val uploaded = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        val image = ImageIO.read(uploaded.inputStream())
        // The 640×480 source comes back 400×400, so the upload is the cropped picture rather than
        // the original.
        assertEquals(400, image.width)
        assertEquals(400, image.height)
        // The server keeps it: the next profile refresh stores the same address.
        Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        waitUntil("the refresh") { MMKVUtil.getUser()!!.user.avatar == url }
    }
}
