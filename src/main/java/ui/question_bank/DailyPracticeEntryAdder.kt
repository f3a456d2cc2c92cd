/*
 * Appends the single entry given at construction to whatever mutable list it is invoked on.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

internal class DailyPracticeEntryAdder(
    private val entry: QuestionBankHomeListInfo,
) : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override operator fun invoke(it: MutableList<QuestionBankHomeListInfo>) {
        it.add(entry)
    }

}
