package util

import android.content.res.Resources

/**
 * Screen size of the device, in px.
 */
object ScreenUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
