/*
 * Returns a new, empty, mutable list of download infos on each call.
 */
package ui.polyv_play_back

import model.VideoDownloadInfo

object EmptyVideoListSupplier : () -> List<VideoDownloadInfo> {
    override fun invoke(): List<VideoDownloadInfo> = ArrayList()
}
