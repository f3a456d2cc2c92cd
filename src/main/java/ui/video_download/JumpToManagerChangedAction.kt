/*
 * Opens the manager page, then sets the activity's isChangeNum to true.
 */
package ui.video_download

class JumpToManagerChangedAction(private val activity: VideoDownloadActivity) : () -> Unit {
    override fun invoke() {
        activity.jumpToManagerPage()
        activity.isChangeNum = true
    }
}
