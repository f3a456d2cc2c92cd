/*
 * Rebuilds the fragment's pre-course section from a list of CourseInfo each time it is invoked, so
 * it can serve as a (List<CourseInfo>) -> Unit callback.
 */
package ui.new_study_center

import android.view.View
import model.CourseInfo

class BeforeCourseObserver(val fragment: NewStudyCenterFragment): (List<CourseInfo>) -> Unit {

    override fun invoke(courses: List<CourseInfo>) {
        updateBeforeCourses(courses)
    }

    fun updateBeforeCourses(it: List<CourseInfo>) {
        // Clearing first means each call starts from an empty container.
        fragment.llBeforeCourse?.removeAllViews()
        if (it.isEmpty()) {
            fragment.llBeforeCourse?.visibility = View.GONE
            fragment.tvBeforeTitle?.visibility = View.GONE
        }else {
            fragment.llBeforeCourse?.visibility = View.VISIBLE
            fragment.tvBeforeTitle?.visibility = View.VISIBLE

            it.forEachIndexed { index, beforeTestCourse ->
                if (index == 0) {
                    // Only the first course gets true, e.g. three courses give true, false, false.
                    fragment.createBeforeTestItemView(true, beforeTestCourse)
                }else {
                    fragment.createBeforeTestItemView(false, beforeTestCourse)
                }
            }
        }
    }
}
