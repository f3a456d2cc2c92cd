/*
 * Forwards a message string to the activity's getInfoFail handler.
 */
package ui.question

internal class InfoFailFunctionRef(private val activity: QuestionActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.getInfoFail(p1)
    }

}
