/*
 * On confirm, passes the popup's current type and price selections (either may be null) to the
 * optional callback, then closes the popup.
 */
package pop

import android.view.View
import model.CourseSortFiled

class CoursePriceConfirmClickListener(
    private val pop: CoursePricePop,
    private val callback: ((CourseSortFiled?, CourseSortFiled?) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(pop.selectedType, pop.selectedPrice)
        pop.dismiss()
    }
}
