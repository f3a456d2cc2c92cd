/*
 * Returns the view model's download count less one; a null count gives -1.
 */
package ui.video_download

class DownloadNumDecrementProvider(private val activity: VideoDownloadActivity) : () -> Int {
    override fun invoke(): Int {
        return (activity.mViewModel.downLoadNum.value ?: 0) - 1
    }
}
