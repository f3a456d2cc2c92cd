/*
 * Creates a new empty mutable course list on each call, seeding the free-course data.
 */
package ui.new_home

import model.TopCourse

internal object EmptyFreeCourseListFactory : () -> MutableList<TopCourse> {
    override fun invoke(): MutableList<TopCourse> = mutableListOf()
}
