/*
 * Forwards the free-course list, which may be null, to the fragment's getFreeCourseSuc handler.
 */
package ui.new_home2_3

import model.TopCourse

class FreeCourseCallback(private val fragment: NewHomeFragment2_3) : (List<TopCourse>?) -> Unit {

    override fun invoke(list: List<TopCourse>?) {
        fragment.getFreeCourseSuc(list)
    }
}
