/*
 * Feeds the plan adapter at most the first two observed study courses, and shows the fragment's
 * no-plan view for an empty list.
 */
package ui.study_center

import model.StudyCourse

class StudyPlanObserver(private val fragment: StudyCenterFragment) : (List<StudyCourse>) -> Unit {
    override fun invoke(it: List<StudyCourse>) {
        updateStudyPlan(it)
    }

    private fun updateStudyPlan(studyCourses: List<StudyCourse>) {
        if (studyCourses.isEmpty()) fragment.noStudyPlanView()
        // For example, five items become items 0 and 1, while a list of two or fewer items passes
        // through whole.
        if (studyCourses.size > 2) {
            val list = ArrayList<StudyCourse>()
            list.add(studyCourses[0])
            list.add(studyCourses[1])
            fragment.studyPlanAdapter?.setNewData(list)
        } else {
            fragment.studyPlanAdapter?.setNewData(studyCourses)
        }
    }
}
