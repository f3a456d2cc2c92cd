/*
 * Installs the specialty dialog's item-click handler. On a pick, it saves the chosen specialty as
 * JSON and its model id to local storage, and updates the fragment's ids and header name. It then
 * resets the tab selection to the first tab with no discipline and reloads the home page for the
 * new model and specialty.
 */
package ui.question_bank

import android.content.Context

import contants.Constants

import dialog.SetupSpecialtyDialog

import util.MMKVUtil
import util.SharePreferenceUtil
import util.extended.toJson

 internal class SpecialtyDialogCallback(private val context: Context, val fragment: QuestionBankFragment): (SetupSpecialtyDialog) -> Unit {
     override fun invoke(it: SetupSpecialtyDialog) {
                it.itemClicked = { specialtyItemDetail, modelId ->
                    fragment.selectedSpecialty = specialtyItemDetail?.toJson().orEmpty()
                    MMKVUtil.instance().setString(Constants.Key.SELECTED_SPECIALTY_DATAIL,fragment.selectedSpecialty)
                    SharePreferenceUtil.getInstance().setValue(Constants.Key.SELECTED_SPECIALTY_MODELID,modelId)
                    fragment.mModelId = modelId
                    fragment.mSpecialtyId = specialtyItemDetail?.specialtyId
                    fragment.questionBankViewModel.headDataLiveData.setValueProperty {
                        it.subjectName = specialtyItemDetail?.specialtyName
                    }

                    fragment.selectedPosition = 0
                    fragment.selectedDisciplineId = null
                    fragment.questionBankViewModel.getQuestionHomePageInfo(modelId,fragment.mSpecialtyId?:0)
                }
            }
    }
