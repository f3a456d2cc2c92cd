/*
 * Each call returns a new, empty QuestionBankHomeHeadInfo, and EMPTY is one shared provider
 * instance.
 */
package ui.job_training_question

import model.QuestionBankHomeHeadInfo

internal class EmptyHeadInfoProvider : () -> QuestionBankHomeHeadInfo {
    override fun invoke(): QuestionBankHomeHeadInfo {
        return QuestionBankHomeHeadInfo()
    }

    companion object{
        val EMPTY = EmptyHeadInfoProvider()
    }

}
