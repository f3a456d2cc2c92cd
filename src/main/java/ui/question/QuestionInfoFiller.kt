/*
 * Overwrites the response's question list with the activity's current mQuestionList, so the
 * response no longer keeps its own list.
 */
package ui.question

import model.QuestionInfoResp

/** 用于填充试题信息的实现 */
internal class QuestionInfoFiller(private val activity: QuestionActivity) : (QuestionInfoResp) -> Unit {
    override fun invoke(questionInfo: QuestionInfoResp) {
        questionInfo.questionList = activity.mQuestionList
    }
}
