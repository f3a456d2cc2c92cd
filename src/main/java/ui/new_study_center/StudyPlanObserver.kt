/*
 * Gives the study plan adapter at most the first two courses of each emitted list, and asks the
 * fragment for its no-plan view when the list is empty.
 */
package ui.new_study_center

import model.StudyCourse

class StudyPlanObserver(val fragment: NewStudyCenterFragment) : (List<StudyCourse>) -> Unit {

    override fun invoke(courses: List<StudyCourse>) {
        updateStudyPlan(courses)
    }

    private fun updateStudyPlan(it: List<StudyCourse>) {
        // An empty list still reaches setNewData below, clearing the adapter.
        if (it.isEmpty()) {
            fragment.noStudyPlanView()
        }
        // Only the first two plan items are shown
        if (it.size > 2) {
            // E.g. five courses give a new list holding items 0 and 1; two or fewer pass through
            // unchanged.
            val list = arrayListOf<StudyCourse>()
            list.add(it[0])
            list.add(it[1])
            fragment.studyPlanAdapter?.setNewData(list)
        }else {
            fragment.studyPlanAdapter?.setNewData(it)
        }
    }
}
