/*
 * Failure action for the verify flow: dismisses the fragment's loading dialog if present, then
 * shows the error text as a toast.
 */
package ui.mine

import util.toast

internal class ShowVerifyErrorAction(
    val verifyFragment: MineVerifyCallback
) : (String) -> Unit {

    override fun invoke(p1: String) {
        showError(p1)
    }

    fun showError(error: String) {
        verifyFragment.fragment.loadingDialog?.dismiss()
        error.toast()
    }
}
