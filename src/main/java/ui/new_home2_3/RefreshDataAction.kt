/*
 * Reloads the page data through the fragment held by the dialog setup.
 */
package ui.new_home2_3

class RefreshDataAction(private val owner: LocationPermissionDialogSetup) : () -> Unit {

    override fun invoke() {
        owner.fragment.refreshData()
    }
}
