/*
 * Returns the selected discipline's dictionary id, using index 0 for a null index and 0 for a null
 * id.
 */
package ui.question_bank

import model.QuestionBankHomePageInfo

class DictionaryIdProvider(
    private val info: QuestionBankHomePageInfo,
    private val viewModel: QuestionBankViewModel,
    private val index: Int?
) : () -> Int {
    override operator fun invoke(): Int = info.disciplineList!![index ?: 0].dictionaryId ?: 0
}
