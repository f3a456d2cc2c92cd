/*
 * Click handler that always closes the SchoolSortPop, whichever view was tapped.
 */
package pop

import android.view.View

class SchoolSortPopDismissListener(private val schoolSortPop: SchoolSortPop) : View.OnClickListener {

    override fun onClick(v: View?) {
        schoolSortPop.dismiss()
    }
}
