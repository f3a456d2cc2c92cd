/*
 * Appends the single entry given at construction to whatever mutable list it is invoked on.
 */
package ui.question_bank

import model.QuestionBankHomeListInfo

internal class SectionEntryAdder(
    private val info: QuestionBankHomeListInfo,
) : (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override operator fun invoke(data: MutableList<QuestionBankHomeListInfo>) {
        data.add(info)
    }

}
