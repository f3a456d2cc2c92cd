/*
 * Returns a new empty ArrayList on every call, so no two callers share the same list.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

internal object EmptyHomeListFactory : () -> MutableList<QuestionBankHomeListInfo> {
    override fun invoke(): MutableList<QuestionBankHomeListInfo> {
        return ArrayList<QuestionBankHomeListInfo>()
    }
}
