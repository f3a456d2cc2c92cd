/*
 * Forwards each emitted StudyDate list to the fragment's date adapter as its new data; nothing
 * happens while that adapter is null.
 */
package ui.new_study_center

import model.StudyDate

class StudyDateObserver(val fragment: NewStudyCenterFragment) : (List<StudyDate>) -> Unit {

    override fun invoke(dates: List<StudyDate>) {
        updateStudyDates(dates)
    }

    private fun updateStudyDates(it: List<StudyDate>) {
        fragment.studyDateAdapter?.setNewData(it)
    }
}
