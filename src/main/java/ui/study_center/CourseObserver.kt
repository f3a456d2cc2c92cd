/*
 * Reacts to a new course list by updating the fragment's empty view, then telling the course
 * adapter its data changed.
 */
package ui.study_center

import model.CourseInfo

class CourseObserver(private val fragment: StudyCenterFragment) : (List<CourseInfo>) -> Unit {
    override fun invoke(it: List<CourseInfo>) {
        refreshCourses(it)
    }

    private fun refreshCourses(courses: List<CourseInfo>) {
        fragment.setEmptyView()
        fragment.courseAdapter?.notifyDataSetChanged()
    }
}
