/*
 * Returns a new empty ArrayList of StudySpecialty on every call.
 */
package ui.study_center

import model.StudySpecialty

object EmptyStudySpecialtyListFactory : () -> MutableList<StudySpecialty> {
    override fun invoke(): MutableList<StudySpecialty> = ArrayList()
}
