/*
 * Closes the activity's loading dialog, then shows the error message as a toast.
 */
package ui.login

import util.toast

internal class LoginErrorToast(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(error: String) = onError(error)

    fun onError(error: String) {
        activity.loadingDialog.dismiss()
        error.toast()
    }
}
