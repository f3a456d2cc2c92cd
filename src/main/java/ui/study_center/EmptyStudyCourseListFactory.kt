/*
 * Returns a new empty ArrayList of StudyCourse on every call.
 */
package ui.study_center

import model.StudyCourse

object EmptyStudyCourseListFactory : () -> MutableList<StudyCourse> {
    override fun invoke(): MutableList<StudyCourse> = ArrayList()
}
