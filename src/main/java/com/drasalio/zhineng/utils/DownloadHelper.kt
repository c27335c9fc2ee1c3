package com.drasalio.zhineng.utils

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file into the app's external cache dir (internal cache when there is none). Blocks
 * the calling thread, so call it off the main thread; the listener is called on that thread.
 */
object DownloadHelper {

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)

        /** progress: 0..100 */
        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception)
    }

    fun startDownload(context: Context, url: String, listener: OnDownloadListener) {
        try {
            val request = Request.Builder().url(url).build()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("download failed: HTTP ${response.code}")
                }
                val dir = context.externalCacheDir ?: context.cacheDir
                val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "update.apk" }
                val file = File(dir, name)
                val total = body.contentLength()
                var done = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val len = input.read(buffer)
                            if (len == -1) break
                            output.write(buffer, 0, len)
                            done += len
                            if (total > 0) {
                                val progress = (done * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    listener.onDownloading(progress)
                                }
                            }
                        }
                    }
                }
                if (lastProgress != 100) listener.onDownloading(100)
                listener.onDownloadSuccess(file)
            }
        } catch (e: Exception) {
            listener.onDownloadFailed(e)
        }
    }
}
