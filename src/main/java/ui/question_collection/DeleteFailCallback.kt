/*
 * Failure path of a delete request, which shows the error message as a toast and dismisses the
 * loading dialog that DeleteConfirmAction opened.
 */
package ui.question_collection

import util.toast

class DeleteFailCallback(private val confirmAction: DeleteConfirmAction) : (String) -> Unit {
    override fun invoke(value: String) {
        onDeleteFail(value)
    }

    private fun onDeleteFail(message: String) {
        toast(message)
        confirmAction.itemPress.longClickListener.activity.loadingDialog.dismiss()
    }
}
