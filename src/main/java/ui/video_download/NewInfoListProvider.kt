/*
 * Supplies a new empty ArrayList of VideoDownloadInfo on every call.
 */
package ui.video_download

import model.VideoDownloadInfo

object NewInfoListProvider : () -> MutableList<VideoDownloadInfo> {
    override fun invoke(): MutableList<VideoDownloadInfo> = arrayListOf()
}
