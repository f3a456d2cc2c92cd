package ui.staff_training

import java.util.ArrayList

import model.TopCourse

/**
 * Returns a new mutable ArrayList on each call, so callers never share one list.
 */
object NewTopCourseListFactory : () -> List<TopCourse> {
    override fun invoke(): List<TopCourse> {
        return ArrayList()
    }
}
