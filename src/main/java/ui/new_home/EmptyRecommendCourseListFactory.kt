/*
 * Creates a new empty mutable course list on each call, seeding the recommended-course data.
 */
package ui.new_home

import model.TopCourse

/**
 * 在线直播/录播数据
 */
internal object EmptyRecommendCourseListFactory : () -> MutableList<TopCourse> {
    override fun invoke(): MutableList<TopCourse> = mutableListOf()
}
