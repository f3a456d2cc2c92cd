package util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Orientation, full screen and the 16:9 player height of the video screens.
 */
object PolyvScreenUtils {
    private var height16_9 = 0

    @JvmStatic
    fun isLandscape(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun setLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    @JvmStatic
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @JvmStatic
    fun hideStatusBar(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Full screen in landscape, status bar back in portrait. */
    @JvmStatic
    fun reSetStatusBar(activity: Activity) {
        if (isLandscape(activity)) {
            hideStatusBar(activity)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /** Computes and keeps the 16:9 player height for the screen's short side. */
    @JvmStatic
    fun generateHeight16_9(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        val width = Math.min(metrics.widthPixels, metrics.heightPixels)
        height16_9 = width * 9 / 16
        return height16_9
    }

    @JvmStatic
    fun getHeight16_9(): Int = height16_9
}
