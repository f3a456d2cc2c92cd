/*
 * Relays the same eight values to the activity's getInfoSuc, in order and untouched: a question
 * list, two strings, three longs, a Boolean and a nullable Int.
 */
package ui.question

import model.QuestionList

internal class InfoSucFunctionRefAlt(private val activity: QuestionActivity) : (
        List<QuestionList>,
        String,
        String,
        Long,
        Long,
        Long,
        Boolean,
        Int?
) -> Unit {
    override fun invoke(
            p1: List<QuestionList>,
            p2: String,
            p3: String,
            p4: Long,
            p5: Long,
            p6: Long,
            p7: Boolean,
            p8: Int?
    ) {
        activity.getInfoSuc(
                p1, p2, p3, p4, p5, p6, p7, p8
        )
    }

}
