/*
 * Failure handler for the long-press delete: it toasts the server error and hides the loading
 * dialog, leaving the list unchanged.
 */
package ui.employment_collect.job

import util.toast

internal class ConfirmDeleteFailAction(val owner: ConfirmDeleteAction): (String) -> Unit {

    override fun invoke(error: String) {
        error.toast()
        owner.owner.owner.fragment.loadingDialog?.dismiss()
    }
}
