/*
 * Opens the head-image dialog with its album and photo actions bound to the given
 * CreateResumeActivity's openAlbum and takePhoto methods.
 */
package ui.create_resume

import dialog.ChangeHeadImageDialog

class ChangeHeadImageDialogShower(private val activity: CreateResumeActivity) : () -> Unit {
    override fun invoke() {
        ChangeHeadImageDialog(activity) {
            it.openAlbumFun = activity::openAlbum
            it.takePhotoFun = activity::takePhoto
        }.show()
    }
}
