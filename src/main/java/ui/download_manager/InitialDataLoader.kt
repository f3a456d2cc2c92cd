/*
 * Appends the download entries held by the captured info object to the list it is invoked with.
 */
package ui.download_manager

import model.DownloadManagerItem
import model.MyDownloadsInfo

class InitialDataLoader constructor(private val info: MyDownloadsInfo) : Function1<MutableList<DownloadManagerItem>, Unit> {
    override fun invoke(data: MutableList<DownloadManagerItem>) {
        // A null downData falls back to an empty list, so nothing is added.
        data.addAll(info.downData ?: mutableListOf())
    }
}
