/*
 * Hands a list of download manager items to the activity's saveMyDownLoadData, wrapped as a
 * function value.
 */
package ui.video_download

import model.DownloadManagerItem

class SaveDownloadDataAction(private val activity: VideoDownloadActivity) :
    (MutableList<DownloadManagerItem>) -> Unit {
    override fun invoke(items: MutableList<DownloadManagerItem>) {
        activity.saveMyDownLoadData(items)
    }
}
