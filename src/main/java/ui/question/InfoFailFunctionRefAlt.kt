/*
 * Forwards a message string unchanged to the activity's getInfoFail handler.
 */
package ui.question

internal class InfoFailFunctionRefAlt(private val activity: QuestionActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.getInfoFail(p1)
    }

}
