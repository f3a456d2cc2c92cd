/*
 * Toasts the given message, then dismisses the activity's loading dialog, the same steps as the
 * error handler.
 */
package ui.input_code

import util.toast

class InputCodeToastDismissHandler(private val activity : InputCodeActivity) : (String) -> Unit {
    override fun invoke(it : String){
        showErrorAndDismiss(it)
    }

    private fun showErrorAndDismiss(it : String){
        toast(it)
        activity.loadingDialog.dismiss()
    }

}
