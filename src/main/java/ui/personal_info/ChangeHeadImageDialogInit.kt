/*
 * Sets up the head-image dialog. Its album and take-photo callbacks are wired to the activity's
 * openAlbum and takePhoto, reached through the parent ShowChangeHeadImageDialog.
 */
package ui.personal_info

import dialog.ChangeHeadImageDialog

class ChangeHeadImageDialogInit(val parent: ShowChangeHeadImageDialog) :
    (ChangeHeadImageDialog) -> Unit {
    override fun invoke(dialog: ChangeHeadImageDialog) {
        setupDialog(dialog)
    }

    private fun setupDialog(dialog: ChangeHeadImageDialog) {
        dialog.openAlbumFun = OpenAlbumRef(parent.activity)
        dialog.takePhotoFun = TakePhotoRef(parent.activity)
    }
}
