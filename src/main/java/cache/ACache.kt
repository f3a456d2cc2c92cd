package cache

import android.content.Context
import java.io.File

/**
 * String cache kept as one file per key in the app's cache folder.
 */
class ACache private constructor(private val dir: File) {

    fun put(key: String, value: String?) {
        val file = File(dir, key)
        if (value == null) {
            file.delete()
        } else {
            file.writeText(value)
        }
    }

    /**
     * Null when nothing is stored under key.
     */
    fun getAsString(key: String): String? {
        val file = File(dir, key)
        return if (file.exists()) file.readText() else null
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ACache {
            val dir = File(context.cacheDir, "ACache")
            dir.mkdirs()
            return ACache(dir)
        }
    }
}
