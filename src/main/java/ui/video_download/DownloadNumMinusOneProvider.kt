/*
 * Computes the same value as DownloadNumDecrementProvider: the download count less one, where null
 * gives -1.
 */
package ui.video_download

class DownloadNumMinusOneProvider(private val activity: VideoDownloadActivity) : () -> Int {
    override fun invoke(): Int = (activity.mViewModel.downLoadNum.value ?: 0) - 1
}
