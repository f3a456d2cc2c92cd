/*
 * Returns a fresh empty ArrayList of StudyCourse on every invocation.
 */
package ui.new_study_center

import model.StudyCourse

object EmptyStudyCourseSupplier: () -> MutableList<StudyCourse> {
    override fun invoke(): MutableList<StudyCourse> {
        return arrayListOf()
    }

}
