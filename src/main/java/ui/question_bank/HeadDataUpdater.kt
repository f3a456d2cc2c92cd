/*
 * Copies three statistics from the page info given at construction into the head info it receives.
 * Accuracy is copied as is, answerCount goes into totalNum, and errorAnswerCount goes into
 * wrongNum.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo
import model.QuestionBankHomePageInfo

internal class HeadDataUpdater(
    private val info: QuestionBankHomePageInfo,
) : (QuestionBankHomeHeadInfo) -> Unit {
    override operator fun invoke(info1: QuestionBankHomeHeadInfo) {
        info1.accuracy = info.accuracy
        info1.totalNum = info.answerCount
        info1.wrongNum = info.errorAnswerCount
    }

}
