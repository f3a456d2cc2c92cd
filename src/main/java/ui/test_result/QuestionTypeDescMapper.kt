/*
 * Maps a question to its questionTypeDesc string as an Rx Function.
 */
package ui.test_result

import io.reactivex.functions.Function
import model.QuestionList

object QuestionTypeDescMapper : Function<QuestionList, String> {
    override fun apply(it: QuestionList): String {
        return it.questionTypeDesc
    }
}
