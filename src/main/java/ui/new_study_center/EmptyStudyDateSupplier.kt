/*
 * Returns a fresh empty mutable list of StudyDate whenever invoked.
 */
package ui.new_study_center

import model.StudyDate

object EmptyStudyDateSupplier: () -> MutableList<StudyDate> {
    override fun invoke(): MutableList<StudyDate> {
        return arrayListOf()
    }

}
