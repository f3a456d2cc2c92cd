/*
 * Appends the info's downData items to a given list, adding nothing when downData is null.
 */
package ui.download_manager

import model.DownloadManagerItem
import model.MyDownloadsInfo

internal class DownDataAppender(val info: MyDownloadsInfo) : (MutableList<DownloadManagerItem>) -> Unit {
    override fun invoke(list: MutableList<DownloadManagerItem>) {
        list.addAll(info.downData ?: arrayListOf())
    }
}
