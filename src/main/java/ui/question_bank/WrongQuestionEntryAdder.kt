/*
 * Appends the single entry given at construction to whatever mutable list it is invoked on.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

internal class WrongQuestionEntryAdder(
    private val entry: QuestionBankHomeListInfo,
) : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override operator fun invoke(items: MutableList<QuestionBankHomeListInfo>) {
        items.add(entry)
    }
}
