/*
 * Returns a new empty ArrayList of StudyDate on every call.
 */
package ui.study_center

import model.StudyDate

object EmptyStudyDateListFactory : () -> MutableList<StudyDate> {
    override fun invoke(): MutableList<StudyDate> = ArrayList()
}
