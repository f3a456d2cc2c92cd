package util

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

/**
 * Free space of the storage that downloads go to.
 */
object MemorySizeUtil {

    private fun statFs(context: Context): StatFs {
        val dir = context.getExternalFilesDir(null) ?: Environment.getDataDirectory()
        return StatFs(dir.path)
    }

    /** Free space as text, e.g. "12.34 GB". */
    fun getSDAvailableSize(context: Context): String =
        Formatter.formatFileSize(context, statFs(context).availableBytes)

    /** Free space as a percentage of the total, 0..100. */
    fun getSDAvailablePercent(context: Context): Int {
        val stat = statFs(context)
        val total = stat.totalBytes
        return if (total <= 0) 0 else (stat.availableBytes * 100 / total).toInt()
    }
}
