package ui.new_study_center

import model.StudyDate

/**
 * Each call gives a new empty ArrayList, typed as a read-only List.
 */
object EmptyStudyDateSupplier: () -> List<StudyDate> {
    override fun invoke(): List<StudyDate> {
        return arrayListOf()
    }

}
