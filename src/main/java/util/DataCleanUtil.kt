/*
 * Both public methods work on the same folder list from cacheDirs. The size sums
 * FileUtils.getFileSize over those folders and formats the bytes, and clearing calls
 * FileUtils.delFile on each folder.
 */
package util

import android.content.Context
import android.os.Environment
import util.file.FileUtils
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
object DataCleanUtil {

    private fun cacheDirs(context: Context): List<File> {
        val dirs = mutableListOf(context.cacheDir)
        // The external cache counts only while external storage is mounted, and externalCacheDir
        // may still be null.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { dirs.add(it) }
        }
        return dirs
    }

    /** Total cache size as text, e.g. "0K", "1.25MB". */
    fun getTotalCacheSize(context: Context): String =
        getFormatSize(cacheDirs(context).sumOf { FileUtils.getFileSize(it) }.toDouble())

    fun clearAllCache(context: Context?) {
        // A null context clears nothing.
        context ?: return
        cacheDirs(context).forEach { FileUtils.delFile(it, false) }
    }

    private fun getFormatSize(size: Double): String {
        val kb = size / 1024
        // Under 1024 bytes gives "0K". For example, 1,310,720 bytes is 1280 KB, which is 1.25 MB,
        // so the result is "1.25MB".
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        return BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
    }
}
