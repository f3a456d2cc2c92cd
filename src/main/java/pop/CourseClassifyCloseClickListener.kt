/*
 * Closes the CourseClassifyPop when its close view is clicked, with no callback.
 */
package pop

import android.view.View

internal class CourseClassifyCloseClickListener(private val pop: CourseClassifyPop) : View.OnClickListener {
    override fun onClick(view: View) {
        pop.dismiss()
    }
}
