package util

import android.content.Context

/**
 * Height of the system status bar, in px.
 */
object MDStatusBarCompat {
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
