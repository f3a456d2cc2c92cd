/*
 * Overwrites the row at index with info; an index outside the list throws.
 */
package ui.video_download

import model.VideoDownloadInfo

class SetItemAtIndexAction(private val info: VideoDownloadInfo, private val index: Int) :
    (MutableList<VideoDownloadInfo>) -> Unit {
    override fun invoke(list: MutableList<VideoDownloadInfo>) {
        list[index] = info
    }
}
