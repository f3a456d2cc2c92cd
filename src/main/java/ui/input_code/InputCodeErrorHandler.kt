/*
 * Failure callback that shows the error message as a toast and dismisses the activity's loading
 * dialog.
 */
package ui.input_code

import util.toast

//操作失败
class InputCodeErrorHandler(private val activity : InputCodeActivity) : (String) -> Unit {
    override fun invoke(error : String) {
        onError(error)
    }

    private fun onError(error : String){
        toast(error)
        activity.loadingDialog.dismiss()
    }
}
