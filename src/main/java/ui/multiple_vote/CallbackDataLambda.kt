/*
 * Exposes the activity's callbackData as a no-argument function value.
 */
package ui.multiple_vote

/**
 * 回调数据 lambda
 */
class CallbackDataLambda(private val activity: MultipleVoteActivity) : () -> Unit {
    override fun invoke() = activity.callbackData()
}
