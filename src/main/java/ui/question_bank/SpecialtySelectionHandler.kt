/*
 * Handles a specialty chosen in the dialog: stores it as JSON, updates the fragment's ids and the
 * head name, resets the discipline selection and reloads the home page.
 */
package ui.question_bank

import contants.Constants
import model.SpecialtyItemDetail
import util.MMKVUtil
import util.SharePreferenceUtil
import util.extended.toJson

// 专业项选择回调
internal class SpecialtySelectionHandler(private val outer: SpecialtyDialogSetup) :
    (SpecialtyItemDetail, Int) -> Unit {

    override fun invoke(p1: SpecialtyItemDetail, p2: Int) {
        onSpecialtySelected(p1, p2)
    }


    private fun onSpecialtySelected(specialty: SpecialtyItemDetail, modelId: Int) {
        outer.fragment.selectedSpecialty = specialty.toJson()
        // Persists the selection: the JSON goes to MMKV and the model id goes to shared
        // preferences.
        MMKVUtil.instance().setString(Constants.Key.SELECTED_SPECIALTY_DATAIL, outer.fragment.selectedSpecialty)
        SharePreferenceUtil.getInstance().setValue(Constants.Key.SELECTED_SPECIALTY_MODELID, modelId)

        outer.fragment.mModelId = modelId
        outer.fragment.mSpecialtyId = specialty.specialtyId

        outer.fragment.mViewModel.headDataLiveData.setValueProperty(
            SpecialtyNameUpdater(specialty)
        )

        // Position 0 and a null discipline id reset the discipline choice before reloading; a null
        // specialty id is sent as 0.
        outer.fragment.selectedPosition = 0
        outer.fragment.selectedDisciplineId = null
        outer.fragment.mViewModel.getQuestionHomePageInfo(modelId, outer.fragment.mSpecialtyId ?: 0)
    }
}
