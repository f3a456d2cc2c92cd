/*
 * Opens the head-image dialog with an initializer that binds its buttons back to this activity.
 */
package ui.personal_info

import dialog.ChangeHeadImageDialog

class ShowChangeHeadImageDialog(val activity: PersonalInfoActivity) : () -> Unit {
    override fun invoke() {
        ChangeHeadImageDialog(activity, ChangeHeadImageDialogInit(this)).show()
    }
}
