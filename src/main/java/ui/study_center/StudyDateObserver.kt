/*
 * Replaces the study date adapter's data with each newly observed list of dates, using setNewData.
 */
package ui.study_center

import model.StudyDate

class StudyDateObserver(private val fragment: StudyCenterFragment) : (List<StudyDate>) -> Unit {
    override fun invoke(it: List<StudyDate>) {
        updateStudyDates(it)
    }

    private fun updateStudyDates(studyDates: List<StudyDate>) {
        fragment.studyDateAdapter?.setNewData(studyDates)
    }
}
