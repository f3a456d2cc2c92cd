/*
 * Refills a target list with the study dates shared by the marker's configurer, so marked point
 * flags reach whoever observes the list.
 */
package ui.new_study_center

import model.StudyDate

class StudyDateListFiller(val owner: StudyDatePointMarker) : (MutableList<StudyDate>) -> Unit {
    override fun invoke(list: MutableList<StudyDate>) {
        fillStudyDates(list)
    }

    /**
     * The same StudyDate objects are added, not copies, so later flag changes on them show in the
     * target list too.
     */
    fun fillStudyDates(list: MutableList<StudyDate>) {
        list.clear()
        list.addAll(owner.owner.studyDates)
    }
}
