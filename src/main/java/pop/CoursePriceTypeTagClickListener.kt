/*
 * Sends a tap on a type tag to the popup's type update, which receives the popup's own type list
 * and the tapped index.
 */
package pop

import android.view.View
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class CoursePriceTypeTagClickListener(private val pop: CoursePricePop) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
        pop.updateTypeData(pop.mCourseTypeList, position)
        return true
    }
}
