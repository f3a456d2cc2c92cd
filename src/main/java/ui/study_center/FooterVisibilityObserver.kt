/*
 * Attaches the footer to the study plan adapter while the observed list has items, and removes it
 * when the list is empty.
 */
package ui.study_center

import model.StudyCourse

class FooterVisibilityObserver(private val fragment: StudyCenterFragment) : (List<StudyCourse>) -> Unit {
    override fun invoke(it: List<StudyCourse>) {
        updateFooterView(it)
    }

    private fun updateFooterView(studyCourses: List<StudyCourse>) {
        if (studyCourses.isNotEmpty()) {
            // The parent check skips re-adding a footer that is already attached.
            if (fragment.footerView?.parent == null) fragment.studyPlanAdapter?.addFooterView(fragment.footerView)
        }else {
            fragment.studyPlanAdapter?.removeFooterView(fragment.footerView)
        }
    }
}
