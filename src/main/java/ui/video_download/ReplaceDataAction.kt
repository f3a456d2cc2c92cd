/*
 * Replaces a list's contents in place with the captured items, so the target list keeps its
 * identity.
 */
package ui.video_download

import model.VideoDownloadInfo

class ReplaceDataAction(private val list: MutableList<VideoDownloadInfo>) :
    (MutableList<VideoDownloadInfo>) -> Unit {
    override fun invoke(data: MutableList<VideoDownloadInfo>) {
        data.clear()
        data.addAll(list)
    }
}
