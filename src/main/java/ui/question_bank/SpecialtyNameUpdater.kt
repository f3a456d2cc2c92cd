/*
 * Writes the captured non-null specialty's name into whatever head info it is invoked on; the
 * selection handler passes it to the head LiveData's setValueProperty.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo
import model.SpecialtyItemDetail

// 专业名称更新回调
internal class SpecialtyNameUpdater(private val detail: SpecialtyItemDetail) :
    (QuestionBankHomeHeadInfo) -> Unit {

    override fun invoke(p1: QuestionBankHomeHeadInfo) {
        applySpecialtyName(p1)
    }


    private fun applySpecialtyName(headData: QuestionBankHomeHeadInfo) {
        headData.subjectName = detail.specialtyName
    }
}
