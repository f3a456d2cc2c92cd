/*
 * Takes the gender chosen in the sex dialog, shows the loading dialog, and asks the view model to
 * save it.
 */
package ui.personal_info

class GenderSelected(val parent: ChangeSexDialogInit) : (Int) -> Unit {
    override fun invoke(gender: Int) {
        submitGender(gender)
    }

    private fun submitGender(gender: Int) {
        parent.activity.loadingDialog.show()
        // The success handler keeps the gender so it can set the label afterwards.
        parent.activity.mViewModel.editGender(gender,
            GenderEditSuccess(this, gender),
            GenderEditFailure(this))
    }
}
