/*
 * Sends a tap on a salary tag to the popup's salary update, which receives the popup's own salary
 * list and the tapped index.
 */
package pop

import android.view.View
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class PostScreenSalaryTagClickListener(private val pop: PostScreenPop) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
        pop.updateSalaryData(pop.mSalaryList, position)
        return true
    }
}
