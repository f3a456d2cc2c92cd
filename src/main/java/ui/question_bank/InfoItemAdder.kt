/*
 * A list callback that appends the item passed at construction each time it is called.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

class InfoItemAdder(private val info: QuestionBankHomeListInfo) : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override operator fun invoke(it: MutableList<QuestionBankHomeListInfo>) {
        it.add(info)
    }
}
