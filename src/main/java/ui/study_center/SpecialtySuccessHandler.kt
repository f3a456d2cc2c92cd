/*
 * Replaces the specialty list held by the owner's view model with the response items; null data
 * leaves it empty.
 */
package ui.study_center

import http.api.BaseResponse
import model.StudySpecialty

class SpecialtySuccessHandler(
        private val owner: SpecialtyResultHandler
) {
    fun onSpecialties(data: List<StudySpecialty>?, r: BaseResponse<List<StudySpecialty>>) {
        owner.viewModel.specialtyLiveData.setValueProperty {
            it.clear()
            it.addAll(data ?: arrayListOf())
        }
    }
}
