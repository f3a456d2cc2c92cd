/*
 * Copies the activity's dlat, dlon and dname into the given JumpMapDialog, so the dialog gets its
 * destination from the activity.
 */
package ui.company_detail

import dialog.JumpMapDialog

internal class JumpMapConfigurer(private val activity: CompanyDetailActivity) : (JumpMapDialog) -> Unit {
    override fun invoke(p1: JumpMapDialog) {
        this.configureJumpMap(p1)
    }

    private  fun configureJumpMap(it: JumpMapDialog) {
        it.apply {
            dlat = activity.dlat
            dlon = activity.dlon
            dname = activity.dname
        }
    }

}
