/*
 * Gives a ViewPager page-change animation a fixed duration of 300 with a
 * LinearOutSlowInInterpolator by putting a FixedViewPagerSpeedScroller in place of the pager's own
 * scroller. Only the constructor that takes attrs, which layout inflation uses, calls initView;
 * the context-only constructor keeps the default scroller.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager

class QuestionViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        try {
            // Replace the pager's scroller via reflection to use a fixed scroll duration
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            val mInterpolator = LinearOutSlowInInterpolator()
            val mScrolly = FixedViewPagerSpeedScroller(context, mInterpolator)
            mScrolly.setmDuration(300)
            mScroller.isAccessible = true
            mScroller.set(this, mScrolly)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
