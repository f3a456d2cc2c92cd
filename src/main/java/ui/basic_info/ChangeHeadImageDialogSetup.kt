/*
 * Points the head image dialog's album and photo actions at the activity's openAlbum and takePhoto
 * through reference wrappers.
 */
package ui.basic_info

import dialog.ChangeHeadImageDialog

internal class ChangeHeadImageDialogSetup(private val activity: BasicInfoActivity) : (ChangeHeadImageDialog) -> Unit {
    override fun invoke(dialog: ChangeHeadImageDialog) {
        dialog.openAlbumFun = OpenAlbumReference(activity)
        dialog.takePhotoFun = TakePhotoReference(activity)
    }
}
