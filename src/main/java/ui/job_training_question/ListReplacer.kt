/*
 * Overwrites a target list with the held list by clearing the target and then refilling it. If
 * both are the same list object, the clear empties the source too, so the target ends up empty.
 */
package ui.job_training_question

import model.QuestionBankHomeListInfo

internal class ListReplacer(private val list: MutableList<QuestionBankHomeListInfo>):
    (MutableList<QuestionBankHomeListInfo>) -> Unit
{
    override fun invoke(target: MutableList<QuestionBankHomeListInfo>) {
        replaceList(target)
    }

    private fun replaceList(target: MutableList<QuestionBankHomeListInfo>) {
        target.clear()
        target.addAll(list)
    }
}
