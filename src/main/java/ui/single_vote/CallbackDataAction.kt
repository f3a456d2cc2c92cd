/*
 * Function object that, when invoked, calls the activity's callbackData method.
 */
package ui.single_vote

internal class CallbackDataAction(private val activity: SingleVoteActivity) : () -> Unit {

    override fun invoke() {
        activity.callbackData()
    }
}
