/*
 * Lazy initializer that builds the page's loading dialog from the activity context.
 */
package ui.login.input_phone

import widget.LoadingDialog

internal class LoadingDialogCreator(private val activity: InputPhoneActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
