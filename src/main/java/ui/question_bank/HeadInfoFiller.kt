/*
 * Copies the page info's accuracy and answer counts onto a header object: answerCount becomes
 * totalNum, and errorAnswerCount becomes wrongNum.
 */
package ui.question_bank

import model.QuestionBankHomeHeadInfo
import model.QuestionBankHomePageInfo

class HeadInfoFiller(private val info: QuestionBankHomePageInfo) : (QuestionBankHomeHeadInfo) -> Unit {
    override operator fun invoke(it: QuestionBankHomeHeadInfo) {
        it.accuracy = info.accuracy
        it.totalNum = info.answerCount
        it.wrongNum = info.errorAnswerCount
    }
}
