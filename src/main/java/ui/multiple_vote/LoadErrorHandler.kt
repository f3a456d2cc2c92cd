/*
 * Shows the failure message as a toast, then closes the activity's loading dialog.
 */
package ui.multiple_vote

import util.toast

// 加载错误处理 lambda
class LoadErrorHandler(private val activity: MultipleVoteActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        showErrorAndClose(it)
    }

    private fun showErrorAndClose(it: String) {
        toast(it)
        activity.closeLoading()
    }

}
