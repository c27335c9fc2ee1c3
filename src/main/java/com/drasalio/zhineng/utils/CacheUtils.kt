/*
 * Deletes the app's stored data directory by directory, measures the internal cache for display,
 * and writes a bitmap to a shareable file. All cleaning goes through deleteFilesByDirectory, and
 * size reporting goes through getFolderSize and getFormatSize. The class holds no state, and the
 * companion exposes one lazily created instance.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DecimalFormat

class CacheUtils {

    companion object {
        val instance: CacheUtils by lazy { CacheUtils() }
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)  .getCacheDir() 方法用于获取 /data/data//cache 目录
     * @param context
     */
    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     * @param context
     */
    fun cleanDatabases(context: Context) {
        // The path is built from the package name under /data/data rather than taken from a
        // Context directory getter.
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/databases"))
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     * @param context
     */
    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     * @param context
     */
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * @param context
     */
    fun cleanExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir is read only while external storage is mounted, and the !! throws
            // if it is still null.
            deleteFilesByDirectory(context.externalCacheDir!!)
        }
    }

    /**
     * 清除本应用的缓存、数据库、SharedPreference 和 files 目录
     * @param filepath 未使用
     */
    fun cleanApplicationData(context: Context, vararg filepath: String?) {
        // The steps run in this order, and each one deletes its whole directory; filepath is not
        // read.
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanFiles(context)
    }

    /**
     * 删除方法 递归删除目录下的所有内容及目录本身，如果传入的是文件则直接删除该文件
     * @param directory
     */
    private fun deleteFilesByDirectory(directory: File?): Boolean {
        // Children are deleted first because File.delete() fails on a non-empty directory. The
        // first failure stops the walk and returns false, leaving later siblings in place.
        if (directory != null && directory.isDirectory) {
            val children = directory.list()
            //递归删除目录中的子目录下
            for (i in children.indices) {
                val success = deleteFilesByDirectory(File(directory, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // A plain file skips the loop and is deleted directly.
        return directory!!.delete()
    }

    /**递归求取目录大小
     * @param file
     * @return
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles() gives null for a plain file or an unreadable path. The resulting
            // exception is caught, and the size counted so far is returned, which is 0 for a plain
            // file.
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    size = size + getFolderSize(fileList[i])
                } else {
                    size = size + fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    /**
     * 获取缓存文件夹大小
     * @param context
     * @return
     */
    fun getCacheSize(context: Context): String? {
        val size = getFolderSize(context.cacheDir)
        // An empty cache shows "0KB" rather than "0Byte".
        return if (size == 0L) {
            "0KB"
        } else getFormatSize(size)
    }

    fun getCacheSizeInt(context: Context) =getFolderSize(context.cacheDir)

    fun clearIntExtCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    fun bitmap2uri(c: Context,b: Bitmap):Uri?{
        // The file name is fixed, so each call overwrites the previous share image.
        val file = File( c.externalCacheDir.toString() + File.separator + "inv_share.jpg" )
        try {
            file.deleteOnExit()
            val os: OutputStream = FileOutputStream(file)
            os.use { b.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // The authority must match a FileProvider declared as packageName.fileprovider; any
            // exception makes the method return null.
            return FileProvider.getUriForFile(c, c.packageName + ".fileprovider", file)
        } catch ( e: Exception) {
            // Do nothing
        }
        return null
    }

    private fun getFormatSize(size: Long): String {
        val format = DecimalFormat("#.##")
        // Whole-number divisions pick the largest unit that reaches 1. For example, 3,000,000
        // bytes gives 0 GB, then 3000000/1048576 = 2, so the result is "2MB"; 500 bytes gives
        // "500Byte".
        val gigaByte = size / 1073741824
        return if (gigaByte > 0L) {
            format.format(gigaByte) + "GB"
        } else {
            val megaByte = size / 1048576
            if (megaByte > 0L) {
                format.format(megaByte) + "MB"
            } else {
                val kiloByte = size / 1024
                if (kiloByte > 0L) "${kiloByte}KB" else "${size}Byte"
            }
        }
    }
}
