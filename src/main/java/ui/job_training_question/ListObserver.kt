/*
 * Puts a new home list into the activity's adapter if there is one, and shows the empty view when
 * the list is empty.
 */
package ui.job_training_question

import model.QuestionBankHomeListInfo

internal class ListObserver(private val activity: JobTrainingQuestionActivity):
    (MutableList<QuestionBankHomeListInfo>) -> Unit {
    override fun invoke(homeList: MutableList<QuestionBankHomeListInfo>) {
        activity.adapter?.setNewData(homeList)
        if (homeList.isEmpty()) activity.setEmptyView()
    }

}
