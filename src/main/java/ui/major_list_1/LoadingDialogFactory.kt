/*
 * Creates a new LoadingDialog bound to the activity's context on every call.
 */
package ui.major_list_1

import widget.LoadingDialog

class LoadingDialogFactory(val activity: MajorListActivity1) : Function0<LoadingDialog> {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
