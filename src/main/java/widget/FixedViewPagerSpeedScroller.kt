/*
 * Scroller whose four-argument startScroll uses mDuration, 1500 ms unless changed. Scrolls started
 * without a duration therefore run for a fixed time. Calls that pass an explicit duration go
 * through unchanged.
 */
package widget

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * 滚动速率控制
 */
class FixedViewPagerSpeedScroller : Scroller {
    /**
     * 1500ms毫秒的滚动效果
     */
    var mDuration = 1500

    constructor(context: Context) : super(context) {}

    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator) {}

    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel) {}

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }

    /**
     * Java-style accessors over the public mDuration property. A new value affects only scrolls
     * started afterwards.
     */
    fun getmDuration(): Int {
        return mDuration
    }

    fun setmDuration(mDuration: Int) {
        this.mDuration = mDuration
    }
}
