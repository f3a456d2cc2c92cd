/*
 * Hands the recommended-course list, which may be null, to the fragment's getRecommendCourseSuc
 * handler.
 */
package ui.new_home2_3

import model.TopCourse

class RecommendCourseCallback(private val fragment: NewHomeFragment2_3) : (List<TopCourse>?) -> Unit {

    override fun invoke(list: List<TopCourse>?) {
        fragment.getRecommendCourseSuc(list)
    }
}
