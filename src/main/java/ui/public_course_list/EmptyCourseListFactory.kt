/*
 * Supplies a new, empty mutable course list to seed the view model.
 */
package ui.public_course_list

import model.PublicCourse

internal object EmptyCourseListFactory : () -> MutableList<PublicCourse> {

    override fun invoke(): MutableList<PublicCourse> {
        return ArrayList()
    }

}
