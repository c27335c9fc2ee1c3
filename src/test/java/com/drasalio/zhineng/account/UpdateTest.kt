/*
 * Checks the in-app update. On start, MainActivity shows an UpdateDialog when the StandIn server
 * reports v2.2.0. Its button shows a progress bar, downloads the package into externalCacheDir,
 * reaches 100%, and starts an ACTION_VIEW install through the app's FileProvider.
 */
package com.drasalio.zhineng.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.StandIn
import com.drasalio.zhineng.activity.MainActivity
import com.drasalio.zhineng.view.UpdateDialog
import com.drasalio.zhineng.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Test
    fun newerVersionDownloadsAndOpensTheInstaller() {
        StandIn.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("v2.2.0", dialog.findViewById<TextView>(R.id.tv_version).text)
        assertTrue(dialog.findViewById<TextView>(R.id.descTv).text.contains("修复了若干问题"))

        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar).visibility)
        var install: Intent? = null
        // Other pages the app starts meanwhile (login for the logged-out home tab) are passed over.
        waitUntil("the installer") {
            // Each call takes the next started intent; those that are not ACTION_VIEW are dropped,
            // and the first install intent is kept.
            shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null
        }
        assertEquals("升级中100%", dialog.findViewById<TextView>(R.id.progressTv).text)

        val intent = install!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.drasalio.zhineng.fileprovider", intent.data!!.authority)
        // The installer needs this grant to read the FileProvider Uri.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("zhineng-2.2.0.apk", intent.data!!.lastPathSegment)
        val bytes = File(main.externalCacheDir, "zhineng-2.2.0.apk").readBytes()
        // APK files are ZIP archives, so a real download starts with the ZIP signature "PK".
        assertEquals("PK", String(bytes, 0, 2))
    }
}
