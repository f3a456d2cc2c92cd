/*
 * Copies the accuracy, the total answer count and the wrong answer count from fetched question
 * info into a given head info object, changing that object in place.
 */
package ui.job_training_question

import model.JobTrainingQuestionInfo
import model.QuestionBankHomeHeadInfo

internal class HeadInfoFiller(private val info: JobTrainingQuestionInfo): (QuestionBankHomeHeadInfo) -> Unit {
    override fun invoke(headInfo: QuestionBankHomeHeadInfo) {
        fillHeadInfo(headInfo)
    }

    private fun fillHeadInfo(headInfo: QuestionBankHomeHeadInfo) {
        headInfo.accuracy = info.accuracy
        headInfo.totalNum = info.answerCount
        headInfo.wrongNum = info.errorAnswerCount
    }
}
