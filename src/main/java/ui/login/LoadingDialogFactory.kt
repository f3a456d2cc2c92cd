/*
 * Builds the login loading dialog from the activity's context; it serves as the lazy initializer
 * for the activity's dialog.
 */
package ui.login

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: LoginActivity): () -> LoadingDialog {
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
