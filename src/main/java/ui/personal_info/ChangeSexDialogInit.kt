/*
 * Sets up the sex dialog so that a chosen gender goes to GenderSelected. That handler reaches the
 * activity through this object's activity property.
 */
package ui.personal_info

import dialog.ChangeSexDialog

class ChangeSexDialogInit(val activity: PersonalInfoActivity) : ((ChangeSexDialog) -> Unit) {
    override fun invoke(dialog: ChangeSexDialog) {
        setupSexDialog(dialog)
    }

    private fun setupSexDialog(dialog: ChangeSexDialog) {
        dialog.selectedSexFun = GenderSelected(this)
    }
}
