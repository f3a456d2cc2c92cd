/*
 * Creates an empty mutable ArrayList to start a TopCourse list.
 */
package ui.staff_training

import java.util.ArrayList

import model.TopCourse

object NewTopCourseListFactory : () -> MutableList<TopCourse> {
    override fun invoke(): MutableList<TopCourse> {
        return ArrayList()
    }
}
