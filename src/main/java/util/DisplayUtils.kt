/*
 * Conversions scale by the system display density, not by an activity's resources. Pixel results
 * are rounded to the nearest value by adding 0.5 before truncating.
 */
package util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Unit conversion and screen sizes, from the system display metrics.
 */
object DisplayUtils {

    /**
     * This is a getter, so the metrics are read again on every call.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * For example, 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, which gives 28 px.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dp2pxToFloat(dp: Float): Float = dp * metrics.density

    @JvmStatic
    fun px2dp(px: Float): Int = (px / metrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = px2dp(px.toFloat())

    @JvmStatic
    fun sp2px(sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no status_bar_height dimen.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Measured width and height of a view, in dp: [width, height].
     */
    @JvmStatic
    fun getViewSize(view: View): IntArray {
        // Measuring with UNSPECIFIED lets the view report the size it wants. A size from an
        // earlier layout takes priority when it is greater than zero.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = if (view.width > 0) view.width else view.measuredWidth
        val height = if (view.height > 0) view.height else view.measuredHeight
        // Both values are converted back from px to dp.
        return intArrayOf(px2dp(width), px2dp(height))
    }
}
