/*
 * Sends a tap on a work-experience tag to the popup's update, which receives the popup's own
 * work-experience list and the tapped index.
 */
package pop

import android.view.View
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class PostScreenWorkExpTagClickListener(private val pop: PostScreenPop) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
        pop.updateWorkExpData(pop.mWorkExpList, position)
        return true
    }
}
