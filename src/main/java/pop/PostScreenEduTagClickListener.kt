/*
 * Sends a tap on an education tag to the popup's education update, along with its education list.
 */
package pop

import android.view.View
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class PostScreenEduTagClickListener(private val pop: PostScreenPop) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
        pop.updateEduData(pop.mEduList, position)
        return true
    }
}
