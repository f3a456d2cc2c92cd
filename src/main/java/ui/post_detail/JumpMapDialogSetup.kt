/*
 * Copies the activity's dlat, dlon and dname onto a JumpMapDialog, reading them from the activity
 * each time the setup is invoked.
 */
package ui.post_detail

import dialog.JumpMapDialog

internal class JumpMapDialogSetup(
    private val activity: PostDetailActivity
) : (JumpMapDialog) -> Unit {

    override fun invoke(dialog: JumpMapDialog) {
        setupJumpMapDialog(dialog)
    }

    private fun setupJumpMapDialog(dialog: JumpMapDialog) {
        dialog.dlat = activity.dlat
        dialog.dlon = activity.dlon
        dialog.dname = activity.dname
    }
}
