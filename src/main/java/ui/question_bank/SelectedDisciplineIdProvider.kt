/*
 * Returns the dictionaryId of the discipline at selectedPosition, using index 0 when the position
 * is null and returning 0 when that id is null.
 */
package ui.question_bank

import model.QuestionBankHomePageInfo

internal class SelectedDisciplineIdProvider(
    private val info: QuestionBankHomePageInfo,
    private val model: QuestionBankViewModel,
    private val selectedPosition: Int?,
) : () -> Int {
    override fun invoke(): Int {
        // Requires disciplineList to be non-null and to hold the chosen index, otherwise the call
        // throws.
        return info.disciplineList!![selectedPosition ?: 0].dictionaryId ?: 0
    }

}
