/*
 * Replaces a target list's contents in place with the page info's disciplines; a null discipline
 * list leaves it empty.
 */
package ui.question_bank

import model.DisciplineList
import model.QuestionBankHomePageInfo

class DisciplineListReplacer(private val info: QuestionBankHomePageInfo) : (MutableList<DisciplineList>) -> Unit {
    override operator fun invoke(it: MutableList<DisciplineList>) {
        it.clear()
        it.addAll(info.disciplineList.orEmpty())
    }
}
