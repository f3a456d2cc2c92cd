/*
 * Sets the head info's subject name from the captured detail; a null detail sets the name to null.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo
import model.SpecialtyItemDetail

// 设置专业名称回调
internal class SpecialtyNameApplier(private val detail: SpecialtyItemDetail?) :
    (QuestionBankHomeHeadInfo) -> Unit {

    override fun invoke(p1: QuestionBankHomeHeadInfo) {
        applySubjectName(p1)
    }


    fun applySubjectName(it: QuestionBankHomeHeadInfo) {
        it.subjectName = detail?.specialtyName
    }
}
