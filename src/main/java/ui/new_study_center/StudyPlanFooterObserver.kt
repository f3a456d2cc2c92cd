/*
 * Keeps the fragment's footer view attached to the study plan adapter only while the plan list is
 * non-empty.
 */
package ui.new_study_center

import model.StudyCourse

class StudyPlanFooterObserver(val fragment: NewStudyCenterFragment) : (List<StudyCourse>) -> Unit {

    override fun invoke(courses: List<StudyCourse>) {
        updateStudyPlanFooter(courses)
    }

    fun updateStudyPlanFooter(it: List<StudyCourse>) {
        if (!it.isEmpty()) {
            // Removing before adding means repeated non-empty updates leave a single footer.
            fragment.studyPlanAdapter?.removeFooterView(fragment.footerView)
            fragment.studyPlanAdapter?.addFooterView(fragment.footerView)
        }else {
            fragment.studyPlanAdapter?.removeFooterView(fragment.footerView)
        }
    }
}
