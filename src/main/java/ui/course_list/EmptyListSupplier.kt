/*
 * Supplies a new empty ArrayList as the initial course list.
 */
package ui.course_list

import model.TopCourse

internal object EmptyListSupplier : () -> MutableList<TopCourse> {
    override fun invoke(): MutableList<TopCourse> = ArrayList()
}
