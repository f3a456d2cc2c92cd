/*
 * Opens the manager page, then sets the activity's isChangeNum to false.
 */
package ui.video_download

class JumpToManagerUnchangedAction(private val activity: VideoDownloadActivity) : () -> Unit {
    override fun invoke() {
        activity.jumpToManagerPage()
        activity.isChangeNum = false
    }
}
