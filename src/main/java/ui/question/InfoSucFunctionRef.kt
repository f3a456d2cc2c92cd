/*
 * Forwards an eight-value result to the activity's getInfoSuc, unchanged and in the same order.
 * The values are a question list, two strings, three longs, a flag and a nullable Int.
 */
package ui.question

import model.QuestionList

internal class InfoSucFunctionRef(private val activity: QuestionActivity) : (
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
