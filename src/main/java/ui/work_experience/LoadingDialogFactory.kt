/*
 * Lazy initializer that builds the activity's LoadingDialog from its context on first use.
 */
package ui.work_experience

import widget.LoadingDialog

class LoadingDialogFactory(private val activity: WorkExperienceActivity) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
