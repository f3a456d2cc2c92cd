/*
 * Keeps one shared factory instance; each call on it builds a new, empty mutable list, so callers
 * never share a list.
 */
package ui.job_training_question

import model.QuestionBankHomeListInfo

internal class EmptyHomeListFactory private constructor(): () -> MutableList<QuestionBankHomeListInfo> {
    companion object {
        val instance = EmptyHomeListFactory()
    }

    override fun invoke(): MutableList<QuestionBankHomeListInfo> {
        val virtualList: MutableList<QuestionBankHomeListInfo> = mutableListOf()
        return virtualList
    }
}
