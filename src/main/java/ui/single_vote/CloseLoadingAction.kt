/*
 * Zero-argument callback that, when invoked, calls closeLoading on the held SingleVoteActivity.
 */
package ui.single_vote

internal class CloseLoadingAction(
    private val activity: SingleVoteActivity
) : () -> Unit {
    override fun invoke() {
        activity.closeLoading()
    }
}
