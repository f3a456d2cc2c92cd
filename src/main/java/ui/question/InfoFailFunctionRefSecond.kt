/*
 * Passes each received message string straight to the activity's getInfoFail handler.
 */
package ui.question

internal class InfoFailFunctionRefSecond(private val activity: QuestionActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.getInfoFail(p1)
    }

}
