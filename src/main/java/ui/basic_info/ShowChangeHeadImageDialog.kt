/*
 * Creates and shows a head image dialog whose album and camera actions are wired by
 * ChangeHeadImageDialogSetup.
 */
package ui.basic_info

import dialog.ChangeHeadImageDialog

internal class ShowChangeHeadImageDialog(private val activity: BasicInfoActivity) : () -> Unit {
    override fun invoke() {
        ChangeHeadImageDialog(activity, ChangeHeadImageDialogSetup(activity)).show()
    }
}
