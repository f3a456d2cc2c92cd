/*
 * Empties the given list in place, so the caller keeps using the same list object.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

internal object HomeListClearer : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override fun invoke(data: MutableList<QuestionBankHomeListInfo>) {
        data.clear()
    }
}
