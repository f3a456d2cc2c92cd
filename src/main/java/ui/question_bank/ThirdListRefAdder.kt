/*
 * A list callback that appends its constructor's item on each call; calling it again adds a
 * duplicate.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

class ThirdListRefAdder(private val ref: QuestionBankHomeListInfo) : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override operator fun invoke(it: MutableList<QuestionBankHomeListInfo>) {
        // Adds the item given at construction.
        it.add(ref)
    }
}
