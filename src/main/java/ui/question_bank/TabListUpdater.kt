/*
 * Replaces the list's contents with the page info's disciplineList. A null disciplineList leaves
 * the list empty.
 */
package ui.question_bank

import model.DisciplineList
import model.QuestionBankHomePageInfo

internal class TabListUpdater(
    private val info: QuestionBankHomePageInfo,
) : (MutableList<DisciplineList>) -> Unit {
    override operator fun invoke(data: MutableList<DisciplineList>) {
        data.clear()
        data.addAll(info.disciplineList.orEmpty())
    }

}
