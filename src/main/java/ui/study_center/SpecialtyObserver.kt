/*
 * Reacts to a new specialty list by updating the fragment's empty view, then notifying the
 * specialty adapter that its data changed.
 */
package ui.study_center

import model.StudySpecialty

class SpecialtyObserver(private val fragment: StudyCenterFragment) : (List<StudySpecialty>) -> Unit {
    override fun invoke(it: List<StudySpecialty>) {
        refreshSpecialties(it)
    }

    private fun refreshSpecialties(specialties: List<StudySpecialty>) {
        fragment.setEmptyView()
        fragment.specialtyAdapter?.notifyDataSetChanged()
    }
}
