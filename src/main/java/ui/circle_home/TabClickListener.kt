/*
 * Handles a tap on the tab at a fixed position. Tapping the tab already shown in mViewPager
 * refreshes that page, and tapping any other tab passes its position to refreshTabStatus.
 */
package ui.circle_home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.briteria.main.R
import ui.circle_home.article.ArticleFragment

internal class TabClickListener(
    private val fragment: CircleHomeFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val mViewPager = fragment.view!!.findViewById<ViewPager>(R.id.mViewPager)
        //当前选中的与点击的一致时，调用入口刷新
        if (position == mViewPager.currentItem) {
            // Every page in fragments must be an ArticleFragment, or this cast throws. For
            // example, tapping tab 2 while page 2 is shown calls fragments[2].refresh().
            val articleFragment = fragment.fragments[position] as ArticleFragment
            articleFragment.refresh()
        } else {
            fragment.refreshTabStatus(position)
        }
    }

}
