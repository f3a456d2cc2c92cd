/*
 * Pages a list of ready-made views. instantiateItem adds the view at that position to the
 * container and returns the view itself as the page key. isViewFromObject then matches that key by
 * identity.
 */
package ui.guide

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 引导页适配器: one page per view of mList.
 */
class GuideAdapter : PagerAdapter() {
    var mList: List<View> = ArrayList()

    override fun getCount(): Int = mList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mList[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view itself, so it can be removed directly.
        container.removeView(`object` as View)
    }
}
