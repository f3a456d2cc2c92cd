/*
 * Lazy initializer that builds the activity's LoadingDialog from its context.
 */
package ui.add_idcard

import widget.LoadingDialog

class AddIdCardLoadingFactory(private val activity: AddIdCardActivity) : ( ) -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }

}
