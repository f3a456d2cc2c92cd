/*
 * Empties the given home list in place; the object holds no state.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

object ListClearer {
    operator fun invoke(it: MutableList<QuestionBankHomeListInfo>) {
        it.clear()
    }
}
