/*
 * Replaces the fragment's list adapter data with each emitted list, then asks the fragment for its
 * empty-content view when the list is empty.
 */
package ui.new_study_center

import model.NewStudyCenterListInfo

class StudyListInfoObserver(val fragment: NewStudyCenterFragment): (List<NewStudyCenterListInfo>) -> Unit {

    override fun invoke(listInfo: List<NewStudyCenterListInfo>) {
        updateListInfo(listInfo)
    }

    fun updateListInfo(it: List<NewStudyCenterListInfo>) {
        fragment.adapter?.setNewData(it)
        if (it.isEmpty()) {
            fragment.setContentEmptyView()
        }
    }
}
