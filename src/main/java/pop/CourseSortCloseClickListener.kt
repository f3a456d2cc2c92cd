/*
 * A close click dismisses the sort popup without calling any callback.
 */
package pop

import android.view.View

class CourseSortCloseClickListener(private val pop: CourseSortPop) : View.OnClickListener {
    override fun onClick(v: View?) {
        pop.dismiss()
    }
}
