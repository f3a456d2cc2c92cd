/*
 * Adds a tab view to the fragment's mTabList, sizes the underline to the title's width, then calls
 * refreshTabStatus for position 0.
 */
package ui.circle_home

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.briteria.main.R

internal class TabLineInitializer(
    private val fragment: CircleHomeFragment,
    private val tabView: RelativeLayout,
    private val tabTitle: TextView,
    private val lineHeight: Int,
    private val line: View
) : Runnable {
    override fun run() {
        fragment.mTabList.add(tabView)
        // tabTitle.width is read when this runs, and it is zero until the title has been laid out.
        val layoutParams = RelativeLayout.LayoutParams(tabTitle.width, lineHeight)
        // The negative top margin pulls the line up over the bottom of the tv view. With a
        // lineHeight of 6, it covers tv's last 6 pixels.
        layoutParams.setMargins(0, -lineHeight, 0, 0)
        layoutParams.addRule(RelativeLayout.BELOW, R.id.tv)
        line.layoutParams = layoutParams
        fragment.refreshTabStatus(0)
    }

}
