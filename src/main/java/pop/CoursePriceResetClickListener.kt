/*
 * A reset click selects position 0 in both the popup's price list and its type list, and the popup
 * stays open.
 */
package pop

import android.view.View

class CoursePriceResetClickListener(private val pop: CoursePricePop) : View.OnClickListener {
    override fun onClick(v: View?) {
        pop.updatePriceData(pop.mCoursePriceList, 0)
        pop.updateTypeData(pop.mCourseTypeList, 0)
    }
}
