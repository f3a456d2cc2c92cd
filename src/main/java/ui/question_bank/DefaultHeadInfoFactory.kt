/*
 * Builds a new QuestionBankHomeHeadInfo with its no-argument constructor on every call.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo

internal object DefaultHeadInfoFactory : () -> QuestionBankHomeHeadInfo {
    override fun invoke(): QuestionBankHomeHeadInfo {
        return QuestionBankHomeHeadInfo()
    }
}
