/*
 * Factory that builds a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.personal_info

import widget.LoadingDialog

class LoadingDialogFactory(private val activity: PersonalInfoActivity) : (() -> LoadingDialog) {

    override fun invoke(): LoadingDialog =
        LoadingDialog(activity.context)

}
