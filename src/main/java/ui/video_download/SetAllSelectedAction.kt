/*
 * Sets isSelected to the given flag on each row that has a downloadDetail.
 */
package ui.video_download

import model.VideoDownloadInfo

class SetAllSelectedAction(private val selected: Boolean) : (MutableList<VideoDownloadInfo>) -> Unit {
    override fun invoke(list: MutableList<VideoDownloadInfo>) {
        list.forEach {
            it.downloadDetail?.isSelected = selected
        }
    }
}
