/*
 * On a failed invalid-job delete, it toasts the error and hides the loading dialog; it does not
 * dismiss the delete dialog itself.
 */
package ui.employment_collect.job

import util.toast

internal class DeleteFailAction(val owner: DeleteConfirmAction): (String) -> Unit {

    override fun invoke(error: String) {
        error.toast()
        owner.owner.owner.fragment.loadingDialog?.dismiss()
    }
}
