/*
 * Builds a loading dialog bound to the activity's context.
 */
package ui.company_detail

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: CompanyDetailActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
