/*
 * Reads the type description string from a QuestionList item. No other field is used.
 */
package ui.answer_card

import io.reactivex.functions.Function
import model.QuestionList

/** 题目类型描述提取器 */
internal object QuestionTypeDescMapper : Function<QuestionList, String> {
    override fun apply(it: QuestionList) = it.questionTypeDesc
}
