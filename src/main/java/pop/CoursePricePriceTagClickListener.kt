/*
 * Sends a tap on a price tag to the popup's price update, which receives the popup's own price
 * list and the tapped index.
 */
package pop

import android.view.View
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagFlowLayout

class CoursePricePriceTagClickListener(private val pop: CoursePricePop) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
        pop.updatePriceData(pop.mCoursePriceList, position)
        return true
    }
}
