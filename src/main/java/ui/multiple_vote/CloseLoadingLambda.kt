/*
 * Exposes the activity's closeLoading as a no-argument function value for callbacks.
 */
package ui.multiple_vote

// 关闭加载中对话框 lambda
class CloseLoadingLambda(private val activity: MultipleVoteActivity) : () -> Unit {

    override fun invoke() = activity.closeLoading()

}
