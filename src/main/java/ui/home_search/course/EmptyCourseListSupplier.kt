/*
 * Supplies a fresh empty course list as the starting data.
 */
package ui.home_search.course

import model.TopCourse

internal object EmptyCourseListSupplier : () -> MutableList<TopCourse> {
    override fun invoke(): MutableList<TopCourse> = mutableListOf()
}
